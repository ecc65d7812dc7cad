/*
 * Renders a list of RepoTransaction records as RecyclerView rows, one item_transaction layout per
 * record. The country string given to the constructor picks the amount source for every row.
 * "India" reads getAmountInr, formats it with formatNumberIndia and uses rupee coin images. Any
 * other value reads getAmount, formats it with formatNumberUsa and uses dollar coin images. Within
 * either path, the record's getCreditDebit value ("debit", "credit", "request" or "received")
 * selects the label, colour, sign and coin image. The adapter keeps the caller's list by
 * reference, so clearData and changes made elsewhere to that list alter what the adapter reports
 * and binds.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AdapterTransactionAll extends RecyclerView.Adapter<AdapterTransactionAll.CustomViewHolder>{

    /**
     * Backing rows, stored as the same list object the caller passed, with no copy. It must be
     * non-null for getItemCount and binding to work.
     */
    private List<RepoTransaction> repoTransactions;
    private Context context;
    /**
     * Compared exactly against "India" in onBindViewHolder. Any other spelling or case falls into
     * the dollar path, and a null value makes that equals call throw.
     */
    private String strCountryCode;

    public AdapterTransactionAll(Context context, List<RepoTransaction> repoTransactions, String strCountryCode) {
        this.context = context;
        this.repoTransactions = repoTransactions;
        this.strCountryCode = strCountryCode;
    }
    /**
     * Empties the shared list in place, so the caller's list is emptied too. It sends no
     * notification to the RecyclerView, so callers must call a notify method afterwards for the
     * screen to update. A null list is skipped.
     */
    public void clearData() {
        if (this.repoTransactions != null)
            this.repoTransactions.clear();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the layout's parameters resolve against it.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_transaction, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * Binds one record in three steps: reset the info banner, choose the currency path by country,
     * then style the row by the record's credit/debit value.
     */
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Rows are recycled, so the processing banner is hidden first. Only the two "request"
        // branches turn it back on, which keeps it from showing on a reused debit, credit or
        // received row.
        holder.infoView.setVisibility(View.GONE);

        if(strCountryCode.equals("India")){ // India

            // Each branch sets every view it uses: label text and tint, amount and colour, coin
            // image, sign, date and comment. A credit/debit value outside the four matched strings
            // sets nothing, so that row keeps whatever the holder showed for its previous record.
            if(repoTransactions.get(position).getCreditDebit().equals("debit")){
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                // The red is parsed once into textColor and reused for the label tint, the amount
                // and the sign, so all three stay the same shade.
                int textColor = Color.parseColor("#E50914");
                holder.txtcreditDebit.setText("Debit");
                // setBackgroundTintList recolours the label's background while keeping its
                // drawable shape.
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                // The zero test is a string comparison, so only exactly "0" skips parsing. A value
                // such as "0.00" is still parsed and formatted, and it also ends up as "0". A
                // non-numeric string makes Double.parseDouble throw NumberFormatException.
                if(repoTransactions.get(position).getAmountInr() != null
                        && !repoTransactions.get(position).getAmountInr().equals("0")){

                    // Example: "250" parses to 250.0 and formatNumberIndia returns "250", while
                    // "99.5" returns "99.50".
                    double getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.debit_rupee_coins);
                // Debit and request rows show a minus sign, and credit and received rows show a
                // plus. The amount text itself stays unsigned.
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                // TextUtils.isEmpty treats null and "" alike. Such a comment view is set to GONE
                // so it leaves no blank gap in the row.
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }


            } else if(repoTransactions.get(position).getCreditDebit().equals("credit")){

                // Credit sets the label before the type and repeats the green literal instead of
                // using a local. The result is the same green on the label, amount and sign.
                holder.txtcreditDebit.setText("Credit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0F9E3A")));
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                if(repoTransactions.get(position).getAmountInr() != null
                        && !repoTransactions.get(position).getAmountInr().equals("0")){

                    double getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(Color.parseColor("#0F9E3A"));
                holder.imgCoin.setImageResource(R.drawable.credit_rupee_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(Color.parseColor("#0F9E3A"));
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }

            }else if(repoTransactions.get(position).getCreditDebit().equals("request")){
                // Request rows use the orange tint. After the shared fields are set, they reveal
                // the info banner with a fixed "Payment under processing" message.
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#ff7043");
                holder.txtcreditDebit.setText("Request");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if(repoTransactions.get(position).getAmountInr() != null
                        && !repoTransactions.get(position).getAmountInr().equals("0")){

                    double getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.request_rupee_coins);
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
                holder.infoView.setVisibility(View.VISIBLE);
                int infotextColor = Color.parseColor("#ff7043");
                holder.infoContent.setText("Payment under processing");
                holder.infoContent.setTextColor(infotextColor);
                int color = Color.parseColor("#ff7043");
                // SRC_IN keeps the icon's shape and replaces its pixels with the orange, so the
                // tick matches the banner text.
                holder.infoTick.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            }else if(repoTransactions.get(position).getCreditDebit().equals("received")){ // received
                // Received rows use teal and a plus sign, and they leave the banner hidden from
                // the reset at the top.
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#26a69a");
                holder.txtcreditDebit.setText("Received");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if(repoTransactions.get(position).getAmountInr() != null
                        && !repoTransactions.get(position).getAmountInr().equals("0")){

                    double getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.recieved_rupee_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }

            }



        }else{ // other countries, shown in dollars

            // The dollar path mirrors the India path branch by branch. It reads getAmount instead
            // of getAmountInr, formats with formatNumberUsa and uses the dollor coin drawables.
            // Colours and signs are the same.
            if(repoTransactions.get(position).getCreditDebit().equals("debit")){
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#E50914");
                holder.txtcreditDebit.setText("Debit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                // Example: getAmount "1500" parses to 1500.0, and formatNumberUsa gives
                // "1,500.00". The trailing ".00" is cut, so the row shows "1,500".
                if(repoTransactions.get(position).getAmount() != null
                        && !repoTransactions.get(position).getAmount().equals("0")){

                    double getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    String valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.debit_dollor_coins);
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }


            } else if(repoTransactions.get(position).getCreditDebit().equals("credit")){

                holder.txtcreditDebit.setText("Credit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0F9E3A")));
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                if(repoTransactions.get(position).getAmount() != null
                        && !repoTransactions.get(position).getAmount().equals("0")){

                    double getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    String valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);

                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(Color.parseColor("#0F9E3A"));
                holder.imgCoin.setImageResource(R.drawable.credit_dollor_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(Color.parseColor("#0F9E3A"));
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }

            }else if(repoTransactions.get(position).getCreditDebit().equals("request")){
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#ff7043");
                holder.txtcreditDebit.setText("Request");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));

                if(repoTransactions.get(position).getAmount() != null
                        && !repoTransactions.get(position).getAmount().equals("0")){

                    double getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    String valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.request_dollor_coins);

                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
                // The banner here matches the India request branch: it is made visible with the
                // same orange message and tick tint.
                holder.infoView.setVisibility(View.VISIBLE);
                int infotextColor = Color.parseColor("#ff7043");
                holder.infoContent.setText("Payment under processing");
                holder.infoContent.setTextColor(infotextColor);
                int color = Color.parseColor("#ff7043");
                holder.infoTick.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            }else if(repoTransactions.get(position).getCreditDebit().equals("received")){ // received
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#26a69a");
                holder.txtcreditDebit.setText("Received");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if(repoTransactions.get(position).getAmount() != null
                        && !repoTransactions.get(position).getAmount().equals("0")){

                    double getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    String valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                else holder.txtTransactionAmount.setText("0");
                holder.txtTransactionAmount.setTextColor(textColor);

                holder.imgCoin.setImageResource(R.drawable.recieved_dollor_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if(TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())){
                    holder.txtTransactionComment.setVisibility(View.GONE);
                }else{
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }

            }


        }


    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the shared list's size, so it changes as soon as that
        // list is cleared or edited outside the adapter.
        return repoTransactions.size();
    }
    /**
     * Returns the same value as getItemCount, for callers outside the RecyclerView.
     */
    public int getItemCountAll() {
        return repoTransactions.size();
    }

    /**
     * Holds a row's views, looked up once when the row is inflated. Each bind then only sets
     * values instead of searching the layout again.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder{
        public final View mView;
        TextView txtTransactionType;
        TextView txtTransactionAmount;
        TextView txtTransactionsymbol;
        TextView txtcreditDebit;
        TextView txtTransactionDate;
        TextView txtTransactionComment;
        ImageView imgCoin;

        LinearLayout infoView;
        ImageView infoTick;
        TextView infoContent;


        CustomViewHolder(View view ){
            super(view);
            // mView refers to the same object that super stores as itemView.
            mView = view;
            txtTransactionType = itemView.findViewById(R.id.trans_type);
            txtTransactionAmount = itemView.findViewById(R.id.trans_amount);
            txtTransactionsymbol = itemView.findViewById(R.id.trans_amount_symbol);
            txtcreditDebit = itemView.findViewById(R.id.trans_credit);
            txtTransactionDate = itemView.findViewById(R.id.trans_date);
            txtTransactionComment = itemView.findViewById(R.id.trans_comment);
            imgCoin = itemView.findViewById(R.id.img_coin_icon);

            // The info banner views are used only by the request branches. Their visibility is set
            // on every bind in onBindViewHolder.
            infoView = itemView.findViewById(R.id.info_view);
            infoTick = itemView.findViewById(R.id.info_tick);
            infoContent = itemView.findViewById(R.id.info_content);

        }
    }


    /**
     * Formats with exactly two decimals in the en-IN locale, then drops the fraction when it is
     * ".00". Example: 2500.0 gives "2,500.00" and returns "2,500"; 2500.5 gives "2,500.50" and is
     * returned unchanged.
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        // Setting both the maximum and the minimum to 2 forces exactly two decimals. That way the
        // ".00" test below catches every whole number.
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        // Cuts at the first '.', which is the decimal separator here because grouping uses commas
        // in this locale.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Works the same as formatNumberIndia but uses Locale.US. For example, 1234.5 gives
     * "1,234.50", and 1000000 gives "1,000,000.00", trimmed to "1,000,000".
     */
    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        // Fixing the decimals at two makes whole values always end in ".00", so the trim below
        // applies to them consistently.
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

}

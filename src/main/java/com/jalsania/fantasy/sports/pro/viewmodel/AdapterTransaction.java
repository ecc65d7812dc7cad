/*
 * Renders wallet transaction rows in a RecyclerView and picks the currency and look of each row.
 * The country string given to the constructor chooses the amount field, the number format and the
 * coin icons. "India" uses the INR amount with formatNumberIndia, and any other value uses the
 * plain amount with formatNumberUsa. Within either side, the row's credit/debit value (debit,
 * credit, request or received) sets the label, tint colour, sign and icon, and only request rows
 * show the processing notice. The two static formatters round to two decimals and drop a ".00"
 * tail.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AdapterTransaction extends RecyclerView.Adapter<AdapterTransaction.CustomViewHolder> {

    private Context context;
    /**
     * Held by reference, so clearData also empties the list the caller passed in.
     */
    private List<RepoTransaction> repoTransactions;
    /**
     * Compared with equals against "India" on every bind, so it must be non-null; the match is
     * case-sensitive.
     */
    private String strCountryCode;

    public AdapterTransaction(Context context, List<RepoTransaction> repoTransactions, String strCountryCode) {
        this.context = context;
        this.repoTransactions = repoTransactions;
        this.strCountryCode = strCountryCode;
    }

    /**
     * Clears the shared list in place. No notify call is made, so the caller has to refresh the
     * adapter before the rows disappear.
     */
    public void clearData(){
        if(repoTransactions!=null) {
            repoTransactions.clear();
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML are applied.
        View view = layoutInflater.inflate(R.layout.item_transaction,parent,false);
        return new CustomViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // These are scratch values for the branches below; one bind fills only the INR pair or
        // only the dollar pair, depending on the country.
        double getamountInr;
        double getamountDol;
        String valueInr;
        String valueDol;
        // Hidden first because view holders are recycled. Only request rows turn the strip back
        // on, so this reset keeps the notice off a row reused from an earlier request.
        holder.infoView.setVisibility(View.GONE);
        // The country picks the currency side of the row. The India branch reads getAmountInr and
        // uses rupee icons, and the else branch reads getAmount and uses dollar icons. Both sides
        // handle the same four credit/debit values.
        if (strCountryCode.equals("India")) {
            // Debit rows get a red tint on the label, amount and sign, a minus sign and the debit
            // coin icon.
            if (repoTransactions.get(position).getCreditDebit().equals("debit")) {
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#E50914");
                holder.txtcreditDebit.setText("Debit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                // A null amount or the exact string "0" is shown as "0" without parsing. Any other
                // text goes through Double.parseDouble, so "0.0" is parsed, formatted as "0.00",
                // and trimmed to "0".
                if (repoTransactions.get(position).getAmountInr() == null || repoTransactions.get(position).getAmountInr().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.debit_rupee_coins);
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                // TextUtils.isEmpty counts both null and "" as empty, so the comment view
                // collapses in either case. It is made visible again when a recycled row has text.
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
            } else if (repoTransactions.get(position).getCreditDebit().equals("credit")) {
                holder.txtcreditDebit.setText("Credit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0F9E3A")));
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());

                if (repoTransactions.get(position).getAmountInr() == null || repoTransactions.get(position).getAmountInr().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                holder.txtTransactionAmount.setTextColor(Color.parseColor("#0F9E3A"));
                holder.imgCoin.setImageResource(R.drawable.credit_rupee_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(Color.parseColor("#0F9E3A"));
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
            } else if (repoTransactions.get(position).getCreditDebit().equals("request")) {
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#ff7043");
                holder.txtcreditDebit.setText("Request");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if (repoTransactions.get(position).getAmountInr() == null || repoTransactions.get(position).getAmountInr().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.request_rupee_coins);
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
                holder.infoView.setVisibility(View.VISIBLE);
                int infotextColor = Color.parseColor("#ff7043");
                holder.infoContent.setText("Payment under processing");
                holder.infoContent.setTextColor(infotextColor);
                int color = Color.parseColor("#ff7043");
                // SRC_IN keeps the icon's shape but replaces its pixels with the orange, so the
                // tick matches the notice text.
                holder.infoTick.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else if (repoTransactions.get(position).getCreditDebit().equals("received")) {
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#26a69a");
                holder.txtcreditDebit.setText("Received");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if (repoTransactions.get(position).getAmountInr() == null || repoTransactions.get(position).getAmountInr().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountInr = Double.parseDouble(repoTransactions.get(position).getAmountInr());
                    valueInr = formatNumberIndia(getamountInr);
                    holder.txtTransactionAmount.setText(valueInr);
                }
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.recieved_rupee_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
            }
        } else {
            if (repoTransactions.get(position).getCreditDebit().equals("debit")) {
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#E50914");
                holder.txtcreditDebit.setText("Debit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                // This is the same zero rule as on the India side, applied to the non-INR amount
                // field.
                if (repoTransactions.get(position).getAmount() == null || repoTransactions.get(position).getAmount().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.debit_dollor_coins);
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
            } else if (repoTransactions.get(position).getCreditDebit().equals("credit")) {
                holder.txtcreditDebit.setText("Credit");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0F9E3A")));
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                if (repoTransactions.get(position).getAmount() == null || repoTransactions.get(position).getAmount().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                holder.txtTransactionAmount.setTextColor(Color.parseColor("#0F9E3A"));
                holder.imgCoin.setImageResource(R.drawable.credit_dollor_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(Color.parseColor("#0F9E3A"));
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
            } else if (repoTransactions.get(position).getCreditDebit().equals("request")) {
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#ff7043");
                holder.txtcreditDebit.setText("Request");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if (repoTransactions.get(position).getAmount() == null || repoTransactions.get(position).getAmount().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.request_dollor_coins);
                holder.txtTransactionsymbol.setText("-");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
                holder.infoView.setVisibility(View.VISIBLE);
                int infotextColor = Color.parseColor("#ff7043");
                holder.infoContent.setText("Payment under processing");
                holder.infoContent.setTextColor(infotextColor);
                int color = Color.parseColor("#ff7043");
                holder.infoTick.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else if (repoTransactions.get(position).getCreditDebit().equals("received")) {
                holder.txtTransactionType.setText(repoTransactions.get(position).getTransactionType());
                int textColor = Color.parseColor("#26a69a");
                holder.txtcreditDebit.setText("Received");
                holder.txtcreditDebit.setBackgroundTintList(ColorStateList.valueOf(textColor));
                if (repoTransactions.get(position).getAmount() == null || repoTransactions.get(position).getAmount().equals("0")) {
                    holder.txtTransactionAmount.setText("0");
                } else {
                    getamountDol = Double.parseDouble(repoTransactions.get(position).getAmount());
                    valueDol = formatNumberUsa(getamountDol);
                    holder.txtTransactionAmount.setText(valueDol);
                }
                holder.txtTransactionAmount.setTextColor(textColor);
                holder.imgCoin.setImageResource(R.drawable.recieved_dollor_coins);
                holder.txtTransactionsymbol.setText("+");
                holder.txtTransactionsymbol.setTextColor(textColor);
                holder.txtTransactionDate.setText(repoTransactions.get(position).getTransactionDate());
                if (TextUtils.isEmpty(repoTransactions.get(position).getTransactionComment())) {
                    holder.txtTransactionComment.setVisibility(View.GONE);
                } else {
                    holder.txtTransactionComment.setVisibility(View.VISIBLE);
                    holder.txtTransactionComment.setText(repoTransactions.get(position).getTransactionComment());
                }
            }
        }
    }

    /**
     * Counts the whole backing list with no filtering, so it always matches getItemCountAll.
     */
    @Override
    public int getItemCount() {
        return repoTransactions.size();
    }

    /**
     * Returns the same value as getItemCount, exposed as a separate public method.
     */
    public int getItemCountAll() {
        return repoTransactions.size();
    }

    /**
     * Looks up every row view once per inflated layout; onBindViewHolder only writes through these
     * references.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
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


        /**
         * The lookups run once here and are reused for every item this holder later shows.
         */
        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            txtTransactionType = itemView.findViewById(R.id.trans_type);
            txtTransactionAmount = itemView.findViewById(R.id.trans_amount);
            txtTransactionsymbol = itemView.findViewById(R.id.trans_amount_symbol);
            txtcreditDebit = itemView.findViewById(R.id.trans_credit);
            txtTransactionDate = itemView.findViewById(R.id.trans_date);
            txtTransactionComment = itemView.findViewById(R.id.trans_comment);
            imgCoin = itemView.findViewById(R.id.img_coin_icon);
            infoView = itemView.findViewById(R.id.info_view);
            infoTick = itemView.findViewById(R.id.info_tick);
            infoContent = itemView.findViewById(R.id.info_content);

        }


    }

    /**
     * Formats with the en-IN locale to exactly two decimals, then drops a ".00" tail. For example,
     * 2500.0 becomes "2,500.00" and then "2,500", while 99.5 stays "99.50". Rounding happens
     * before the check, so 0.004 becomes "0.00" and ends up as "0".
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);
        // Cutting at the first '.' is correct here because this locale uses '.' only as the
        // decimal separator, never for grouping.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Applies the same rule with the US locale. For example, 1234567.0 gives "1,234,567.00" and
     * then "1,234,567", while 0.5 keeps its decimals as "0.50".
     */
    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);
        // A result like "1,000.00" loses everything from the '.' onward; grouping commas come
        // before it, so they are kept.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }
}

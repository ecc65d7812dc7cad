/*
 * Binds prize-breakdown rows to a RecyclerView, one row per item of the list given to the
 * constructor. onCreateViewHolder inflates item_winninglist, and the holder caches its child
 * views. onBindViewHolder then picks a set of fields by fillData, a currency by countryCode, and a
 * layout by whether the row covers one rank or a range of ranks. Amounts are parsed with
 * parseAmount or Double.parseDouble, then passed to formatNumberIndia or formatNumberUsa, which
 * print two decimals and drop a trailing ".00". The list is held by reference, so clearData and
 * getItemCount act on the caller's list as it stands.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoWinningPriceDetailsItem;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AdapterWinningList extends RecyclerView.Adapter<AdapterWinningList.CustomViewHolder> {
    /**
     * Rows in display order, held by reference and not copied, so changes made by the caller or by
     * clearData show on the next bind; getItemCount reads its size.
     */
    private List<RepoWinningPriceDetailsItem> repoActiveContests;
    private Context context;
    /**
     * Compared with exactly "India": a match selects the INR amounts, Indian formatting and the
     * rupee coin icon, and any other value selects the USD amounts, US formatting and the dollar
     * coin icon. It must be non-null, since bind calls equals on it.
     */
    private String countryCode;
    /**
     * Chooses which fields onBindViewHolder reads: "1" reads the getEachPrice fields with
     * getFromRank and getToRank, and any other value reads the getActual counterparts. It must be
     * non-null for the same reason as countryCode.
     */
    private String fillData;

    public AdapterWinningList(Context context, List<RepoWinningPriceDetailsItem> repoContestDetails, String strCountryCode, String fillData) {
        this.context = context;
        repoActiveContests = repoContestDetails;
        countryCode = strCountryCode;
        this.fillData = fillData;
    }

    /**
     * Empties the same list object given to the constructor, so the caller's list is emptied too;
     * this method raises no change notification itself.
     */
    public void clearData() {
        if (repoActiveContests != null)
        {
            repoActiveContests.clear();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_winninglist, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Each branch below sets the visibility of every shared view it uses because holders are
        // recycled; otherwise a row bound earlier as a podium rank could leave its gradient or
        // icons showing on a range row.
        if (fillData.equals("1"))
        {
            // The header amount shows only when both the INR and the USD per-rank prices are
            // non-null, not "0" and non-empty. If either check fails, the header shows "0" with
            // the rupee icon whatever the country. Example: eachPriceInr "500" with eachPrice "0"
            // shows "0".
            if (repoActiveContests.get(position).getEachPriceInr() != null && !repoActiveContests.get(position).getEachPriceInr().equals("0") && !repoActiveContests.get(position).getEachPriceInr().isEmpty() &&
                    repoActiveContests.get(position).getEachPrice() != null && !repoActiveContests.get(position).getEachPrice().equals("0") && !repoActiveContests.get(position).getEachPrice().isEmpty()) {
                // The country decides which of the two checked strings is parsed; both passed the
                // checks above, so parseDouble never receives a null or empty string here.
                if (countryCode.equals("India")) {
                    double getamountInr = Double.parseDouble(repoActiveContests.get(position).getEachPriceInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.winningAmount.setText(valueInr);
                    holder.img_coin_icon.setImageResource(R.drawable.prime_rupee_coins);
                } else {
                    double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getEachPrice());
                    String valueUsd = formatNumberUsa(getamountUsd);
                    holder.winningAmount.setText(valueUsd);
                    holder.img_coin_icon.setImageResource(R.drawable.prime_dollor_coins);
                }
            } else {
                holder.winningAmount.setText("0");
                holder.img_coin_icon.setImageResource(R.drawable.prime_rupee_coins);
            }
            // Equal from and to ranks mean a single-rank row, shown in the podium layout with the
            // decoration images; unequal ranks go to the range layout in the else branch below.
            if (repoActiveContests.get(position).getFromRank().equals(repoActiveContests.get(position).getToRank())) {
                holder.view1background.setVisibility(View.VISIBLE);
                holder.view1Hold.setVisibility(View.VISIBLE);
                holder.view2Hold.setVisibility(View.VISIBLE);
                holder.showhash_tag.setVisibility(View.GONE);
                // Ranks "1", "2" and "3" differ only in the gradient drawable and in the tint
                // applied to both decoration images. The test compares rank strings, so "01" would
                // not match.
                if (repoActiveContests.get(position).getFromRank().equals("1"))
                {
                    holder.winningNo.setText(repoActiveContests.get(position).getFromRank());
                    holder.layoutFirstprize.setVisibility(View.VISIBLE);
                    holder.layout1Static.setVisibility(View.GONE);
                    Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.winning_firstgrad);
                    holder.view1background.setBackground(myDrawable);
                    holder.view1Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.firstwin)));
                    holder.view2Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.firstwin)));
                }else if (repoActiveContests.get(position).getFromRank().equals("2")) {
                    holder.winningNo.setText(repoActiveContests.get(position).getFromRank());
                    holder.layoutFirstprize.setVisibility(View.VISIBLE);
                    holder.layout1Static.setVisibility(View.GONE);
                    Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.winning_secondgrad);
                    holder.view1background.setBackground(myDrawable);
                    holder.view1Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondwin)));
                    holder.view2Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondwin)));
                } else if (repoActiveContests.get(position).getFromRank().equals("3")) {
                    holder.winningNo.setText(repoActiveContests.get(position).getFromRank());
                    holder.layoutFirstprize.setVisibility(View.VISIBLE);
                    holder.layout1Static.setVisibility(View.GONE);
                    Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.winning_thirdgrad);
                    holder.view1background.setBackground(myDrawable);
                    holder.view1Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.thirdwin)));
                    holder.view2Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.thirdwin)));
                } else {
                    // This is reached only for single ranks past third, so the test repeats the
                    // outer one. Such rows keep the podium layout but hide the decoration images
                    // and show the hash tag beside the number.
                    if (repoActiveContests.get(position).getFromRank().equals(repoActiveContests.get(position).getToRank())) {
                        holder.winningNo.setText(repoActiveContests.get(position).getFromRank());
                        holder.layoutFirstprize.setVisibility(View.VISIBLE);
                        holder.layout1Static.setVisibility(View.GONE);
                        holder.view1Hold.setVisibility(View.GONE);
                        holder.view2Hold.setVisibility(View.GONE);
                        holder.showhash_tag.setVisibility(View.VISIBLE);
                    } else {
                        holder.view1background.setVisibility(View.GONE);
                        holder.view1Hold.setVisibility(View.GONE);
                        holder.view2Hold.setVisibility(View.GONE);

                        holder.winningFromTo.setText(repoActiveContests.get(position).getFromRank());

                        if (countryCode.equals("India")) {
                            double getamount = Double.parseDouble(repoActiveContests.get(position).getPriceAmountInr());
                            String formattedValue = formatNumberIndia(getamount);

                            holder.winningAmountValue.setText(formattedValue);
                            holder.img_coin_icon2.setImageResource(R.drawable.prime_rupee_coins);
                        } else {
                            double getamount = Double.parseDouble(repoActiveContests.get(position).getPriceAmount());
                            String formattedValue = formatNumberUsa(getamount);

                            holder.winningAmountValue.setText(formattedValue);
                            holder.img_coin_icon2.setImageResource(R.drawable.prime_dollor_coins);
                        }
                    }
                }
            } else {
                // Range row: the podium layout and its decorations are hidden and the range layout
                // is shown instead.
                holder.layoutFirstprize.setVisibility(View.GONE);
                holder.layout1Static.setVisibility(View.VISIBLE);
                holder.view1background.setVisibility(View.GONE);
                holder.view1Hold.setVisibility(View.GONE);
                holder.view2Hold.setVisibility(View.GONE);

                holder.showhash_tag.setVisibility(View.GONE);
                // The two ranks are joined with a hyphen; for example, ranks 4 and 10 give "4-10".
                holder.winningFromTo.setText(repoActiveContests.get(position).getFromRank() + "-" + repoActiveContests.get(position).getToRank());

                if (countryCode.equals("India")) {
                    // Unlike the header, a null or empty amount is read as 0 here.
                    double getamount = parseAmount(repoActiveContests.get(position).getEachPriceInr());
                    String formattedValue = formatNumberIndia(getamount);
                    holder.winningAmountValue.setText(formattedValue);
                    holder.img_coin_icon2.setImageResource(R.drawable.prime_rupee_coins);

                } else {
                    double getamount = parseAmount(repoActiveContests.get(position).getEachPrice());
                    String formattedValue = formatNumberUsa(getamount);
                    holder.winningAmountValue.setText(formattedValue);
                    holder.img_coin_icon2.setImageResource(R.drawable.prime_dollor_coins);
                }
            }
        } else {
            // Same header rule as in the fillData "1" branch, applied here to the actual per-rank
            // prices.
            if (repoActiveContests.get(position).getActualEachPriceInr() != null && !repoActiveContests.get(position).getActualEachPriceInr().equals("0") && !repoActiveContests.get(position).getActualEachPriceInr().isEmpty() &&
                    repoActiveContests.get(position).getActualEachPrice() != null && !repoActiveContests.get(position).getActualEachPrice().equals("0") && !repoActiveContests.get(position).getActualEachPrice().isEmpty()) {
                if (countryCode.equals("India")) {
                    double getamountInr = Double.parseDouble(repoActiveContests.get(position).getActualEachPriceInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.winningAmount.setText(valueInr);
                    holder.img_coin_icon.setImageResource(R.drawable.prime_rupee_coins);
                } else {
                    double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getActualEachPrice());
                    String valueUsd = formatNumberUsa(getamountUsd);
                    holder.winningAmount.setText(valueUsd);
                    holder.img_coin_icon.setImageResource(R.drawable.prime_dollor_coins);
                }
            } else {
                holder.winningAmount.setText("0");
                holder.img_coin_icon.setImageResource(R.drawable.prime_rupee_coins);
            }
            // A single actual rank gets the podium layout only for ranks "1" to "3"; other single
            // ranks, and every range, use the range layout.
            if (repoActiveContests.get(position).getActualFromRank().equals(repoActiveContests.get(position).getActualToRank())) {
                holder.view1background.setVisibility(View.VISIBLE);
                holder.view1Hold.setVisibility(View.VISIBLE);
                holder.view2Hold.setVisibility(View.VISIBLE);
                if (repoActiveContests.get(position).getActualFromRank().equals("1"))
                {
                    holder.winningNo.setText(repoActiveContests.get(position).getActualFromRank());
                    holder.layoutFirstprize.setVisibility(View.VISIBLE);
                    holder.layout1Static.setVisibility(View.GONE);
                    Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.winning_firstgrad);
                    holder.view1background.setBackground(myDrawable);
                    holder.view1Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.firstwin)));
                    holder.view2Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.firstwin)));
                }else if (repoActiveContests.get(position).getActualFromRank().equals("2")) {
                    holder.winningNo.setText(repoActiveContests.get(position).getActualFromRank());
                    holder.layoutFirstprize.setVisibility(View.VISIBLE);
                    holder.layout1Static.setVisibility(View.GONE);
                    Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.winning_secondgrad);
                    holder.view1background.setBackground(myDrawable);
                    holder.view1Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondwin)));
                    holder.view2Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondwin)));
                } else if (repoActiveContests.get(position).getActualFromRank().equals("3")) {
                    holder.winningNo.setText(repoActiveContests.get(position).getActualFromRank());
                    holder.layoutFirstprize.setVisibility(View.VISIBLE);
                    holder.layout1Static.setVisibility(View.GONE);
                    Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.winning_thirdgrad);
                    holder.view1background.setBackground(myDrawable);
                    holder.view1Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.thirdwin)));
                    holder.view2Hold.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.thirdwin)));
                } else {
                        // Single ranks past third write the rank and the per-rank amount into the
                        // range row's views and show the range layout.
                        holder.layoutFirstprize.setVisibility(View.GONE);
                        holder.layout1Static.setVisibility(View.VISIBLE);
                        holder.view1background.setVisibility(View.GONE);
                        holder.view1Hold.setVisibility(View.GONE);
                        holder.view2Hold.setVisibility(View.GONE);

                        holder.winningFromTo.setText(repoActiveContests.get(position).getActualFromRank());

                        // The per-rank amount is parsed with Double.parseDouble directly, so it
                        // must be a numeric string; a null or empty value throws here instead of
                        // reading as 0 as it would through parseAmount.
                        if (countryCode.equals("India")) {
                            double getamount = Double.parseDouble(repoActiveContests.get(position).getActualEachPriceInr());
                            String formattedValue = formatNumberIndia(getamount);

                            holder.winningAmountValue.setText(formattedValue);
                            holder.img_coin_icon2.setImageResource(R.drawable.prime_rupee_coins);
                        } else {
                            double getamount = Double.parseDouble(repoActiveContests.get(position).getActualEachPrice());
                            String formattedValue = formatNumberUsa(getamount);

                            holder.winningAmountValue.setText(formattedValue);
                            holder.img_coin_icon2.setImageResource(R.drawable.prime_dollor_coins);
                        }
                }
            } else {
                holder.layoutFirstprize.setVisibility(View.GONE);
                holder.layout1Static.setVisibility(View.VISIBLE);
                holder.view1background.setVisibility(View.GONE);
                holder.view1Hold.setVisibility(View.GONE);
                holder.view2Hold.setVisibility(View.GONE);

                // For example, actual ranks 11 and 50 give "11-50".
                holder.winningFromTo.setText(repoActiveContests.get(position).getActualFromRank() + "-" + repoActiveContests.get(position).getActualToRank());

                if (countryCode.equals("India")) {
                    double getamount = parseAmount(repoActiveContests.get(position).getActualEachPriceInr());
                    String formattedValue = formatNumberIndia(getamount);
                    holder.winningAmountValue.setText(formattedValue);
                    holder.img_coin_icon2.setImageResource(R.drawable.prime_rupee_coins);

                } else {
                    double getamount = parseAmount(repoActiveContests.get(position).getActualEachPrice());
                    String formattedValue = formatNumberUsa(getamount);
                    holder.winningAmountValue.setText(formattedValue);
                    holder.img_coin_icon2.setImageResource(R.drawable.prime_dollor_coins);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list, so the count reflects clearData or outside
        // changes whenever RecyclerView asks again.
        return repoActiveContests.size();
    }

    /**
     * Reads null or empty as 0 and otherwise defers to Double.parseDouble, which still throws
     * NumberFormatException on text such as "abc".
     */
    private static double parseAmount(String amount) {
        return (amount == null || amount.isEmpty()) ? 0 : Double.parseDouble(amount);
    }


    /**
     * Formats with the en-IN locale's grouping, always to two decimals, then cuts the fraction
     * when it is exactly ".00". Example: 1500 gives "1,500.00" and then "1,500"; 1500.5 stays
     * "1,500.50"; 2.999 rounds to "3.00" and becomes "3".
     */
    public static String formatNumberIndia(double amount) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);

        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(amount);

        // Cutting at the first '.' relies on the locale's decimal separator being '.', which holds
        // for both locales used in this class; 0 becomes "0.00" and then "0".
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Same steps as formatNumberIndia but with US grouping; for example, 1234567.25 gives
     * "1,234,567.25" and 1234567 gives "1,234,567".
     */
    public static String formatNumberUsa(double amount) {
        Locale indianLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);

        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(amount);

        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Looks up each child view once, at creation, so every bind reuses the references. The ids
     * must exist in item_winninglist, otherwise the fields stay null.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView winningNo,winningFromTo,winningAmountValue,showhash_tag,winningAmount;
        RelativeLayout layoutFirstprize,layout1Static;
        ImageView img_coin_icon,img_coin_icon2,view1Hold,view2Hold;
        View view1background;
        String pref_country;

        public final View mView;
        CustomViewHolder(View view) {
            super(view);
            mView = view;
            winningNo = view.findViewById(R.id.winning_no);
            winningAmount = view.findViewById(R.id.winning_amount);
            img_coin_icon = view.findViewById(R.id.img_coin_icon);
            img_coin_icon2 = view.findViewById(R.id.img_coin_icon2);
            winningFromTo = view.findViewById(R.id.winning_from_to);
            winningAmountValue = view.findViewById(R.id.winning_amount_value);
            layoutFirstprize = view.findViewById(R.id.layout_firstprize);
            layout1Static = view.findViewById(R.id.layout1_static);
            view1Hold = view.findViewById(R.id.view1_hold);
            view2Hold = view.findViewById(R.id.view2_hold);
            // The view with id view1 is the one whose background receives the rank gradient and
            // whose visibility the bind toggles.
            view1background = view.findViewById(R.id.view1);
            showhash_tag = view.findViewById(R.id.showhash_tag);
        }
    }

}

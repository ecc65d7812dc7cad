/*
 * Binds a list of contest records into RecyclerView rows that show prize pool, entry fee, spot
 * counts, first prize, winner percentage and per-user team limit. Amounts are formatted in Indian
 * or US style according to the country code passed to the constructor. The list is kept by
 * reference, so the sort methods and clearData change the caller's list in place. Each sort
 * finishes with notifyDataSetChanged so every visible row is rebound. The fee and prize sorts pick
 * rupee or plain fields from the country saved in shared preferences, and tapping a row hands that
 * row's record to the listener supplied at construction.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoActiveContest;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AdapterActiveContestAll extends RecyclerView.Adapter<AdapterActiveContestAll.CustomViewHolder> {
    /**
     * Used to read shared preferences in the sorts and as the Glide context when loading coin
     * icons.
     */
    private Context context;
    /**
     * The same list object the constructor received, not a copy, so sorting and clearing here are
     * visible to the caller.
     */
    private List<RepoActiveContest> repoActiveContests;
    OnItemClickListener onItemClickListener;
    /**
     * countryCode and matchType are fixed at construction and drive the bound text; pref_country
     * is overwritten by every sort call from the "country" preference, whose default "" never
     * equals "India".
     */
    private String countryCode, matchType,pref_country;
    /**
     * Ascending by entry fee: the rupee fee when the stored country is "India", the plain fee
     * otherwise. Values go through convertStringToInt, so null, "" or decimal text such as "12.5"
     * sorts as 0. Collections.sort is stable, so rows with equal fees keep their current relative
     * order.
     */
    public void sortByEntryLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item1.getEntryFeeInr()) - convertStringToInt(item2.getEntryFeeInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item1.getEntryFee()) - convertStringToInt(item2.getEntryFee()));
            notifyDataSetChanged();
        }
    }

    /**
     * Same key choice as sortByEntryLowToHigh with the operands swapped, so the largest fee comes
     * first; fees "50", "x", "10" end up as 50, 10, then "x" counted as 0.
     */
    public void sortByEntryHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item2.getEntryFeeInr()) - convertStringToInt(item1.getEntryFeeInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item2.getEntryFee()) - convertStringToInt(item1.getEntryFee()));
            notifyDataSetChanged();
        }
    }

    /**
     * Ascending by total slot count; this key is the same field whatever the country, so rupee and
     * plain users see the same order.
     */
    public void sortBySortLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        Collections.sort(repoActiveContests,
                (item1,
                        item2) -> convertStringToInt(item1.getNoOfSlots())- convertStringToInt(item2.getNoOfSlots()));
        notifyDataSetChanged();
    }

    /**
     * Descending by total slot count; "1000", "abc", "200" sorts to 1000, 200, then "abc" as 0.
     */
    public void sortBySortHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        Collections.sort(repoActiveContests,
                (item1,
                        item2) -> convertStringToInt(item2.getNoOfSlots())- convertStringToInt(item1.getNoOfSlots()));
        notifyDataSetChanged();
    }


    /**
     * Ascending by prize pool, choosing the rupee or plain winning amount from the stored country
     * just like the entry-fee sorts.
     */
    public void sortByPrizeLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            Collections.sort(repoActiveContests,
                    (item1,
                            item2) -> convertStringToInt(item1.getWinningAmountInr()) - convertStringToInt(item2.getWinningAmountInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item1.getWinningAmount()) - convertStringToInt(item2.getWinningAmount()));
            notifyDataSetChanged();
        }
    }
    /**
     * Descending by prize pool with the same country-based field choice.
     */
    public void sortByPrizeHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item2.getWinningAmountInr()) - convertStringToInt(item1.getWinningAmountInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(repoActiveContests,
                    (item1, item2) -> convertStringToInt(item2.getWinningAmount()) - convertStringToInt(item1.getWinningAmount()));
            notifyDataSetChanged();
        }
    }
    /**
     * Ascending by the number of slots already filled, with non-integer values counted as 0.
     */
    public void sortByContestLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        Collections.sort(repoActiveContests,
                (item1, item2) -> convertStringToInt(item1.getSlotsFilled()) - convertStringToInt(item2.getSlotsFilled()));
            notifyDataSetChanged();

    }
    /**
     * Descending by the number of slots already filled.
     */
    public void sortByContestHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");

            Collections.sort(repoActiveContests,
                    (item1,
                            item2) -> convertStringToInt(item2.getSlotsFilled()) - convertStringToInt(item1.getSlotsFilled()));
            notifyDataSetChanged();

    }

    /**
     * Returns the integer value of the text, or 0 whenever Integer.parseInt throws
     * NumberFormatException, which includes null, "", decimals like "99.5" and numbers outside the
     * int range.
     */
    private int convertStringToInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * countryCode chooses rupee or plain fields while binding, separately from the preference the
     * sorts read; matchType "2" selects the first branch of the spots-filled text.
     */
    public AdapterActiveContestAll(Context context, List<RepoActiveContest> cricMyContestAdapters, String countryCode, String matchType, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoActiveContests = cricMyContestAdapters;
        this.countryCode = countryCode;
        this.matchType = matchType;
        this.onItemClickListener=onItemClickListener;
    }
    /**
     * Empties the shared list in place; a null list is left untouched.
     */
    public void clearData() {
        if (repoActiveContests != null) {
            repoActiveContests.clear();
        }
    }

    /**
     * Every row inflates item_activecontest, without attaching it to the parent; viewType is not
     * consulted.
     */
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_activecontest, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * Sets each row's texts and visibility from the record at position. Most numeric fields fall
     * back to fixed text or a hidden layout when the value is null, empty or exactly "0".
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(AdapterActiveContestAll.CustomViewHolder holder, int position) {


        // Only the exact type "Flexible" labels the pool as a maximum; any other value gets the
        // plain label.
        if (repoActiveContests.get(position).getContestType().equals("Flexible")) {
            holder.fixtureTitle.setText("Max Prize Pool");
        } else {
            holder.fixtureTitle.setText("Prize Pool");
        }

        // The struck-out price appears only when both the rupee and plain values are non-null and
        // not exactly "0"; countryCode then decides which of the two is parsed and shown. Text
        // such as "0.0" passes this check.
        if (repoActiveContests.get(position).getStrikeOutValueInr() != null && !repoActiveContests.get(position).getStrikeOutValueInr().equals("0") && (repoActiveContests.get(position).getStrikeOutValue() != null && !repoActiveContests.get(position).getStrikeOutValue().equals("0"))) {
            holder.strikeoutLayout.setVisibility(View.VISIBLE);
            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoActiveContests.get(position).getStrikeOutValueInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.strikeOut.setText(valueInr);
                // OR-ing the flag keeps the TextView's other paint flags while drawing a line
                // through the old value.
                holder.strikeOut.setPaintFlags(holder.strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(context).load(R.drawable.credit_rupee_coins).into(holder.imgCoinstrike);
            } else {
                double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getStrikeOutValue());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.strikeOut.setText(valueUsd);
                holder.strikeOut.setPaintFlags(holder.strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(context).load(R.drawable.credit_dollor_coins).into(holder.imgCoinstrike);
            }
        } else {
            holder.strikeoutLayout.setVisibility(View.GONE);
        }
        // Both currency values must be non-null and not "0"; otherwise the pool reads the literal
        // "0 Prime".
        if (repoActiveContests.get(position).getWinningAmountInr() != null && !repoActiveContests.get(position).getWinningAmountInr().equals("0") && (repoActiveContests.get(position).getWinningAmount() != null && !repoActiveContests.get(position).getWinningAmount().equals("0"))) {

            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoActiveContests.get(position).getWinningAmountInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.winningAmount.setText(valueInr);
                Glide.with(context).load(R.drawable.prime_rupee_coins).into(holder.imgCoinIcon);
            } else {
                double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getWinningAmount());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.winningAmount.setText(valueUsd);
                Glide.with(context).load(R.drawable.prime_dollor_coins).into(holder.imgCoinIcon);
            }
        } else {
            holder.winningAmount.setText("0 Prime");
        }
        // A fee counts as paid only if both currency fields are non-null, non-empty and not "0";
        // otherwise the row reads "Free" and the fee coin icon is hidden.
        if (repoActiveContests.get(position).getEntryFeeInr() != null && !repoActiveContests.get(position).getEntryFeeInr().equals("0") && !repoActiveContests.get(position).getEntryFeeInr().isEmpty() && (repoActiveContests.get(position).getEntryFee() != null && !repoActiveContests.get(position).getEntryFee().equals("0") && !repoActiveContests.get(position).getEntryFee().isEmpty())) {
            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoActiveContests.get(position).getEntryFeeInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.entryFee.setText(valueInr);
                holder.imgCoinfee.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.white_rupee_coins).into(holder.imgCoinfee);
            } else {
                double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getEntryFee());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.entryFee.setText(valueUsd);
                holder.imgCoinfee.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.white_dollor_coins).into(holder.imgCoinfee);
            }
        } else {
            holder.entryFee.setText("Free");
            holder.imgCoinfee.setVisibility(View.GONE);
        }
        // Slot fields that are not integer text, such as null or "", count as 0 for the progress
        // bar, so the null and empty checks below still apply.
        int getslotsfillint = convertStringToInt(repoActiveContests.get(position).getSlotsFilled());
        // The bar's maximum is the total slot count; 100 slots with 40 filled draws it 40% full.
        holder.progressBar.setMax(convertStringToInt(repoActiveContests.get(position).getNoOfSlots()));
        holder.progressBar.setProgress(getslotsfillint);

        // Total spots needs a non-null, non-empty, non-"0" slot count, otherwise the fixed text
        // "00,000" is shown; Double.parseDouble here also accepts decimal text.
        if (repoActiveContests.get(position).getNoOfSlots() != null && !repoActiveContests.get(position).getNoOfSlots().equals("0") && !repoActiveContests.get(position).getNoOfSlots().isEmpty()) {
            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoActiveContests.get(position).getNoOfSlots());
                String valueInr = formatNumberIndia(getamountInr);
                holder.totalSpots.setText(valueInr + " spots");
            } else {
                double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getNoOfSlots());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.totalSpots.setText(valueUsd + " spots");
            }
        } else {
            holder.totalSpots.setText("00,000");
        }

        // The spots text is computed only when slotsFilled is non-null, non-empty and not "0";
        // otherwise it reads "0 spots filled".
        if (repoActiveContests.get(position).getSlotsFilled() != null && !repoActiveContests.get(position).getSlotsFilled().equals("0") && !repoActiveContests.get(position).getSlotsFilled().isEmpty()) {

            int contestSlots = convertStringToInt(repoActiveContests.get(position).getNoOfSlots());
            // Unlike the total, the filled count goes straight through Integer.parseInt, so this
            // branch expects integer text.
            int contestSlotFilled= Integer.parseInt(repoActiveContests.get(position).getSlotsFilled());
            // For matchType "2" the remaining spots only decide whether the contest is full, and
            // the filled count is printed directly: 100 slots and 40 filled leave 60, so the text
            // is "40 spots filled".
            if (matchType.equals("2")) {
                int contestFilledslots = contestSlotFilled;
                int contestFilledslots2 = contestSlots - contestSlotFilled;
                String strcontestFilledslots = String.valueOf(contestFilledslots2);
                if (contestFilledslots2 == 0) {
                    holder.spotsLeft.setText("Contest Full");
                } else {
                    // For an int, a "-" in its decimal string means the value is negative, i.e.
                    // more spots filled than exist, which is also shown as full.
                    if (strcontestFilledslots.contains("-")) {
                        holder.spotsLeft.setText("Contest Full");
                    } else {
                        if (countryCode.equals("India")) {
                            double getamountInr = Double.valueOf(contestFilledslots);
                            String valueInr = formatNumberIndia(getamountInr);
                            holder.spotsLeft.setText(valueInr + " spots filled");
                        } else {
                            double getamountUsd = Double.valueOf(contestFilledslots);
                            String valueUsd = formatNumberUsa(getamountUsd);
                            holder.spotsLeft.setText(valueUsd + " spots filled");
                        }
                    }
                }
            } else {
                // Despite its name, contestFilledslots holds the remaining spots here; 100 slots
                // with 40 filled gives 60.
                int contestFilledslots =contestSlots - contestSlotFilled;
                String strcontestFilledslots = String.valueOf(contestFilledslots);
                if (contestFilledslots == 0) {
                    holder.spotsLeft.setText("Contest Full");
                } else {
                    if (strcontestFilledslots.contains("-")) {
                        holder.spotsLeft.setText("Contest Full");
                    } else {
                        if (countryCode.equals("India")) {
                            double getamountInr1 = Double.valueOf(contestSlots);
                            double getamountInr = Double.valueOf(contestFilledslots);
                            // Subtracting the remaining spots from the total recovers the filled
                            // count, 100 - 60 = 40, so this branch prints the same text as the
                            // matchType "2" branch.
                            double value = getamountInr1 - getamountInr;
                            String valueInr = formatNumberIndia(value);
                            holder.spotsLeft.setText(valueInr + " spots filled");
                        } else {
                            double getamountUsd1 = Double.valueOf(contestSlots);
                            double getamountUsd = Double.valueOf(contestFilledslots);
                            double value = getamountUsd1 - getamountUsd;
                            String valueUsd = formatNumberUsa(value);
                            holder.spotsLeft.setText(valueUsd + " spots filled");
                        }
                    }
                }
            }
        } else {
            holder.spotsLeft.setText("0 spots filled");
        }
        // Same both-currencies rule as the entry fee; when it fails the first prize reads "0".
        if (repoActiveContests.get(position).getFirstPrizeAmountInr() != null && !repoActiveContests.get(position).getFirstPrizeAmountInr().equals("0") && !repoActiveContests.get(position).getFirstPrizeAmountInr().isEmpty() && (repoActiveContests.get(position).getFirstPrizeAmount() != null && !repoActiveContests.get(position).getFirstPrizeAmount().equals("0") && !repoActiveContests.get(position).getFirstPrizeAmount().isEmpty())) {
            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoActiveContests.get(position).getFirstPrizeAmountInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.contestFirstPrize.setText(valueInr);
            } else {
                double getamountUsd = Double.parseDouble(repoActiveContests.get(position).getFirstPrizeAmount());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.contestFirstPrize.setText(valueUsd);
            }
        } else {
            holder.contestFirstPrize.setText("0");
        }
        // The percentage is shown exactly as received with "%" appended; null, empty or "0" fall
        // back to "0.01%".
        if (repoActiveContests.get(position).getWinningUserPercentage() != null && !repoActiveContests.get(position).getWinningUserPercentage().equals("0") && !repoActiveContests.get(position).getWinningUserPercentage().isEmpty()) {
            holder.contestPercentage.setText(repoActiveContests.get(position).getWinningUserPercentage() + "%");
        } else {
            holder.contestPercentage.setText("0.01%");
        }
        // A per-user team limit shows as "Upto N"; when absent or "0" its whole layout is hidden.
        if (repoActiveContests.get(position).getPerUserTeams() != null && !repoActiveContests.get(position).getPerUserTeams().equals("0") && !repoActiveContests.get(position).getPerUserTeams().isEmpty()) {
            holder.layoutUpto.setVisibility(View.VISIBLE);
            holder.contestUpto.setText("Upto " + repoActiveContests.get(position).getPerUserTeams());
        } else {
            holder.layoutUpto.setVisibility(View.GONE);
        }
        holder.contesType.setText(repoActiveContests.get(position).getContestType());

        // Rebinding replaces the row's click listener, so a recycled view reports the record now
        // at this position.
        holder.bind(repoActiveContests.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return repoActiveContests.size();
    }

    /**
     * Looks up every child view once per inflated row so that binding needs no further
     * findViewById calls.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        TextView contestFirstPrize, contestUpto, contestPercentage, fixtureTitle,
                contesType, winningAmount, entryFee, spotsLeft, totalSpots, strikeOut;
        ProgressBar progressBar;
        LinearLayout tooltipType, strikeoutLayout, tooltipUpto, tooltipFirstPrize, tooltipPercentage, layoutUpto;
        ImageView imgCoinIcon, imgCoinfee, imgCoinstrike;

        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            fixtureTitle = itemView.findViewById(R.id.fixturetitle);
            imgCoinstrike = itemView.findViewById(R.id.img_coin_entry);
            strikeOut = itemView.findViewById(R.id.strike_txt);
            strikeoutLayout = itemView.findViewById(R.id.hide_strikeout);
            winningAmount = itemView.findViewById(R.id.winning_amount);
            imgCoinIcon = itemView.findViewById(R.id.img_coin_icon);
            imgCoinfee = itemView.findViewById(R.id.img_coin_fee);
            entryFee = itemView.findViewById(R.id.entry_fee);
            progressBar = itemView.findViewById(R.id.PB_EntryProgress);
            totalSpots = itemView.findViewById(R.id.total_spots);
            spotsLeft = itemView.findViewById(R.id.spots_left);
            contestFirstPrize = itemView.findViewById(R.id.contest_firstprize);
            contestPercentage = itemView.findViewById(R.id.contest_percentage);
            contestUpto = itemView.findViewById(R.id.contest_upto);
            layoutUpto = itemView.findViewById(R.id.layout_upto);
            contesType = itemView.findViewById(R.id.contest_type);
            tooltipFirstPrize = itemView.findViewById(R.id.layout_firstprize);
            tooltipPercentage = itemView.findViewById(R.id.layout_percentage);
            // Same id as layoutUpto, so both fields refer to the same view and hiding one hides
            // the other.
            tooltipUpto =  itemView.findViewById(R.id.layout_upto);
            tooltipType = itemView.findViewById(R.id.layout_type);
        }

        /**
         * The lambda captures the record passed in, and the listener receives it when the row is
         * tapped.
         */
        void bind(final RepoActiveContest match,
                  final OnItemClickListener listener) {
            mView.setOnClickListener(
                    v -> listener.onItemClick(match));

        }
    }

    /**
     * Callback that receives the tapped contest record.
     */
    public interface OnItemClickListener {
        void onItemClick(RepoActiveContest match);
    }

    /**
     * Formats with the en-IN locale to exactly two decimals, then drops the fraction when it is
     * ".00": 250 gives "250.00" and then "250", while 99.5 gives "99.50" and keeps it. Inputs with
     * more decimals are rounded to two by NumberFormat.
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }

    /**
     * Same steps with US formatting: 2000 becomes "2,000.00" and then "2,000", while 1500.5 stays
     * "1,500.50".
     */
    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }

}

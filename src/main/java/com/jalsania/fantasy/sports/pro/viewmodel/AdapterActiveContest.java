/*
 * Turns a list of contest records into RecyclerView rows and reorders that list on request.
 * onBindViewHolder reads one RepoActiveContest and compares the constructor's countryCode with
 * "India" to choose rupee or dollar amounts and coin icons. It formats each amount with
 * formatNumberIndia or formatNumberUsa, and it works out spot counts and progress from the slot
 * strings. Every value arrives as a string, so null, "0" or empty fields fall back to fixed texts.
 * The sort methods reorder the caller's own list, read the country from SharedPreferences for the
 * fee and prize sorts, and then call notifyDataSetChanged so visible rows rebind.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoActiveContest;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Keeps a direct reference to the list it was given, so clearData and every sort method change
 * that same list object. Row clicks go to the OnItemClickListener supplied at construction.
 */
public class AdapterActiveContest extends RecyclerView.Adapter<AdapterActiveContest.CustomViewHolder> {

    /**
     * Receives the RepoActiveContest of whichever row is tapped; it is attached to each row in
     * CustomViewHolder.bind.
     */
    OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Backing data for the rows; position indexes straight into it, and getItemCount reports its
     * size.
     */
    private List<RepoActiveContest> repoActiveContests;
    /**
     * Only the exact string "India" selects the INR fields, rupee icons and formatNumberIndia; any
     * other non-null value selects the plain fields, dollar icons and formatNumberUsa.
     */
    private String countryCode;
    /**
     * matchType "2" changes how the spots-left text is built. pref_country is overwritten by each
     * sort call and is separate from countryCode.
     */
    private String matchType, pref_country;

    /**
     * countryCode and matchType must be non-null before the first bind, because onBindViewHolder
     * calls equals on both of them.
     */
    public AdapterActiveContest(Context context, List<RepoActiveContest> repoActiveContests, String countryCode, String matchType, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoActiveContests = repoActiveContests;
        this.countryCode = countryCode;
        this.matchType = matchType;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Empties the list in place, which also empties the caller's list because it is the same
     * object. This method does not notify the adapter itself.
     */
    public void clearData() {
        if (repoActiveContests != null) {
            this.repoActiveContests.clear();
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the layout params resolve.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_activecontest, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        double getamountInr, getamountUsd;
        String valueInr, valueUsd;

        // Only a contest type of exactly "Flexible" gets the "Max Prize Pool" label; every other
        // type, including different casing, gets "Prize Pool".
        if (repoActiveContests.get(position).getContestType().equals("Flexible")) {
            holder.fixtureTitle.setText("Max Prize Pool");

        } else {
            holder.fixtureTitle.setText("Prize Pool");
        }

        // The strike-through row is shown only when both the INR and the plain strike values are
        // non-null and not "0", even though only one of them is displayed.
        if (repoActiveContests.get(position).getStrikeOutValueInr() != null && !repoActiveContests.get(position).getStrikeOutValueInr().equals("0")
                && (repoActiveContests.get(position).getStrikeOutValue() != null && !repoActiveContests.get(position).getStrikeOutValue().equals("0"))) {
            holder.strikeoutLayout.setVisibility(View.VISIBLE);
            // Strings such as "1499" or "1499.5" parse to a double; the formatter then gives
            // "1,499" or "1,499.50".
            if (countryCode.equals("India")) {
                getamountInr = Double.parseDouble(repoActiveContests.get(position).getStrikeOutValueInr());
                valueInr = formatNumberIndia(getamountInr);
                holder.strikeOut.setText(valueInr);
                // The strike-thru bit is OR-ed into the existing flags so the other paint flags
                // survive. When the value is missing, the whole layout is hidden rather than the
                // flag being cleared.
                holder.strikeOut.setPaintFlags(holder.strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(context).load(R.drawable.credit_rupee_coins).into(holder.imgCoinstrike);
            } else {
                getamountUsd = Double.parseDouble(repoActiveContests.get(position).getStrikeOutValue());
                valueUsd = formatNumberUsa(getamountUsd);
                holder.strikeOut.setText(valueUsd);
                holder.strikeOut.setPaintFlags(holder.strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(context).load(R.drawable.credit_dollor_coins).into(holder.imgCoinstrike);
            }
        } else {
            holder.strikeoutLayout.setVisibility(View.GONE);
        }

        // Same pair rule as the strike value: both currencies must be present and non-"0" before
        // either one is formatted.
        if (repoActiveContests.get(position).getWinningAmountInr() != null && !repoActiveContests.get(position).getWinningAmountInr().equals("0")
                && (repoActiveContests.get(position).getWinningAmount() != null && !repoActiveContests.get(position).getWinningAmount().equals("0"))) {
            if (countryCode.equals("India")) {
                getamountInr = Double.parseDouble(repoActiveContests.get(position).getWinningAmountInr());
                valueInr = formatNumberIndia(getamountInr);
                holder.winningAmount.setText(valueInr);
                Glide.with(context).load(R.drawable.prime_rupee_coins).into(holder.imgCoinIcon);
            } else {
                getamountUsd = Double.parseDouble(repoActiveContests.get(position).getWinningAmount());
                valueUsd = formatNumberUsa(getamountUsd);
                holder.winningAmount.setText(valueUsd);
                Glide.with(context).load(R.drawable.prime_dollor_coins).into(holder.imgCoinIcon);
            }

        } else {
            // The fallback text is set without loading a coin image into imgCoinIcon.
            holder.winningAmount.setText("0 Prime");
        }

        // The fee check also rejects empty strings, so null, "", or "0" in either currency counts
        // as a free entry.
        if (repoActiveContests.get(position).getEntryFeeInr() != null && !repoActiveContests.get(position).getEntryFeeInr().equals("0") && !repoActiveContests.get(position).getEntryFeeInr().isEmpty()
                && (repoActiveContests.get(position).getEntryFee() != null && !repoActiveContests.get(position).getEntryFee().equals("0") && !repoActiveContests.get(position).getEntryFee().isEmpty())) {
            if (countryCode.equals("India")) {
                getamountInr = Double.parseDouble(repoActiveContests.get(position).getEntryFeeInr());
                valueInr = formatNumberIndia(getamountInr);
                holder.entryFee.setText(valueInr);
                holder.imgCoinfee.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.white_rupee_coins).into(holder.imgCoinfee);
            } else {
                getamountUsd = Double.parseDouble(repoActiveContests.get(position).getEntryFee());
                valueUsd = formatNumberUsa(getamountUsd);
                holder.entryFee.setText(valueUsd);
                holder.imgCoinfee.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.white_dollor_coins).into(holder.imgCoinfee);
            }

        } else {
            // The fee coin is hidden only in this branch and shown again in both paid branches,
            // which keeps recycled rows consistent.
            holder.entryFee.setText("Free");
            holder.imgCoinfee.setVisibility(View.GONE);
        }
        // Slot strings that are not plain integers (null, empty or "12.0") count as 0 here. This
        // parse runs before the checks further down.
        int getslotsfillint = convertStringToInt(repoActiveContests.get(position).getSlotsFilled());
        // The bar's maximum is the total slot count and its progress is the filled count, so 40
        // filled of 100 shows 40 percent.
        holder.progressBar.setMax(convertStringToInt(repoActiveContests.get(position).getNoOfSlots()));
        holder.progressBar.setProgress(getslotsfillint);

        // The total is formatted like a money amount, so "10000" becomes "10,000 spots"; a
        // fractional string such as "10.5" would keep its decimals.
        if (repoActiveContests.get(position).getNoOfSlots() != null && !repoActiveContests.get(position).getNoOfSlots().equals("0") && !repoActiveContests.get(position).getNoOfSlots().isEmpty()) {
            if (countryCode.equals("India")) {
                getamountInr = Double.parseDouble(repoActiveContests.get(position).getNoOfSlots());
                valueInr = formatNumberIndia(getamountInr);
                holder.totalSpots.setText(valueInr + " spots");
            } else {
                getamountUsd = Double.parseDouble(repoActiveContests.get(position).getNoOfSlots());
                valueUsd = formatNumberUsa(getamountUsd);
                holder.totalSpots.setText(valueUsd + " spots");
            }

        } else {
            // A fixed text is shown whenever the slot count is null, "0" or empty.
            holder.totalSpots.setText("00,000");
        }


        // Spots-left text is built only when some slots are filled; otherwise the raw slot string
        // is shown.
        if (repoActiveContests.get(position).getSlotsFilled() != null && !repoActiveContests.get(position).getSlotsFilled().equals("0")
                && !repoActiveContests.get(position).getSlotsFilled().isEmpty()) {
            int contestSlots = convertStringToInt(repoActiveContests.get(position).getNoOfSlots());
            int contestSlotFilled = Integer.parseInt(repoActiveContests.get(position).getSlotsFilled());
            // Example with 100 slots and 40 filled: the remainder is 60, which is non-zero, so the
            // text reads "40 spots left". With 100 filled the remainder is 0, and with 120 filled
            // it is -20; both show "Contest Full".
            if (matchType.equals("2")) {
                // Full/overfull is decided on the remaining slots, but the filled count is shown
                int contestFilledslots = contestSlotFilled;
                int contestFilledslots2 = contestSlots - contestSlotFilled;
                String strcontestFilledslots = String.valueOf(contestFilledslots2);
                if (contestFilledslots2 == 0) {
                    holder.spotsLeft.setText("Contest Full");
                } else if (strcontestFilledslots.contains("-")) {
                    holder.spotsLeft.setText("Contest Full");
                } else {
                    if (countryCode.equals("India")) {
                        getamountInr = Double.valueOf(contestFilledslots);
                        valueInr = formatNumberIndia(getamountInr);
                        holder.spotsLeft.setText(valueInr + " spots left");
                    } else {
                        getamountUsd = Double.valueOf(contestFilledslots);
                        valueUsd = formatNumberUsa(getamountUsd);
                        holder.spotsLeft.setText(valueUsd + " spots left");
                    }
                }
            } else {
                // Example with 100 slots and 40 filled: 100 - 40 = 60, which gives "60 spots
                // left". Zero or a negative remainder gives "Contest Full".
                int contestFilledslots = convertStringToInt(repoActiveContests.get(position).getNoOfSlots());
                contestFilledslots = contestFilledslots - contestSlotFilled;
                String strcontestFilledslots = String.valueOf(contestFilledslots);
                if (contestFilledslots == 0) {
                    holder.spotsLeft.setText("Contest Full");
                } else if (strcontestFilledslots.contains("-")) {
                    holder.spotsLeft.setText("Contest Full");
                } else {
                    if (countryCode.equals("India")) {
                        getamountInr = Double.valueOf(contestFilledslots);
                        valueInr = formatNumberIndia(getamountInr);
                        holder.spotsLeft.setText(valueInr + " spots left");
                    } else {
                        getamountUsd = Double.valueOf(contestFilledslots);
                        valueUsd = formatNumberUsa(getamountUsd);
                        holder.spotsLeft.setText(valueUsd + " spots left");
                    }
                }
            }
        } else {
            // The slot string is concatenated unformatted, so "1000" appears as "1000 spots left"
            // with no grouping separator.
            holder.spotsLeft.setText(repoActiveContests.get(position).getNoOfSlots() + " spots left");
        }

         // The first prize needs both currency strings non-null, non-"0" and non-empty; otherwise
         // a plain "0" is shown.
         if (repoActiveContests.get(position).getFirstPrizeAmountInr() != null && !repoActiveContests.get(position).getFirstPrizeAmountInr().equals("0") && !repoActiveContests.get(position).getFirstPrizeAmountInr().isEmpty()
                 && (repoActiveContests.get(position).getFirstPrizeAmount() != null && !repoActiveContests.get(position).getFirstPrizeAmount().equals("0") && !repoActiveContests.get(position).getFirstPrizeAmount().isEmpty())) {
            if (countryCode.equals("India")) {
                getamountInr = Double.parseDouble(repoActiveContests.get(position).getFirstPrizeAmountInr());
                valueInr = formatNumberIndia(getamountInr);
                holder.contestFirstPrize.setText(valueInr);
            } else {
                getamountUsd = Double.parseDouble(repoActiveContests.get(position).getFirstPrizeAmount());
                valueUsd = formatNumberUsa(getamountUsd);
                holder.contestFirstPrize.setText(valueUsd);
            }
        } else {

            holder.contestFirstPrize.setText("0");

        }

        // The percentage string is shown as stored with "%" appended, so "25.5" becomes "25.5%"; a
        // missing or "0" value shows "0.01%".
        if (repoActiveContests.get(position).getWinningUserPercentage() != null && !repoActiveContests.get(position).getWinningUserPercentage().equals("0") && !repoActiveContests.get(position).getWinningUserPercentage().isEmpty()) {
            holder.contestPercentage.setText(repoActiveContests.get(position).getWinningUserPercentage() + "%");
        } else {
            holder.contestPercentage.setText("0.01%");
        }

        // The per-user team limit row appears only for a non-empty, non-"0" value, for example
        // "Upto 6" when the value is "6".
        if (repoActiveContests.get(position).getPerUserTeams() != null && !repoActiveContests.get(position).getPerUserTeams().equals("0") && !repoActiveContests.get(position).getPerUserTeams().isEmpty()) {
            holder.layoutUpto.setVisibility(View.VISIBLE);
            holder.contestUpto.setText("Upto " + repoActiveContests.get(position).getPerUserTeams());
        } else {
            holder.layoutUpto.setVisibility(View.GONE);
        }

        // The contest type is shown verbatim, the same string that chose the prize pool label
        // above.
        holder.contesType.setText(repoActiveContests.get(position).getContestType());

        // Attaching the listener on every bind replaces the one left from the row's previous item,
        // so a recycled row reports its current contest.
        holder.bind(repoActiveContests.get(position), onItemClickListener);
    }


    @Override
    public int getItemCount() {
        // Counts the entries in the shared list; after clearData it returns 0 until the list is
        // refilled.
        return repoActiveContests.size();
    }

    /**
     * Looks up every child view once when the row is created, so binds only set values. Both
     * tooltipUpto and layoutUpto are looked up with the same id.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView imgCoinstrike, imgCoinIcon, imgCoinfee;
        TextView fixtureTitle, strikeOut, winningAmount, entryFee, totalSpots, spotsLeft, contestFirstPrize, contestPercentage, contestUpto, contesType;
        LinearLayout tooltipFirstPrize, tooltipPercentage, tooltipUpto, tooltipType, strikeoutLayout, layoutUpto;
        ProgressBar progressBar;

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
            tooltipUpto = itemView.findViewById(R.id.layout_upto);
            tooltipType = itemView.findViewById(R.id.layout_type);
        }

        /**
         * The lambda captures this row's item, so the listener receives the RepoActiveContest that
         * was bound, not a position.
         */
        void bind(final RepoActiveContest match, final OnItemClickListener listener) {
            mView.setOnClickListener(v -> listener.onItemClick(match));
        }
    }

    /**
     * Always asks for exactly two fraction digits, then drops them only when they are ".00". So
     * 250.0 gives "250", 250.5 gives "250.50" and 2.999 rounds to "3".
     */
    public static String formatNumberIndia(double number) {
        // Create a NumberFormat instance with the Indian locale (en_IN)
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);

        // Set the maximum number of decimal places
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number using the formatter
        String formattedValue = formatter.format(number);

        // Remove the ".00" if present (if there are no decimal places)
        if (formattedValue.endsWith(".00")) {
            // indexOf finds the first '.', which is the decimal point here because this format
            // uses ',' for grouping. Cutting at it also removes the trailing zeros.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Same steps as formatNumberIndia with Locale.US. So 1500.5 gives "1,500.50", 1500.0 gives
     * "1,500" and 0.004 rounds to "0".
     */
    public static String formatNumberUsa(double number) {
        // Create a NumberFormat instance with the US English locale (en_US)
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);

        // Set the maximum number of decimal places
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number using the formatter
        String formattedValue = formatter.format(number);

        // Remove the ".00" if present (if there are no decimal places)
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Sorts by entry fee from low to high. It uses the INR fee when the stored country is "India",
     * and the plain fee otherwise, including when no country is stored and "" comes back.
     */
    public void sortByEntryLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            // Fees that are not plain integers, such as "49.5" or null, compare as 0 and sort
            // among the free contests. Collections.sort is stable, so equal fees keep their
            // previous order.
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item1.getEntryFeeInr()) - convertStringToInt(item2.getEntryFeeInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item1.getEntryFee()) - convertStringToInt(item2.getEntryFee()));
            notifyDataSetChanged();
        }
    }


    /**
     * The mirror of sortByEntryLowToHigh: swapping item2 and item1 in the subtraction puts the
     * highest fee first.
     */
    public void sortByEntryHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item2.getEntryFeeInr()) - convertStringToInt(item1.getEntryFeeInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item2.getEntryFee()) - convertStringToInt(item1.getEntryFee()));
            notifyDataSetChanged();
        }
    }

    /**
     * Orders contests by total slot count from smallest to largest. The country preference has no
     * effect on this ordering.
     */
    public void sortBySortLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");

        Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item1.getNoOfSlots()) - convertStringToInt(item2.getNoOfSlots()));
        notifyDataSetChanged();

    }

    /**
     * Largest total slot count first; unparsable counts compare as 0 and therefore move to the
     * end.
     */
    public void sortBySortHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");

        Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item2.getNoOfSlots()) - convertStringToInt(item1.getNoOfSlots()));
        notifyDataSetChanged();

    }


    public void sortByPrizeLowToHigh() {
        // Here we use the comparator to sort the list based on winning amount
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        // The same country rule as the fee sorts, applied to the winning amount; a prize string
        // such as "1000.50" compares as 0.
        if (pref_country.equals("India")) {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item1.getWinningAmountInr()) - convertStringToInt(item2.getWinningAmountInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item1.getWinningAmount()) - convertStringToInt(item2.getWinningAmount()));
            notifyDataSetChanged();
        }
    }


    /**
     * The reverse of sortByPrizeLowToHigh, putting the largest integer winning amount first.
     */
    public void sortByPrizeHighToLow() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");
        if (pref_country.equals("India")) {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item2.getWinningAmountInr()) - convertStringToInt(item1.getWinningAmountInr()));
            notifyDataSetChanged();
        } else {
            Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item2.getWinningAmount()) - convertStringToInt(item1.getWinningAmount()));
            notifyDataSetChanged();
        }
    }

    /**
     * Orders contests by how many slots are filled, from fewest to most, regardless of country.
     */
    public void sortByContestLowToHigh() {
        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");

        Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item1.getSlotsFilled()) - convertStringToInt(item2.getSlotsFilled()));
        notifyDataSetChanged();

    }

    /**
     * Most-filled contests first; null or non-integer filled counts compare as 0 and end up last.
     */
    public void sortByContestHighToLow() {

        pref_country = context.getSharedPreferences("SaveUserPreferences", Context.MODE_PRIVATE).getString("country", "");

        Collections.sort(this.repoActiveContests, (item1, item2) -> convertStringToInt(item2.getSlotsFilled()) - convertStringToInt(item1.getSlotsFilled()));
        notifyDataSetChanged();

    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text or decimals. So
     * null, "", "abc" and "12.0" all become 0, and the sort comparators and progress bar never see
     * an exception.
     */
    private int convertStringToInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Non-numeric values count as zero
            return 0;
        }
    }

    /**
     * Callback the hosting screen supplies to learn which contest was tapped; it receives the
     * row's bound RepoActiveContest.
     */
    public interface OnItemClickListener {
        void onItemClick(RepoActiveContest item);
    }
}

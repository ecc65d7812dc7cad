/*
 * Shows each of a user's contests for one match as a card with prize pool, entry fee, a slot
 * progress bar, first prize, winner percentage, team limit and type. The card also holds a nested
 * vertical list of the user's teams, backed by AdapterContestMyTeam. onBindViewHolder reads every
 * value as a string from RepoMyContest and falls back to fixed texts when a value is null, empty
 * or "0". The country code picks the INR or the other amount and the Indian or US number format.
 * The match status, fixed for the whole adapter, decides whether the fee button is shown. The two
 * formatting helpers are static and are also used for slot counts, not only for money.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoMyContest;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the caller's contest list by reference, so clearing or changing it affects the same list
 * the caller holds.
 */
public class AdapterMyContest extends RecyclerView.Adapter<AdapterMyContest.CustomViewHolder> {

    private String countryCode;
    /**
     * Compared against "upcoming" on every bind, so it must be non-null; any other value hides the
     * fee button on all rows.
     */
    String matchStatus;
    private List<RepoMyContest> repoMyContests;
    /**
     * Reassigned on every bind, so this field only ever refers to the nested adapter created for
     * the row bound most recently.
     */
    AdapterContestMyTeam adapterMyContestTeam;
    private Context context;
    OnItemClickListener onItemClickListener;
    public AdapterMyContest(Context context,List<RepoMyContest> repoMyContests, String countryCode, String matchStatus,
                            OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoMyContests = repoMyContests;
        this.countryCode = countryCode;
        this.matchStatus = matchStatus;
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Empties the shared list without any notify call, so the RecyclerView redraws only after it
     * is notified separately.
     */
    public void clearData() {
        if(repoMyContests != null) {repoMyContests.clear();}
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view;
        view = layoutInflater.inflate(R.layout.item_mycontest, parent, false);

        return new CustomViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // getContestType must be non-null; only the exact value "Flexible" gets the "Max Prize
        // Pool" title, and every other type gets "Prize Pool".
        if(repoMyContests.get(position).getContestType().equals("Flexible")){
            holder.fixtureTitle.setText("Max Prize Pool");
        } else {
            holder.fixtureTitle.setText("Prize Pool");
        }

        // If either the INR or the other prize pool amount is null, empty or "0", the row shows
        // the text "0 Prime" and the coin icon keeps whatever it had before.
        if (repoMyContests.get(position).getWinningAmountInr() == null ||
                repoMyContests.get(position).getWinningAmountInr().isEmpty() || repoMyContests.get(position).getWinningAmountInr().equals("0")
                || repoMyContests.get(position).getWinningAmount() == null ||
                repoMyContests.get(position).getWinningAmount().equals("0")
                || repoMyContests.get(position).getWinningAmount().isEmpty()) {

            holder.winningAmount.setText("0 Prime");

        } else {

            // Only the exact string "India" reads the INR amount; any other value reads the other
            // amount and formats it the US way.
            if (countryCode.equals("India")) {

                double getamountInr = Double.parseDouble(repoMyContests.get(position).getWinningAmountInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.winningAmount.setText(valueInr);

                Glide.with(context).load(R.drawable.prime_rupee_coins).into(holder.imgCoinIcon);
            } else {

                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getWinningAmount());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.winningAmount.setText(valueUsd);
                Glide.with(context).load(R.drawable.prime_dollor_coins).into(holder.imgCoinIcon);

            }
          }

        if(matchStatus.equals("upcoming")) {
            holder.feeBtn.setVisibility(View.VISIBLE);
        } else {
            holder.feeBtn.setVisibility(View.GONE);
        }

        // A fee is shown only when both fee strings are present, non-empty and not "0"; otherwise
        // the row reads "Free" and the coin icon is hidden.
        if (repoMyContests.get(position).getEntryFeeInr() != null && !repoMyContests.get(position).getEntryFeeInr().equals("0") &&
                !repoMyContests.get(position).getEntryFeeInr().isEmpty() && repoMyContests.get(position).getEntryFee() != null
                && !repoMyContests.get(position).getEntryFee().equals("0") && !repoMyContests.get(position).getEntryFee().isEmpty()) {
            holder.imgCoinfee.setVisibility(View.VISIBLE);

            if (countryCode.equals("India")) {

                double getamountInr = Double.parseDouble(repoMyContests.get(position).getEntryFeeInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.entryFee.setText(valueInr);
                Glide.with(context).load(R.drawable.white_rupee_coins).into(holder.imgCoinfee);
            } else {

                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getEntryFee());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.entryFee.setText(valueUsd);
                Glide.with(context).load(R.drawable.white_dollor_coins).into(holder.imgCoinfee);

            }

        } else {
            holder.entryFee.setText("Free");
            holder.imgCoinfee.setVisibility(View.GONE);
        }

        // The slot total must be present and not "0", and the filled count must be present, before
        // either is parsed. Both must be whole-number strings, because Integer.parseInt throws on
        // anything else, decimals included.
        if (repoMyContests.get(position).getNoOfSlots() != null &&
                !repoMyContests.get(position).getNoOfSlots().equals("0") && !repoMyContests.get(position).getNoOfSlots().isEmpty() &&
                repoMyContests.get(position).getSlotsFilled() != null && !repoMyContests.get(position).getSlotsFilled().isEmpty()) {

            holder.progressBar.setMax(Integer.parseInt(repoMyContests.get(position).getNoOfSlots()));

            // Spot counts go through the money formatters too, so a total of 1000 becomes "1,000
            // spots" in the US format; whole values lose their ".00".
            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoMyContests.get(position).getNoOfSlots());
                String valueInr = formatNumberIndia(getamountInr);
                holder.totalSpots.setText(valueInr + " spots");

            } else {

                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getNoOfSlots());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.totalSpots.setText(valueUsd + " spots");

            }

            // The bar's maximum is the total and its progress is the filled count: with 100 slots
            // and 40 filled, the bar is 40 percent full.
            int getslotsfillint = Integer.parseInt(repoMyContests.get(position).getSlotsFilled());
            holder.progressBar.setProgress(getslotsfillint);

            int contestSlots = Integer.parseInt(repoMyContests.get(position).getNoOfSlots());
            int contestSlotFilled = Integer.parseInt(repoMyContests.get(position).getSlotsFilled());

            // The first value is the filled count and the second is the number of open slots; only
            // the second decides whether the contest is full.
            int contestFilledslots = contestSlotFilled;
            int contestFilledslots2 = contestSlots - contestSlotFilled;

            String strcontestFilledslots = String.valueOf(contestFilledslots2);

            // No open slots, or a negative number when filled exceeds total (found by the minus
            // sign in its text), both read "Contest Full". Otherwise, for example with 100 total
            // and 40 filled, the row shows "40 spots filled".
            if (contestFilledslots2 == 0) {
                holder.spotsLeft.setText("Contest Full");
            } else if (strcontestFilledslots.contains("-")) {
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
        } else {
            // If either slot count is missing, or the total is "0", the row shows a placeholder
            // total and a completely filled bar (1000 of 1000).
            holder.totalSpots.setText("00,000");
            holder.progressBar.setMax(1000);
            holder.spotsLeft.setText("0 spots left");
            holder.progressBar.setProgress(1000);

        }

        // The first prize needs both currency fields present, non-empty and not "0"; otherwise it
        // shows "0".
        if (repoMyContests.get(position).getFirstPrizeAmountInr() != null &&
                !repoMyContests.get(position).getFirstPrizeAmountInr().equals("0") &&
                !repoMyContests.get(position).getFirstPrizeAmountInr().isEmpty() &&
                repoMyContests.get(position).getFirstPrizeAmount() != null &&
                !repoMyContests.get(position).getFirstPrizeAmount().equals("0")
                && !repoMyContests.get(position).getFirstPrizeAmount().isEmpty()) {

            if (countryCode.equals("India")) {
                double getamountInr = Double.parseDouble(repoMyContests.get(position).getFirstPrizeAmountInr());
                String valueInr = formatNumberIndia(getamountInr);
                holder.contestFirstPrize.setText(valueInr);
            } else {
                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getFirstPrizeAmount());
                String valueUsd = formatNumberUsa(getamountUsd);
                holder.contestFirstPrize.setText(valueUsd);
            }

        } else {
            holder.contestFirstPrize.setText("0");
        }

        // A missing, empty or "0" percentage shows "0.01%"; any other string is shown unchanged
        // with "%" appended.
        if (repoMyContests.get(position).getWinningUserPercentage() != null &&
                !repoMyContests.get(position).getWinningUserPercentage().equals("0")
                && !repoMyContests.get(position).getWinningUserPercentage().isEmpty()) {

            holder.contestPercentage.setText(repoMyContests.get(position).getWinningUserPercentage() + "%");

        } else {
            holder.contestPercentage.setText("0.01%");
        }

        // The "Upto" box appears only for a present, non-zero per-user team limit, and its text is
        // built as "Upto " followed by the raw string.
        if (repoMyContests.get(position).getPerUserTeams() != null
                && !repoMyContests.get(position).getPerUserTeams().equals("0")
                && !repoMyContests.get(position).getPerUserTeams().isEmpty()) {

            holder.layoutUpto.setVisibility(View.VISIBLE);
            holder.contestUpto.setText("Upto "+repoMyContests.get(position).getPerUserTeams());

        } else {
            holder.layoutUpto.setVisibility(View.GONE);
        }

        holder.contesType.setText(repoMyContests.get(position).getContestType());

        holder.bind(repoMyContests.get(position),onItemClickListener);

        // Each bind creates a new team adapter and layout manager for the nested list, so that
        // list always shows the teams of the contest now in this recycled row.
        adapterMyContestTeam = new AdapterContestMyTeam(context, repoMyContests.get(position).getTeams(),matchStatus,countryCode);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.recyclerView.setAdapter(adapterMyContestTeam);
        adapterMyContestTeam.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return repoMyContests.size();
    }

    /**
     * Holds the card views plus the nested RecyclerView that lists the user's teams for the
     * contest.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        TextView fixtureTitle;
        ImageView imgCoinstrike;
        TextView strikeOut;
        LinearLayout strikeoutLayout;
        TextView winningAmount;
        ImageView imgCoinIcon, imgCoinfee;

        TextView entryFee;
        ProgressBar progressBar;
        TextView totalSpots;
        TextView spotsLeft;

        TextView contestFirstPrize;
        TextView contestPercentage;
        TextView contestUpto;
        TextView contesType;

        LinearLayout tooltipFirstPrize,tooltipPercentage,tooltipUpto,tooltipType,layoutUpto;
        RelativeLayout feeBtn;

        RecyclerView recyclerView;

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
            // Uses the same view id as layoutUpto, so both fields refer to the same view.
            tooltipUpto = itemView.findViewById(R.id.layout_upto);
            tooltipType = itemView.findViewById(R.id.layout_type);
            feeBtn = itemView.findViewById(R.id.feeBtn);
            recyclerView = itemView.findViewById(R.id.recyclerView);

        }

        /**
         * Sets the click listener again on each bind, so a tap on a recycled card reports the
         * contest now bound to it.
         */
        void bind(final RepoMyContest match , final OnItemClickListener listener){
            mView.setOnClickListener(view -> listener.onItemClick(match));
        }

    }
    /**
     * Same formatting as the match adapter's helper: two decimals in the en-IN locale, with a
     * trailing ".00" removed, so 75.0 becomes "75".
     */
    public static String formatNumberIndia(double value) {
        Locale india = new Locale("en", "IN");
        NumberFormat indiaFormat = NumberFormat.getInstance(india);
        indiaFormat.setMaximumFractionDigits(2);
        indiaFormat.setMinimumFractionDigits(2);
        String formattedValue = indiaFormat.format(value);
        if (formattedValue.endsWith(".00"))
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        return formattedValue;
    }
    /**
     * Formats in the US locale with two decimals and drops a trailing ".00": 1200.0 gives "1,200",
     * while 1200.25 gives "1,200.25".
     */
    public static String formatNumberUsa(double value) {
        Locale usa = Locale.US;
        NumberFormat usaFormat = NumberFormat.getInstance(usa);
        usaFormat.setMaximumFractionDigits(2);
        usaFormat.setMinimumFractionDigits(2);
        String formattedValue = usaFormat.format(value);
        if (formattedValue.endsWith(".00"))
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        return formattedValue;
    }

    /**
     * Callback supplied by the hosting screen, called with the contest whose card was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(RepoMyContest item);
    }

}

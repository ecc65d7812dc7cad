/*
 * Renders a user's joined contests for one match as RecyclerView rows, turning each
 * RepoMyContest's string fields into prize, fee, spot and percentage text. The constructor sets
 * the list, a country code and a match status, and these apply to every row. The country code
 * picks between INR and base amounts, coin drawables and number formats, and the status shows or
 * hides the fee button. Each bound row builds its own horizontal nested list of teams and
 * registers a row click that hands the contest to the caller's listener. All number text goes
 * through the two static locale formatters at the bottom.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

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

public class AdapterMyContest2 extends RecyclerView.Adapter<AdapterMyContest2.CustomViewHolder> {

    /**
     * Held by reference, not copied, so clearData and the caller's own edits act on the same list.
     */
    private List<RepoMyContest> repoMyContests;
    private Context context;
    private String countryCode;
    /**
     * Overwritten on every bind, so it only refers to the nested team adapter of the row bound
     * last.
     */
    AdapterContestMyTeam2 adapterMyContestTeam;
    String matchStatus;
    OnItemClickListener onItemClickListener;

    public AdapterMyContest2(Context context, List<RepoMyContest> repoMyContests, String countryCode, String matchStatus, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoMyContests = repoMyContests;
        this.countryCode = countryCode;
        this.matchStatus = matchStatus;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Empties the shared list in place without sending any change notification, so the caller must
     * notify the adapter afterwards for the rows to go away.
     */
    public void clearData() {
        if (repoMyContests != null) {
            repoMyContests.clear();
        }
    }



    @Override
    public AdapterMyContest2.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_mycontest2, parent, false);
        return new AdapterMyContest2.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder( AdapterMyContest2.CustomViewHolder holder, int position) {



        // getContestType must be non-null; only the exact text "Flexible" labels the pool as a
        // maximum, and any other type gets the plain label.
        if(repoMyContests.get(position).getContestType().equals("Flexible")){
            holder.fixtureTitle.setText("Max Prize Pool");
        }else {
            holder.fixtureTitle.setText("Prize Pool");
        }

        // Both the INR and the base amount must be non-null, non-empty and not "0", even though
        // only one is shown. The null check comes first so the later calls never run on null. Text
        // such as "0.0" passes and is parsed.
        if (repoMyContests.get(position).getWinningAmountInr() != null && !repoMyContests.get(position).getWinningAmountInr().equals("0") && !repoMyContests.get(position).getWinningAmountInr().isEmpty() && repoMyContests.get(position).getWinningAmount() != null && !repoMyContests.get(position).getWinningAmount().equals("0") && !repoMyContests.get(position).getWinningAmount().isEmpty()) {

            // Only the exact text "India" selects INR values and rupee coins. Any other value,
            // including a different letter case, falls to the base amount with dollar coins. The
            // country code must be non-null.
            if(countryCode.equals("India")){
                // Non-numeric text makes Double.parseDouble throw NumberFormatException here, so
                // the amount must be plain decimal text.
                double getamountInr = Double.parseDouble(repoMyContests.get(position).getWinningAmountInr());
                String valueInr = AdapterMyContest2.formatNumberIndia(getamountInr);
                holder.winningAmount.setText(valueInr);
                Glide.with(context).load(R.drawable.prime_rupee_coins).into(holder.imgCoinIcon);
            }else {
                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getWinningAmount());
                String valueUsd = AdapterMyContest2.formatNumberUsa(getamountUsd);
                holder.winningAmount.setText(valueUsd);
                Glide.with(context).load(R.drawable.prime_dollor_coins).into(holder.imgCoinIcon);
            }
        } else {

            holder.winningAmount.setText("0 Prime");
        }

        // The fee button shows only for the exact status "upcoming"; every other status hides it,
        // and the status must be non-null.
        if(matchStatus.equals("upcoming")){
            holder.feeBtn.setVisibility(View.VISIBLE);
        }else {
            holder.feeBtn.setVisibility(View.GONE);
        }

        if (repoMyContests.get(position).getEntryFeeInr() != null && !repoMyContests.get(position).getEntryFeeInr().equals("0") && !repoMyContests.get(position).getEntryFeeInr().isEmpty() && repoMyContests.get(position).getEntryFee() != null && !repoMyContests.get(position).getEntryFee().equals("0") && !repoMyContests.get(position).getEntryFee().isEmpty()) {

            // A recycled holder may have hidden the coin for a free contest
            holder.imgCoinfee.setVisibility(View.VISIBLE);
            if(countryCode.equals("India")){
                double getamountInr = Double.parseDouble(repoMyContests.get(position).getEntryFeeInr());
                String valueInr = AdapterMyContest2.formatNumberIndia(getamountInr);
                holder.entryFee.setText(valueInr);
                Glide.with(context).load(R.drawable.white_rupee_coins).into(holder.imgCoinfee);
            }else {
                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getEntryFee());
                String valueUsd = AdapterMyContest2.formatNumberUsa(getamountUsd);
                holder.entryFee.setText(valueUsd);
                Glide.with(context).load(R.drawable.white_dollor_coins).into(holder.imgCoinfee);
            }
        } else {
            holder.entryFee.setText("Free");
            holder.imgCoinfee.setVisibility(View.GONE);
        }

        // Both counts must be non-null and non-empty, and the slot total must not be "0". A
        // contest with zero filled slots still shows its real slot count.
        if ((repoMyContests.get(position).getNoOfSlots() != null && !repoMyContests.get(position).getNoOfSlots().equals("0") && !repoMyContests.get(position).getNoOfSlots().isEmpty()) && (repoMyContests.get(position).getSlotsFilled() != null && !repoMyContests.get(position).getSlotsFilled().isEmpty())){

            // The bar's scale is the slot total, so the progress set below reads as filled over
            // total. Both counts must be integer text, because Integer.parseInt throws on values
            // like "100.0".
            holder.progressBar.setMax(Integer.parseInt(repoMyContests.get(position).getNoOfSlots()));

            if(countryCode.equals("India")){
                // Slot totals reuse the money formatters, so 2500 slots read "2,500 spots" outside
                // India once the zero decimals are trimmed.
                double getamountInr = Double.parseDouble(repoMyContests.get(position).getNoOfSlots());
                String valueInr = AdapterMyContest2.formatNumberIndia(getamountInr);
                holder.totalSpots.setText(valueInr+" spots");
            }else {
                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getNoOfSlots());
                String valueUsd = AdapterMyContest2.formatNumberUsa(getamountUsd);
                holder.totalSpots.setText(valueUsd+" spots");
            }
            int getslotsfillint = Integer.parseInt(repoMyContests.get(position).getSlotsFilled());
            holder.progressBar.setProgress(getslotsfillint);

            int contestSlots = Integer.parseInt((repoMyContests.get(position).getNoOfSlots()));

            int contestSlotFilled = Integer.parseInt(repoMyContests.get(position).getSlotsFilled());

            // Holds total minus filled, the number of open slots. For 100 slots with 40 filled it
            // is 60, shown as "60 spots left". With 100 filled it is 0, and with 120 filled it is
            // -20; both show "Contest Full".
            int contestFilledslots = contestSlots - contestSlotFilled;
            String strcontestFilledslots = String.valueOf(contestFilledslots);

            if(contestFilledslots==0){
                holder.spotsLeft.setText("Contest Full");
            }else if (strcontestFilledslots.contains("-")){
                holder.spotsLeft.setText("Contest Full");
            }else {

                if(countryCode.equals("India")){
                    double getamountInr =contestFilledslots;
                    String valueInr = AdapterMyContest2.formatNumberIndia(getamountInr);
                    holder.spotsLeft.setText(valueInr+" spots left");
                }else {
                    double getamountUsd = contestFilledslots;
                    String valueUsd = AdapterMyContest2.formatNumberUsa(getamountUsd);
                    holder.spotsLeft.setText(valueUsd+" spots left");
                }
            }
        } else {

            // Without usable counts the row shows a fixed placeholder total and a bar filled to
            // 1000 of 1000.
            holder.totalSpots.setText("00,000");
            holder.progressBar.setMax(1000);
            holder.spotsLeft.setText("0 spots left");
            holder.progressBar.setProgress(1000);
        }

        // Same rule as the prize pool: both first-prize amounts must be usable before either is
        // shown. Otherwise the text is an unformatted "0".
        if (repoMyContests.get(position).getFirstPrizeAmountInr() != null && !repoMyContests.get(position).getFirstPrizeAmountInr().equals("0") && !repoMyContests.get(position).getFirstPrizeAmountInr().isEmpty() && repoMyContests.get(position).getFirstPrizeAmount() != null && !repoMyContests.get(position).getFirstPrizeAmount().equals("0") && !repoMyContests.get(position).getFirstPrizeAmount().isEmpty()) {

            if(countryCode.equals("India")){
                double getamountInr = Double.parseDouble(repoMyContests.get(position).getFirstPrizeAmountInr());
                String valueInr = AdapterMyContest2.formatNumberIndia(getamountInr);
                holder.contestFirstPrize.setText(valueInr);
            }else {
                double getamountUsd = Double.parseDouble(repoMyContests.get(position).getFirstPrizeAmount());
                String valueUsd = AdapterMyContest2.formatNumberUsa(getamountUsd);
                holder.contestFirstPrize.setText(valueUsd);
            }
        } else {
            holder.contestFirstPrize.setText("0");
        }

        // The percentage is shown as sent, with "%" appended and no formatting; a missing, empty
        // or "0" value falls back to "0.01%".
        if (repoMyContests.get(position).getWinningUserPercentage() != null && !repoMyContests.get(position).getWinningUserPercentage().equals("0") && !repoMyContests.get(position).getWinningUserPercentage().isEmpty()) {
            holder.contestPercentage.setText(repoMyContests.get(position).getWinningUserPercentage() + "%");
        } else {
            holder.contestPercentage.setText("0.01%");
        }

        // Only null and "0" hide the team-limit row; the value is printed as sent after "Upto ".
        if (repoMyContests.get(position).getPerUserTeams() != null && !repoMyContests.get(position).getPerUserTeams().equals("0")) {
            holder.layoutUpto.setVisibility(View.VISIBLE);
            holder.contestUpto.setText("Upto "+repoMyContests.get(position).getPerUserTeams());
        } else {
            holder.layoutUpto.setVisibility(View.GONE);
        }

        holder.contesType.setText(repoMyContests.get(position).getContestType());


        // Rebinding replaces the row's click listener, so a recycled row reports the contest now
        // at its position.
        holder.bind(repoMyContests.get(position), onItemClickListener);

        //Contest my team adapter
        adapterMyContestTeam= new AdapterContestMyTeam2(context,repoMyContests.get(position).getTeams(),matchStatus,countryCode);
        // A new layout manager and team adapter are attached on every bind, so a recycled row does
        // not keep the teams of the contest it held before. The match status and country code are
        // passed down unchanged.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        holder.recyclerView.setAdapter(adapterMyContestTeam);
        adapterMyContestTeam.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, even though clearData guards against null.
        return repoMyContests.size();
    }

    /**
     * Looks up the child views once per inflated row; each bind then only sets values on these
     * references.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        TextView fixtureTitle,strikeOut,winningAmount,entryFee, totalSpots,spotsLeft, contestFirstPrize, contestPercentage,contestUpto, contesType;
        ImageView imgCoinstrike,imgCoinIcon,imgCoinfee;
        ProgressBar progressBar;
        RelativeLayout feeBtn;
        RecyclerView recyclerView;
        LinearLayout layoutUpto;
        LinearLayout strikeoutLayout,tooltipFirstPrize,tooltipPercentage,tooltipUpto,tooltipType;



        CustomViewHolder(View view) {
            super(view);

            mView = view;


            fixtureTitle = view.findViewById(R.id.fixturetitle);
            imgCoinstrike = view.findViewById(R.id.img_coin_entry);
            strikeOut = view.findViewById(R.id.strike_txt);
            strikeoutLayout = view.findViewById(R.id.hide_strikeout);
            winningAmount = view.findViewById(R.id.winning_amount);
            imgCoinIcon = view.findViewById(R.id.img_coin_icon);
            imgCoinfee = view.findViewById(R.id.img_coin_fee);
            entryFee = view.findViewById(R.id.entry_fee);
            progressBar = view.findViewById(R.id.PB_EntryProgress);
            totalSpots = view.findViewById(R.id.total_spots);
            spotsLeft = view.findViewById(R.id.spots_left);
            contestFirstPrize = view.findViewById(R.id.contest_firstprize);
            contestPercentage = view.findViewById(R.id.contest_percentage);
            contestUpto = view.findViewById(R.id.contest_upto);
             layoutUpto = view.findViewById(R.id.layout_upto);
             contesType = view.findViewById(R.id.contest_type);
            tooltipFirstPrize=view.findViewById(R.id.layout_firstprize);
            tooltipPercentage=view.findViewById(R.id.layout_percentage);
            tooltipUpto=view.findViewById(R.id.layout_upto);
            tooltipType=view.findViewById(R.id.layout_type);
            feeBtn=view.findViewById(R.id.feeBtn);
            recyclerView=view.findViewById(R.id.recyclerView);
        }


        /**
         * The lambda captures this row's contest and listener; the listener must be non-null when
         * the row is tapped.
         */
        void bind(final RepoMyContest match, final OnItemClickListener listener) {

            mView.setOnClickListener(v -> {
                listener.onItemClick(match);
            });
        }
    }


    /**
     * Always formats two decimals and then trims a trailing ".00", so whole amounts print without
     * decimals while 10.5 keeps "10.50". Grouping follows the en-IN locale. Cutting at the first
     * '.' works because this locale uses '.' as its decimal mark.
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
     * Same steps with US grouping: 2500 becomes "2,500.00" and then "2,500", 1234.5 becomes
     * "1,234.50", and 10.999 rounds to "11.00" and prints "11".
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



    /**
     * Callback that receives the RepoMyContest of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(RepoMyContest repoMyContest);
    }
}

/*
 * Shows a user's completed or abandoned matches as RecyclerView rows, one per RepoMyCompleted in a
 * caller-supplied list. onCreateViewHolder inflates a row and CustomViewHolder looks up its views
 * once; onBindViewHolder then fills every view from the item at that position and attaches the
 * click callback through bind. The countryCode string chosen at construction decides which prize
 * field is read, which number locale is used and which coin icon is shown. Because holders are
 * recycled, each conditional view is set to both visible and gone states on every bind, so no
 * state from an earlier row carries over.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoMyCompleted;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over a list it shares with the caller: the constructor keeps the given reference, so
 * changes made by either side are seen by the other.
 */
public class AdapterMyCompletedMatch extends RecyclerView.Adapter<AdapterMyCompletedMatch.CustomViewHolder> {

    private String countryCode;

    private List<RepoMyCompleted> repoMyCompleted;

    private Context context;
    /**
     * Receives the RepoMyCompleted of a row when that row is tapped; it is handed to each holder
     * during binding.
     */
    OnItemClickListener onItemClickListener;

    public AdapterMyCompletedMatch(Context context, List<RepoMyCompleted> repoMyCompleted, String countryCode, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoMyCompleted = repoMyCompleted;
        this.countryCode = countryCode;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Empties the shared list in place without notifying the RecyclerView, so a notify call is
     * needed before the rows disappear from the screen.
     */
    public void clearData() {
        if (repoMyCompleted != null) {
            repoMyCompleted.clear();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        view = layoutInflater.inflate(R.layout.item_mycompletedmatch, parent, false);

        return new CustomViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // All Glide loads use the adapter's Context rather than the parent's, so image requests
        // follow that Context's lifecycle.
        Glide.with(context).load(repoMyCompleted.get(position).getIconImage()).into(holder.matchIcon);

        // Each team picture is loaded twice, once into the normal view and once into its alpha
        // twin, so both layers show the same image.
        Glide.with(context).load(repoMyCompleted.get(position).getTeam1Picture()).into(holder.team1Image);
        Glide.with(context).load(repoMyCompleted.get(position).getTeam1Picture()).into(holder.team1ImageAlpha);
        Glide.with(context).load(repoMyCompleted.get(position).getTeam2Picture()).into(holder.team2Image);
        Glide.with(context).load(repoMyCompleted.get(position).getTeam2Picture()).into(holder.team2ImageAlpha);

        holder.tournamentName.setText(repoMyCompleted.get(position).getTournamentName());
        holder.team1name.setText(repoMyCompleted.get(position).getTeam1Name());
        holder.team2name.setText(repoMyCompleted.get(position).getTeam2Name());
        holder.team1ShortName.setText(repoMyCompleted.get(position).getTeam1ShortName());
        holder.team2ShortName.setText(repoMyCompleted.get(position).getTeam2ShortName());

        holder.matchDate.setText(repoMyCompleted.get(position).getCompletedDate());

        // A null or "0" team count hides the count and the separator dot. Any other string is
        // shown as-is with " Teams" appended, for example "3" becomes "3 Teams".
        if(repoMyCompleted.get(position).getTeamCount() == null || repoMyCompleted.get(position).getTeamCount().equals("0") ){
            holder.teamCount.setVisibility(View.GONE);
            holder.contestDot.setVisibility(View.GONE);
        }else {
            holder.teamCount.setVisibility(View.VISIBLE);
            holder.contestDot.setVisibility(View.VISIBLE);
            holder.teamCount.setText(repoMyCompleted.get(position).getTeamCount()+" Teams");
        }

        // This check runs after the team-count check and can hide the dot again, so the dot stays
        // visible only when both counts are present and not "0".
        if(repoMyCompleted.get(position).getContestCount() == null || repoMyCompleted.get(position).getContestCount().equals("0") ){
            holder.contestCount.setVisibility(View.GONE);
            holder.contestDot.setVisibility(View.GONE);
        }else {
            holder.contestCount.setVisibility(View.VISIBLE);
            holder.contestCount.setText(repoMyCompleted.get(position).getContestCount()+" Contest");
        }


        // The winnings row is shown only when both the INR and the other amount are non-null,
        // non-empty and not "0". The single test covers both currencies, so a row with only one of
        // them filled is hidden.
        if (repoMyCompleted.get(position).getFixtureWinningAmountInr() == null ||
                repoMyCompleted.get(position).getFixtureWinningAmountInr().isEmpty() || repoMyCompleted.get(position).getFixtureWinningAmountInr().equals("0")
                || repoMyCompleted.get(position).getFixtureWinningAmount() == null ||
                repoMyCompleted.get(position).getFixtureWinningAmount().isEmpty() || repoMyCompleted.get(position).getFixtureWinningAmount().equals("0")) {

            holder.lineIn.setVisibility(View.GONE);

        } else {

            holder.lineIn.setVisibility(View.VISIBLE);

            // Only the exact string "India" selects the INR field and Indian formatting; any other
            // country code, including a differently cased one, uses the other amount with US
            // formatting.
            if (countryCode.equals("India")) {
                if (repoMyCompleted.get(position).getFixtureWinningAmountInr() != null &&
                        !repoMyCompleted.get(position).getFixtureWinningAmountInr().equals("0")) {
                    // The amount string must be numeric, because Double.parseDouble throws
                    // NumberFormatException on any other text.
                    double getamountInr = Double.parseDouble(repoMyCompleted.get(position).getFixtureWinningAmountInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.winningAmount.setText(valueInr);
                } else {
                    holder.winningAmount.setText("0");
                }
                // The coin icon skips both Glide caches, so it is decoded again on every bind.
                Glide.with(context)
                        .load(R.drawable.rupees_coin)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.imgCoinicon);

            } else {
                if (repoMyCompleted.get(position).getFixtureWinningAmount()  != null &&
                        !repoMyCompleted.get(position).getFixtureWinningAmount().equals("0")) {
                    double getamountUsd = Double.parseDouble(repoMyCompleted.get(position).getFixtureWinningAmount());
                    String valueUsd =formatNumberUsa(getamountUsd);
                    holder.winningAmount.setText(valueUsd);
                } else {
                    holder.winningAmount.setText("0");
                }
                Glide.with(context)
                        .load(R.drawable.us_dollar_icon)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.imgCoinicon);
            }
        }

        // getMatchStatus must be non-null because equals is called on it. Only the exact value
        // "abonded" gives the red "Abandoned" label; every other status shows a grey "Completed"
        // label on a transparent background.
        if(repoMyCompleted.get(position).getMatchStatus().equals("abonded")){
            holder.completedStatus.setText("Abandoned");
            holder.completedStatus.setTextColor(Color.parseColor("#E50914"));
            holder.completedStatus.setBackgroundColor(Color.parseColor("#11E50914"));
        } else {
            holder.completedStatus.setText("Completed");
            holder.completedStatus.setTextColor(Color.parseColor("#6E6E73"));
            holder.completedStatus.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.bind(repoMyCompleted.get(position), onItemClickListener);
    }

    /**
     * Formats with the en-IN locale and exactly two decimals, then cuts off a trailing ".00", so
     * 250.0 becomes "250" while 250.5 stays "250.50".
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
     * Works the same way as the Indian formatter but uses US grouping: 2000.0 formats as
     * "2,000.00" and is trimmed to "2,000", while 1500.5 gives "1,500.50".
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
         * Reads the size of the shared list each time it is called, so a clearData or other change
         * to the list is reflected at the next layout.
         */
        @Override
        public int getItemCount() {
            return repoMyCompleted.size();
        }

        /**
         * Holds the row views, which are looked up once per inflated row instead of on every bind.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {
            public final View mView;

            ImageView matchIcon,team1Image, team1ImageAlpha,team2Image,
                    team2ImageAlpha, lineOut;
            TextView tournamentName, team1name, team2name,team1ShortName,team2ShortName,matchDate,teamCount,contestCount, winningAmount;
            ImageView imgCoinicon;
            TextView completedStatus,contestDot;
            LinearLayout lineIn;

            CustomViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                matchIcon = itemView.findViewById(R.id.match_icon);
                team1Image = itemView.findViewById(R.id.team1_picture);
                team1ImageAlpha = itemView.findViewById(R.id.team1_picture_alpha);
                team2Image = itemView.findViewById(R.id.team2_picture);
                team2ImageAlpha = itemView.findViewById(R.id.team2_picture_alpha);
                lineOut = itemView.findViewById(R.id.line_out);
                tournamentName = itemView.findViewById(R.id.tournament_name);
                team1name = itemView.findViewById(R.id.team1_name);
                team2name = itemView.findViewById(R.id.team2_name);
                team1ShortName = itemView.findViewById(R.id.team1_short_name);
                team2ShortName = itemView.findViewById(R.id.team2_short_name);

                matchDate = itemView.findViewById(R.id.matchDate);
                teamCount = itemView.findViewById(R.id.team_count);
                contestCount = itemView.findViewById(R.id.contest_count);
                winningAmount = itemView.findViewById(R.id.winning_amnt);
                imgCoinicon = itemView.findViewById(R.id.img_coin_icon);
                completedStatus = itemView.findViewById(R.id.completed_status);
                contestDot = itemView.findViewById(R.id.contest_dot);
                lineIn = itemView.findViewById(R.id.line_in);

            }

            /**
             * Replaces the row's click listener on each bind so a tap reports the item now bound,
             * not one bound to this recycled holder earlier.
             */
            void bind(final RepoMyCompleted match , final OnItemClickListener listener){
                mView.setOnClickListener(view -> listener.onItemClick(match));
            }

        }

    /**
     * Callback supplied by the screen hosting the list, called with the tapped match.
     */
    public interface OnItemClickListener {
        void onItemClick(RepoMyCompleted match);
    }
}

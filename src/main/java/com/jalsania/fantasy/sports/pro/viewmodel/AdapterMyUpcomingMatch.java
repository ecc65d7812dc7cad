/*
 * Feeds a RecyclerView with the user's upcoming matches. Each card shows the tournament, team
 * names and logos, lineup status, team and contest counts, and a start-time display. The start
 * time is derived as in AdapterMyMatches: the server-to-match gap, less the time since this
 * adapter was built, becomes either a day label with a clock time or, for a match later today, a
 * per-second CountDownTimer kept on the holder. Binding cancels any timer already on the holder
 * before deciding, and recycling cancels it when the row scrolls away.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoMyUpcoming;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdapterMyUpcomingMatch extends RecyclerView.Adapter<AdapterMyUpcomingMatch.CustomViewHolder> {

    private Context context;
    /**
     * This is the caller's list held by reference, so clearing it here also empties the caller's
     * copy.
     */
    private List<RepoMyUpcoming> repoMyUpcomings;
    OnItemClickListener onItemClickListener;
    // When the server's dates arrived; every gap counts down from here
    private final long loadedAt = System.currentTimeMillis();

    public AdapterMyUpcomingMatch(Context context, List<RepoMyUpcoming> modelUpcomingMatches, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoMyUpcomings = modelUpcomingMatches;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Nothing here notifies the RecyclerView, so the caller must do it after clearing.
     */
    public void clearData() {
        if (repoMyUpcomings != null) {
            repoMyUpcomings.clear();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoMyUpcoming repoMyUpcoming);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View mView = layoutInflater.inflate(R.layout.item_myupcomingmatch, parent,false);
        return new CustomViewHolder(mView);
    }

    @Override
    public void onViewRecycled(CustomViewHolder holder) {
        super.onViewRecycled(holder);
        // This only cancels: the field keeps the stopped timer, and the next bind cancels it again
        // harmlessly before replacing it.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // Glide loads on every bind, and each team logo goes into both its plain view and its
        // alpha view.
        Glide.with(context).load(repoMyUpcomings.get(position).getIconImage()).into(holder.matchIcon);

        Glide.with(context).load(repoMyUpcomings.get(position).getTeam1Picture()).into(holder.team1Image);
        Glide.with(context).load(repoMyUpcomings.get(position).getTeam1Picture()).into(holder.team1ImageAlpha);

        Glide.with(context).load(repoMyUpcomings.get(position).getTeam2Picture()).into(holder.team2Image);
        Glide.with(context).load(repoMyUpcomings.get(position).getTeam2Picture()).into(holder.team2ImageAlpha);

        holder.tournamentName.setText(repoMyUpcomings.get(position).getTournamentName());

        holder.team1name.setText(repoMyUpcomings.get(position).getTeam1Name());
        holder.team2name.setText(repoMyUpcomings.get(position).getTeam2Name());

        holder.team1ShortName.setText(repoMyUpcomings.get(position).getTeam1ShortName());
        holder.team2ShortName.setText(repoMyUpcomings.get(position).getTeam2ShortName());

        // Only the exact string no shows lineIn; any other non-null value, empty included, shows
        // lineOut, and a null value throws here.
        if (repoMyUpcomings.get(position).getLineupOut().equals("no")){

            holder.lineIn.setVisibility(View.VISIBLE);
            holder.lineOut.setVisibility(View.GONE);

        }else {

            holder.lineIn.setVisibility(View.GONE);
            holder.lineOut.setVisibility(View.VISIBLE);

        }

        // Both strings must match this pattern, and both are parsed in the device zone so the zone
        // cancels in the difference. On ParseException the stack trace is printed, and the timer
        // views keep whatever state an earlier bind or the layout gave them.
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        String dateString1 = repoMyUpcomings.get(position).getServerDate();
        String dateString2 = repoMyUpcomings.get(position).getMatchDate();

        Date date1, date2;

        try
        {

            date1 = originalDateFormat.parse(dateString1);
            date2 = originalDateFormat.parse(dateString2);

            long dateDifference = date2.getTime() - date1.getTime();

            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(dateDifference);

            // Cancelling first stops a reused holder from ticking another match's countdown into
            // dateTimer.
            if (holder.countDownTimer != null){
                holder.countDownTimer.cancel();
            }

            // Example: server 18:00:00 and match 19:15:30 give 4,530,000 ms; 5 s after the adapter
            // was built the countdown starts at 4,525,000 ms.
            long diffMilliseconds = diffSeconds * 1000 - (System.currentTimeMillis() - loadedAt);

            DateFormat formatter = new SimpleDateFormat("h:mm a");

            // isToday is judged on this device-clock instant, so a match that started earlier
            // today still takes the countdown branch.
            Long endDate = System.currentTimeMillis() + diffMilliseconds;

            // With day resolution in an English locale, this yields "Today", "Tomorrow" or "In N
            // days".
            CharSequence dateTime = DateUtils.getRelativeTimeSpanString(endDate, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            String dateTime2 = dateTime + ", " + formatter.format(endDate);

            holder.matchTime.setText(dateTime2);

            holder.dateTimer.setVisibility(View.VISIBLE);
            holder.matchTime.setVisibility(View.VISIBLE);
            holder.matchTime2.setVisibility(View.VISIBLE);

            String matchTimeText = holder.matchTime.getText().toString();

            // For another day, the day label goes to dateTimer2 and the clock time to matchTime2.
            // The comma searched for always exists, because the label was built with ", ".
            if (!DateUtils.isToday(endDate)){

                holder.timer1.setVisibility(View.GONE);
                holder.timer2.setVisibility(View.VISIBLE);

                String replacetextdate = matchTimeText.substring(matchTimeText.lastIndexOf(",") + 1);
                String finalTimer = matchTimeText.substring(0, matchTimeText.indexOf(","));

                holder.dateTimer2.setText(finalTimer);
                holder.matchTime2.setText(replacetextdate);

            }else {

                holder.timer1.setVisibility(View.VISIBLE);
                holder.timer2.setVisibility(View.GONE);

                // A zero or negative duration finishes at once and shows Entry Over! with both
                // clock labels hidden.
                holder.countDownTimer = new CountDownTimer(diffMilliseconds, 1000){

                    @Override
                    public void onTick(long l) {

                        // Example: 4,525,000 ms is 4525 s, giving hours 1, minutes 75 - 60 = 15
                        // and seconds 4525 - 4500 = 25, shown as 01h 15m 25s.
                        long hours = TimeUnit.MILLISECONDS.toHours(l);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(hours);
                        long second = TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l));

                        // Shorter formats drop leading zero units, and a final tick with under one
                        // second left shows Entry Over! before onFinish runs.
                        if (hours > 0){

                            String timeString = String.format("%02dh %02dm %02ds", hours, minutes, second);
                            holder.dateTimer.setText(timeString);

                        } else if (minutes > 0){

                            String timeString = String.format("%02dm %02ds", minutes, second);
                            holder.dateTimer.setText(timeString);

                        }else {

                            if (second > 0) {

                                String timeString = String.format("%02ds", second);
                                holder.dateTimer.setText(timeString);

                            } else {
                                holder.dateTimer.setText("Entry Over!");
                            }

                        }
                    }

                    @Override
                    public void onFinish() {

                        // Both clock-time labels are hidden when the countdown ends; the next bind
                        // makes them visible again.
                        holder.dateTimer.setText("Entry Over!");
                        holder.matchTime.setVisibility(View.GONE);
                        holder.matchTime2.setVisibility(View.GONE);

                    }
                }.start();

            }

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // The counts are appended to fixed suffixes, so 3 shows as 3 Teams and 3 Contest.
        holder.teamCount.setText(repoMyUpcomings.get(position).getTeamCount() + " Teams");
        holder.countestCount.setText(repoMyUpcomings.get(position).getContestCount() + " Contest");

        // The click listener is set again on each bind, so a reused holder reports the item now at
        // this position.
        holder.bind(repoMyUpcomings.get(position), onItemClickListener);

    }

    @Override
    public int getItemCount() {
        return repoMyUpcomings.size();
    }

    /**
     * Caches one card's view lookups plus the CountDownTimer currently writing into dateTimer, if
     * there is one.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder{

        public final View mView;
        ImageView matchIcon, team1Image, team1ImageAlpha, team2Image, team2ImageAlpha;
        TextView tournamentName, team1name, team2name, team1ShortName, team2ShortName;
        TextView dateTimer, matchTime;
        TextView dateTimer2, matchTime2;
        TextView teamCount, countestCount;
        LinearLayout timer1, timer2;
        LinearLayout lineIn;
        ImageView lineOut;
        LinearLayout cardClick;
        CountDownTimer countDownTimer;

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

            dateTimer = itemView.findViewById(R.id.datetimer);
            matchTime = itemView.findViewById(R.id.matchTime);
            dateTimer2 = itemView.findViewById(R.id.datetimer2);
            matchTime2 = itemView.findViewById(R.id.matchTime2);

            teamCount = itemView.findViewById(R.id.team_count);
            countestCount = itemView.findViewById(R.id.contest_count);

            timer1 = itemView.findViewById(R.id.timer1);
            timer2 = itemView.findViewById(R.id.timer2);

            lineIn = itemView.findViewById(R.id.line_in);

            cardClick = itemView.findViewById(R.id.card_click);

        }

        void bind(RepoMyUpcoming matches, OnItemClickListener onItemClickListener) {
            mView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(matches);
            });
        }
    }
}

/*
 * Feeds a RecyclerView with one card per joined match, choosing for each row between a completed
 * label, a live marker and an upcoming schedule. For upcoming rows it takes the gap between the
 * server timestamp and the match timestamp, both parsed with the same pattern. It shortens that
 * gap by the time elapsed since the adapter was built. The result is shown either as a day label
 * with a clock time or, for a match later today, as a per-second countdown. Each holder owns at
 * most one CountDownTimer, which binding and recycling cancel so a reused row never ticks another
 * match's clock.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoMyMatch;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdapterMyMatches extends RecyclerView.Adapter<AdapterMyMatches.CustomViewHolder> {

    private Context context;
    /**
     * This is the caller's list held by reference, not a copy, so clearData empties it in place
     * and getItemCount reads its current size.
     */
    private List<RepoMyMatch> repoMyMatches;
    OnItemClickListener onItemClickListener;
    // When the server's dates arrived; every gap counts down from here
    private final long loadedAt = System.currentTimeMillis();

    public AdapterMyMatches(Context context, List<RepoMyMatch> repoMyMatches, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoMyMatches = repoMyMatches;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Empties the shared list without notifying the RecyclerView, so the caller must notify the
     * adapter afterwards.
     */
    public void clearData() {
        if (repoMyMatches != null) {
            repoMyMatches.clear();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoMyMatch models);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View mView = layoutInflater.inflate(R.layout.item_mymatch, parent,false);
        return new CustomViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // The status must be non-null, since equals is called on it; any value other than
        // completed or upcoming falls to the last branch and is shown as live.
        if (repoMyMatches.get(position).getMatchStatus().equals("completed")){

            holder.completeTxt.setText("Completed");
            holder.completeTxt.setVisibility(View.VISIBLE);
            holder.liveTxt.setVisibility(View.GONE);
            holder.timer1.setVisibility(View.GONE);
            holder.timer2.setVisibility(View.GONE);

        }else if (repoMyMatches.get(position).getMatchStatus().equals("upcoming")){

            holder.liveTxt.setVisibility(View.GONE);
            holder.completeTxt.setVisibility(View.GONE);
            holder.completeTxt.setText("Upcoming");
            holder.timer1.setVisibility(View.VISIBLE);
            holder.timer2.setVisibility(View.VISIBLE);

            // Both timestamps are parsed in the device's default time zone, so the zone cancels
            // out of their difference. A string that does not match throws ParseException, and the
            // row keeps the timer views made visible just above.
            SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            String dateString1 = repoMyMatches.get(position).getServerDate();
            String dateString2 = repoMyMatches.get(position).getMatchDate();

            Date date1, date2;

            try
            {

                date1 = originalDateFormat.parse(dateString1);
                date2 = originalDateFormat.parse(dateString2);

                long dateDifference = date2.getTime() - date1.getTime();

                // Truncating to whole seconds and multiplying back below drops any sub-second
                // milliseconds.
                long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(dateDifference);

                // A reused holder may still run the previous row's timer; without this cancel,
                // that timer would keep writing its countdown into these same views.
                if (holder.countDownTimer != null){
                    holder.countDownTimer.cancel();
                }

                // Both dates are fixed snapshots, so time already spent since the adapter was
                // built is subtracted. Example: server 10:00:00 and match 12:30:00 give 9,000,000
                // ms; 60 s after construction this is 9,000,000 - 60,000 = 8,940,000 ms.
                long diffMilliseconds = diffSeconds * 1000 - (System.currentTimeMillis() - loadedAt);

                DateFormat formatter = new SimpleDateFormat("h:mm a");

                // This is the match start on the device clock; it lies in the past once the match
                // has begun.
                Long endDate = System.currentTimeMillis() + diffMilliseconds;

                // With day resolution, the label reads like "Today", "Tomorrow" or "In 3 days" in
                // English.
                CharSequence dateTime = DateUtils.getRelativeTimeSpanString(endDate, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

                String dateTime2 = dateTime + ", " + formatter.format(endDate);

                holder.matchTime.setText(dateTime2);

                holder.dateTimer.setVisibility(View.VISIBLE);
                holder.matchTime.setVisibility(View.VISIBLE);
                holder.matchTime2.setVisibility(View.VISIBLE);

                String matchTimeText = holder.matchTime.getText().toString();

                // Text before the first comma goes to dateTimer2 and text after the last comma
                // goes to matchTime2. "Tomorrow, 7:30 PM" gives "Tomorrow" and " 7:30 PM", keeping
                // the leading space.
                if (!DateUtils.isToday(endDate)){

                    // The split always finds a comma, because the label was built with ", " just
                    // above.
                    holder.timer1.setVisibility(View.GONE);
                    holder.timer2.setVisibility(View.VISIBLE);

                    String replacetextdate = matchTimeText.substring(matchTimeText.lastIndexOf(",") + 1);
                    String finalTimer = matchTimeText.substring(0, matchTimeText.indexOf(","));

                    holder.dateTimer2.setText(finalTimer);
                    holder.matchTime2.setText(replacetextdate);

                }else {

                    // A same-day match gets a ticking countdown in dateTimer instead of the static
                    // day label.
                    holder.timer1.setVisibility(View.VISIBLE);
                    holder.timer2.setVisibility(View.GONE);

                    // Ticks once a second for diffMilliseconds. A zero or negative duration, as
                    // for a match that started earlier today, goes straight to onFinish and shows
                    // Entry Over!.
                    holder.countDownTimer = new CountDownTimer(diffMilliseconds, 1000){

                        @Override
                        public void onTick(long l) {

                            // Splits the remaining time into units. Example: 8,940,000 ms gives
                            // hours 2, minutes 149 - 120 = 29 and seconds 8940 - 8940 = 0, shown
                            // as 02h 29m 00s.
                            long hours = TimeUnit.MILLISECONDS.toHours(l);
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(hours);
                            long second = TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l));

                            // Leading zero units are dropped, so under an hour only minutes and
                            // seconds show. A last tick with under one second left already reads
                            // Entry Over!.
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

                            // Both clock-time labels are hidden when the countdown ends; the next
                            // upcoming bind of this holder makes them visible again.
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

        }else {

            holder.liveTxt.setVisibility(View.VISIBLE);
            holder.completeTxt.setVisibility(View.GONE);
            holder.timer1.setVisibility(View.GONE);
            holder.timer2.setVisibility(View.GONE);

        }

        holder.team1shortname.setText(repoMyMatches.get(position).getTeam1ShortName());
        holder.team2shortname.setText(repoMyMatches.get(position).getTeam2ShortName());

        // Glide loads on every bind, and each team logo goes into both its plain view and its
        // alpha view.
        Glide.with(context).load(repoMyMatches.get(position).getTeam1Picture()).into(holder.team1picture);
        Glide.with(context).load(repoMyMatches.get(position).getTeam2Picture()).into(holder.team2picture);

        Glide.with(context).load(repoMyMatches.get(position).getTeam1Picture()).into(holder.team1alphapicture);
        Glide.with(context).load(repoMyMatches.get(position).getTeam2Picture()).into(holder.team2alphapicture);

        // The click listener is replaced on each bind, so a reused holder reports the match now at
        // its position.
        holder.bind(repoMyMatches.get(position), onItemClickListener);

    }

    /**
     * Stops and drops the timer when the row leaves the screen, so no ticks reach a detached or
     * reassigned view.
     */
    @Override
    public void onViewRecycled(CustomViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return repoMyMatches.size();
    }

    /**
     * Caches one card's view lookups plus the single CountDownTimer that may be writing into
     * dateTimer.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        TextView team1shortname;
        TextView team2shortname;
        TextView completeTxt;
        LinearLayout liveTxt;
        TextView dateTimer;
        TextView dateTimer2;
        TextView matchTime;
        TextView matchTime2;
        private ImageView team1picture;
        private ImageView team2picture;
        private ImageView team1alphapicture;
        private ImageView team2alphapicture;
        LinearLayout timer1;
        LinearLayout timer2;
        CardView cardClick;
        /**
         * Stays null until a same-day upcoming row is bound, and is set back to null on recycle.
         */
        CountDownTimer countDownTimer;

        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            team1shortname = itemView.findViewById(R.id.team1_short_name);
            team2shortname = itemView.findViewById(R.id.team2_short_name);
            completeTxt = itemView.findViewById(R.id.complete_txt);
            liveTxt = itemView.findViewById(R.id.live_txt);
            team1picture = itemView.findViewById(R.id.team1_picture);
            team2picture = itemView.findViewById(R.id.team2_picture);
            team1alphapicture = itemView.findViewById(R.id.team1_picture_alpha);
            team2alphapicture = itemView.findViewById(R.id.team2_picture_alpha);
            cardClick = itemView.findViewById(R.id.card_click);
            timer1 = itemView.findViewById(R.id.timer1);
            timer2 = itemView.findViewById(R.id.timer2);
            dateTimer = itemView.findViewById(R.id.datetimer);
            dateTimer2 = itemView.findViewById(R.id.datetimer2);
            matchTime = itemView.findViewById(R.id.matchTime);
            matchTime2 = itemView.findViewById(R.id.matchTime2);
        }

        public void bind(RepoMyMatch models, OnItemClickListener onItemClickListener) {

            mView.setOnClickListener(view -> {

                onItemClickListener.onItemClick(models);

            });
        }
    }

}

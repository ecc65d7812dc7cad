/*
 * Shows upcoming matches in a RecyclerView, one row per RepoUpcomingMatch, and passes a tapped
 * row's match to the OnItemClickListener given at construction. Each bind loads the match icon and
 * both team pictures with Glide, fills in the names and the lineup indicator, and works out the
 * time left as the gap between the record's server date and match date, less the time since the
 * adapter was built. A match on a later day shows a day label and a clock time. A match today gets
 * a per-holder CountDownTimer, which onViewRecycled cancels and which is also cancelled before a
 * successful rebind replaces it.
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
import com.jalsania.fantasy.sports.pro.repository.RepoUpcomingMatch;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every row is bound from the shared list by position, so the list's size is also the row count.
 */
public class AdapterUpcomingMatches extends RecyclerView.Adapter< AdapterUpcomingMatches.CustomViewHolder > {
    //data source
    private List<RepoUpcomingMatch> modelUpcomingMatches;
    /**
     * Used only as the Glide host when the row images are loaded.
     */
    private Context context;
    /**
     * Handed to each holder's bind, so every row reports to this same listener.
     */
    OnItemClickListener onItemClickListener ;
    // When the server's dates arrived; every gap counts down from here
    private final long loadedAt = System.currentTimeMillis();


    //pass our data in constructor
    public AdapterUpcomingMatches(Context context, List<RepoUpcomingMatch> modelUpcomingMatches , OnItemClickListener onItemClickListener ) {
        // The list reference is stored, not copied, so clearData and later changes act on the
        // caller's list.
        this.context = context;
        this.modelUpcomingMatches = modelUpcomingMatches;
        this.onItemClickListener = onItemClickListener;
    }

    public void clearData() {

        // Empties the shared list in place; after this getItemCount returns 0 until items are
        // added again.
        if (modelUpcomingMatches != null ){
            modelUpcomingMatches.clear(); }



    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false lets RecyclerView attach the row itself; attaching here would add it
        // twice.
        View view = layoutInflater.inflate(R.layout.item_upcomingmatch, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterUpcomingMatches.CustomViewHolder holder, final int position) {

        Glide.with(context).load(modelUpcomingMatches.get(position).getIconImage()).into( holder.matchIcon);
        Glide.with(context).load(modelUpcomingMatches.get(position).getTeam1Picture()).into(holder.team1Image);
        // Each team picture is loaded twice, into the plain view and into its alpha twin.
        Glide.with(context).load(modelUpcomingMatches.get(position).getTeam1Picture()).into(holder.team1ImageAlpha);
        Glide.with(context).load(modelUpcomingMatches.get(position).getTeam2Picture()).into(holder.team2Image);
        Glide.with(context).load(modelUpcomingMatches.get(position).getTeam2Picture()).into(holder.team2ImageAlpha);

        holder.tournamentName.setText(modelUpcomingMatches.get(position).getTournamentName());
        holder.team1name.setText(modelUpcomingMatches.get(position).getTeam1Name());
        holder.team2name.setText(modelUpcomingMatches.get(position).getTeam2Name());

        holder.team1ShortName.setText(modelUpcomingMatches.get(position).getTeam1ShortName());
        holder.team2ShortName.setText(modelUpcomingMatches.get(position).getTeam2ShortName());

        // Only the exact value "no" shows lineIn; any other value shows lineOut instead.
        if(modelUpcomingMatches.get(position).getLineupOut().equals("no")) {
            holder.lineIn.setVisibility(View.VISIBLE);
            holder.lineOut.setVisibility(View.GONE);
        } else {
            holder.lineIn.setVisibility(View.GONE);
            holder.lineOut.setVisibility(View.VISIBLE);
        }




        // Create a SimpleDateFormat object with the desired date format
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // Specify the date strings
        String dateString1 = modelUpcomingMatches.get(position).getServerDate() ;
        // Both strings are parsed with the same pattern and the device's default zone, so only
        // their difference counts.
        String dateString2 = modelUpcomingMatches.get(position).getMatchDate() ;

        // Parse the date strings into Date objects
        try {
            Date date1 = originalDateFormat.parse(dateString1);
            Date date2 = originalDateFormat.parse(dateString2);

            // Calculate the difference in milliseconds
            long differenceInMillis = date2.getTime() - date1.getTime();

            // Convert the difference to whole seconds
            long timeDifferenceMillis = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis);



            // Cancel any existing timer for the current item
            if (holder.countDownTimer != null) {
                // A recycled holder may still have a timer from its previous row, and that timer
                // would keep writing into this row's dateTimer.
                holder.countDownTimer.cancel();
            }





            // This is the gap in whole seconds turned back into milliseconds, less the time since
            // the list arrived. For example, server 12:00:00 and match 14:30:15 give 9,015 s,
            // which is 9,015,000 ms on arrival.
            long time = timeDifferenceMillis * 1000 - (System.currentTimeMillis() - loadedAt);
            // A 12-hour clock with an AM/PM marker, such as "2:30 PM".
            DateFormat sdf = new SimpleDateFormat("h:mm a");
            // This places the match on the device's clock, so the relative text and isToday are
            // measured against local time.
            long epochMillis = System.currentTimeMillis() + time;


            String relativeTime = "";
            // This is 86,400,000, which still fits in an int before it is widened to long.
            final long DAY_IN_MS = 1000 * 60 * 60 * 24;

            // With a one-day minimum resolution the text is day-level, such as "Today", "Tomorrow"
            // or "In 3 days". The ", h:mm a" suffix gives "Tomorrow, 2:30 PM", and the branches
            // below split that text.
            relativeTime = DateUtils.getRelativeTimeSpanString(
                    epochMillis,
                    System.currentTimeMillis(),
                    DAY_IN_MS,
                    DateUtils.FORMAT_ABBREV_RELATIVE).toString()
                    + ", " +  sdf.format (epochMillis);


            String dateTime = relativeTime;
            holder.matchTime.setText(dateTime);
            // An earlier onFinish on a recycled holder may have hidden these views, so they are
            // shown again on every successful bind.
            holder.dateTimer.setVisibility(View.VISIBLE);
            holder.matchTime.setVisibility(View.VISIBLE);
            holder.matchTime2.setVisibility(View.VISIBLE);





            // This reads back the relativeTime just set, which has the form "label, time".
            String message = holder.matchTime.getText().toString();

            // A match on a later day shows its day and time; a match today gets the countdown.
            if (!DateUtils.isToday(epochMillis)) {
                holder.timer1.setVisibility(View.GONE);
                holder.timer2.setVisibility(View.VISIBLE);

                // For "Tomorrow, 2:30 PM" this gives " 2:30 PM" with a leading space, and the next
                // line gives "Tomorrow".
                String replacetextdate = message.substring(message.lastIndexOf(",") + 1);
                String replacetextdate2 = message.substring(0, message.indexOf(","));
                holder.dateTimer2.setText(replacetextdate2);
                holder.matchTime2.setText(replacetextdate);

            } else {

                // A match earlier today gives a negative time, and CountDownTimer.start then goes
                // straight to onFinish.
                holder.timer1.setVisibility(View.VISIBLE);
                holder.timer2.setVisibility(View.GONE);



                // The countdown starts from the time left at bind time and ticks once a
                // second.
                holder.countDownTimer = new CountDownTimer(time, 1000) { // Adjust the interval as needed
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Calculate the time difference
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        // Minutes and seconds are the leftovers after whole hours and minutes. For
                        // 9,015,000 ms this gives 2 h, 150 − 120 = 30 m and 9,015 − 9,000 = 15 s,
                        // which shows as "02h 30m 15s".
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                        // Update the TextView with the formatted time
                        if (hours > 0) {
                            holder.dateTimer.setText(String.format("%02dh %02dm %02ds", hours, minutes, seconds));
                        } else if (minutes > 0) {
                            holder.dateTimer.setText(String.format("%02dm %02ds", minutes, seconds));
                        } else if (seconds > 0) {
                            holder.dateTimer.setText(String.format("%02ds", seconds));
                        } else {
                            // A tick that falls under one second already shows the end text.
                            holder.dateTimer.setText("Entry Over!");
                        }
                    }

                    @Override
                    public void onFinish() {

                        // Timer has finished
                        holder.dateTimer.setText("Entry Over!");

                        // Once entry is over, only the end text stays visible; the next bind shows
                        // these views again.
                        holder.matchTime.setVisibility(View.GONE);
                        holder.matchTime2.setVisibility(View.GONE);

                    }
                }.start();



            }




        } catch (ParseException e) {
            // After a parse failure, the time views keep whatever the holder showed before, and
            // the click listener below is still bound.
            e.printStackTrace();
        }



        // Set up click listener for the item
        holder.bind(modelUpcomingMatches.get(position), onItemClickListener);

    }

    @Override
    public void onViewRecycled(CustomViewHolder holder) {
        super.onViewRecycled(holder);
        // Nulling the timer means the next bind has nothing old to cancel, and no timer runs on a
        // view that is sitting in the pool.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return modelUpcomingMatches.size();
    }

    // Custom ViewHolder class

    class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the root row view, and it is the tap target set in bind.
         */
        public final View mView;
        /**
         * This holds at most one timer per holder, and it is replaced on each bind of a match that
         * falls today.
         */
        CountDownTimer countDownTimer;

        ImageView matchIcon, team1Image, team1ImageAlpha, team2Image, team2ImageAlpha, lineOut;
        TextView tournamentName, team1name, team2name, team1ShortName, team2ShortName, dateTimer, matchTime, dateTimer2, matchTime2;
        LinearLayout timer1, timer2, lineIn;

        //init Views
        CustomViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;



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

            timer1 = itemView.findViewById(R.id.timer1);
            timer2 = itemView.findViewById(R.id.timer2);
            lineIn = itemView.findViewById(R.id.line_in);






        }


        /**
         * Each bind replaces the earlier listener, so a reused row reports the match it shows now.
         */
        void bind(RepoUpcomingMatch model, OnItemClickListener listener) {
            mView.setOnClickListener(v->    listener.onItemClick(model));
        }
    }

    // interface

    public interface OnItemClickListener {
        /**
         * This receives the record from the row that was tapped.
         */
        void onItemClick(RepoUpcomingMatch repoUpcomingMatch);
    }


}

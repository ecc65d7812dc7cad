/*
 * Shows the user's live matches as RecyclerView rows, filling each row from a RepoMyLiveMatch.
 * Glide loads the match icon and team pictures, text views get the tournament, team names and
 * counts, and the lineup flag switches between two indicator views. A tap on a row passes that
 * match to the listener given to the constructor. When each view holder is created, it also reads
 * the stored country from the "SaveUserPreferences" preferences, using the adapter's context.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.repository.RepoMyLiveMatch;

import java.util.List;

public class AdapterMyLiveMatch extends RecyclerView.Adapter<AdapterMyLiveMatch.CustomViewHolder> {

    /**
     * Held by reference, not copied, so clearData also empties the caller's list.
     */
    private List<RepoMyLiveMatch> repoMyLiveMatche;
    private Context context;
    private String countryCode;
    OnItemClickListener onItemClickListener;

    public AdapterMyLiveMatch(Context context,List<RepoMyLiveMatch> repoMyLiveMatche,String countryCode,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoMyLiveMatche = repoMyLiveMatche;
        this.countryCode = countryCode;
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Clears the shared list without notifying the adapter, so the caller must notify it
     * afterwards for the rows to go away.
     */
    public void clearData() {
        if (repoMyLiveMatche != null) {
            repoMyLiveMatche.clear();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());


        View view = layoutInflater.inflate(R.layout.item_mylivematch, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        // Glide loads each image asynchronously into its view; each team picture goes into both
        // its normal and its alpha image view.
        Glide.with(context).load(repoMyLiveMatche.get(position).getIconImage()).into(holder.matchIcon);
        Glide.with(context).load(repoMyLiveMatche.get(position).getTeam1Picture()).into(holder.team1Image);
        Glide.with(context).load(repoMyLiveMatche.get(position).getTeam1Picture()).into(holder.team1ImageAlpha);
        Glide.with(context).load(repoMyLiveMatche.get(position).getTeam2Picture()).into(holder.team2Image);
        Glide.with(context).load(repoMyLiveMatche.get(position).getTeam2Picture()).into(holder.team2ImageAlpha);
        holder.tournamentName.setText(repoMyLiveMatche.get(position).getTournamentName());
        holder.team1name.setText(repoMyLiveMatche.get(position).getTeam1Name());
        holder.team2name.setText(repoMyLiveMatche.get(position).getTeam2Name());
        holder.team1ShortName.setText(repoMyLiveMatche.get(position).getTeam1ShortName());
        holder.team2ShortName.setText(repoMyLiveMatche.get(position).getTeam2ShortName());

        // Counts are appended as sent with no pluralising, so a count of 1 still reads "1 Teams"
        // and "1 Contest".
        holder.teamCount.setText(repoMyLiveMatche.get(position).getTeamCount()+" Teams");
        holder.contestCount.setText(repoMyLiveMatche.get(position).getContestCount()+" Contest");

        // Only the exact text "no" shows the lineup-pending view; any other value shows the
        // lineup-out image instead, and a null flag throws here.
        if(repoMyLiveMatche.get(position).getLineupOut().equals("no")){

            holder.lineIn.setVisibility(View.VISIBLE);
            holder.lineOut.setVisibility(View.GONE);
        }else {

            holder.lineIn.setVisibility(View.GONE);
            holder.lineOut.setVisibility(View.VISIBLE);
        }

        // Rebinding replaces the click listener, so a recycled row reports the match now at its
        // position.
        holder.bind(repoMyLiveMatche.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null here.
        return repoMyLiveMatche.size();
    }

    /**
     * A non-static inner class, so its constructor can reach the adapter's context for the
     * preferences lookup.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView matchIcon, team1Image, team2Image,team1ImageAlpha,team2ImageAlpha,lineOut;
        TextView tournamentName, team1name, team2name, team1ShortName, team2ShortName, matchDate, teamCount,contestCount,winningAmount;
        ImageView imgCoinicon;
        TextView completedStatus;
        String str_countryCode;
        LinearLayout lineIn;


        CustomViewHolder(View view) {
            super(view);

            mView = view;

            matchIcon = view.findViewById(R.id.match_icon);
            team1Image = view.findViewById(R.id.team1_picture);
            team1ImageAlpha = view.findViewById(R.id.team1_picture_alpha);
            team2Image = view.findViewById(R.id.team2_picture);
            team2ImageAlpha=view.findViewById(R.id.team2_picture_alpha);
            lineOut=view.findViewById(R.id.line_out);
            tournamentName = view.findViewById(R.id.tournament_name);
            team1name = view.findViewById(R.id.team1_name);
            team2name = view.findViewById(R.id.team2_name);
            team1ShortName = view.findViewById(R.id.team1_short_name);
            team2ShortName = view.findViewById(R.id.team2_short_name);
            matchDate = view.findViewById(R.id.matchDate);
            teamCount = view.findViewById(R.id.team_count);
            contestCount = view.findViewById(R.id.contest_count);
            winningAmount = view.findViewById(R.id.winning_amnt);
            imgCoinicon = view.findViewById(R.id.img_coin_icon);
            completedStatus = view.findViewById(R.id.completed_status);
            lineIn= view.findViewById(R.id.line_in);

            // A new preferences helper is built for each inflated row. The country is read once at
            // creation and kept with the holder, not refreshed when the row is rebound.
            SharedPreferencesHelper pref = new SharedPreferencesHelper(context, "SaveUserPreferences");
             str_countryCode=pref.getStringPreference("country");
        }


        void bind(final RepoMyLiveMatch match, final OnItemClickListener listener) {

            // The lambda captures this row's match and listener; the listener must be non-null
            // when the row is tapped.
            mView.setOnClickListener(v -> {
                listener.onItemClick(match);
            });
        }
    }

    /**
     * Callback that receives the RepoMyLiveMatch of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(RepoMyLiveMatch repoMyLiveMatch);
    }
}

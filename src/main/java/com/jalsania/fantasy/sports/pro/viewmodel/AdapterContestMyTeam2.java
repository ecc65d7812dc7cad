/*
 * Shows one row per RepoMyTeam, each holding a single TextView filled with the team's value.
 * RecyclerView calls onCreateViewHolder to inflate item_mycontestteam2 rows, then onBindViewHolder
 * to copy the value at each position into the row, and getItemCount reads the size of the stored
 * list.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoMyTeam;

import java.util.List;

public class AdapterContestMyTeam2 extends RecyclerView.Adapter<AdapterContestMyTeam2.CustomViewHolder> {

    private final Context context;
    /**
     * The list the caller passed in, kept by reference, so changes the caller makes to it show up
     * here on the next bind.
     */
    private List<RepoMyTeam> repoMyTeams;
    String matchStatus,countryCode;

    public AdapterContestMyTeam2(Context context,List<RepoMyTeam> repoMyTeams,String matchStatus,String countryCode) {

        this.context = context;
        this.repoMyTeams = repoMyTeams;
        this.matchStatus = matchStatus;
        this.countryCode = countryCode;

    }
    /**
     * Empties the stored list in place, which also empties the caller's list. The RecyclerView is
     * not notified here, so the caller has to request a refresh afterwards.
     */
    public void clearData() {
        if (repoMyTeams != null) {
            repoMyTeams.clear();
        }
    }

    @Override
    public AdapterContestMyTeam2.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view =  layoutInflater.inflate(R.layout.item_mycontestteam2, parent, false);
        return new AdapterContestMyTeam2.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterContestMyTeam2.CustomViewHolder holder, final int position) {

        // The team value goes into the view looked up as team_name in the holder.
        holder.teamValue.setText(repoMyTeams.get(position).getTeamValue());

    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the list passed to the constructor must not be null.
        return repoMyTeams.size();
    }
    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        TextView teamValue;


        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            teamValue = itemView.findViewById(R.id.team_name);

        }
    }
}

/*
 * Shows one card per RepoPlayerFixture entry, with its team name, value, id, contest code and
 * points text, plus a horizontal strip of that entry's players. Each bind builds a fresh
 * AdapterPlayerList for the row's players and attaches it to the row's nested RecyclerView.
 * Tapping a card hands that row's model to the listener given at construction.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerFixture;

import java.util.List;

public class AdapterPlayerFixture extends RecyclerView.Adapter<AdapterPlayerFixture.CustomViewHolder> {

    private Context context;
    /**
     * This is the caller's list held by reference, so clearData empties it in place, and the
     * caller must notify the adapter afterwards.
     */
    private List<RepoPlayerFixture> repoPlayerFixtures;
    OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every bind, so it always refers to the nested adapter of the row bound most
     * recently, not to any particular row.
     */
    AdapterPlayerList adapterPlayerList;
    AdapterContestMyTeam adapterMyContestTeam;

    public AdapterPlayerFixture(Context context, List<RepoPlayerFixture> repoPlayerFixtures, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoPlayerFixtures = repoPlayerFixtures;
        this.onItemClickListener = onItemClickListener;
    }

    public void clearData() {
        if (repoPlayerFixtures != null) {
            repoPlayerFixtures.clear();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoPlayerFixture repoPlayerFixture);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View mView = layoutInflater.inflate(R.layout.item_playerfixture, parent,false);
        return new CustomViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.teamName.setText(repoPlayerFixtures.get(position).getTeamName());
        holder.teamValue.setText(repoPlayerFixtures.get(position).getTeamValue());
        holder.teamId.setText(repoPlayerFixtures.get(position).getContestPlayId());
        holder.contestCode.setText(repoPlayerFixtures.get(position).getContestCode());

        // A null or empty points value shows the --/-- placeholder instead of a blank field.
        if(repoPlayerFixtures.get(position).getContestPoints() != null &&
                !repoPlayerFixtures.get(position).getContestPoints().equals("")){

            holder.contestPoints.setText(repoPlayerFixtures.get(position).getContestPoints());

        }else {

            holder.contestPoints.setText("--/--");

        }

        // A new nested adapter and layout manager on each bind make a reused holder show only the
        // current row's players, never the players of the row it held before.
        adapterPlayerList = new AdapterPlayerList(context, repoPlayerFixtures.get(position).getPlayers());

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(adapterPlayerList);
        adapterPlayerList.notifyDataSetChanged();

        holder.bind(repoPlayerFixtures.get(position), onItemClickListener);

    }

    @Override
    public int getItemCount() {
        return repoPlayerFixtures.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder{

        public final View mView;
        TextView teamName,teamValue,teamId,contestCode,contestPoints;
        RecyclerView recyclerView;

        CustomViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            teamName = itemView.findViewById(R.id.teamName);
            teamValue = itemView.findViewById(R.id.teamValue);
            teamId = itemView.findViewById(R.id.teamId);
            contestCode = itemView.findViewById(R.id.contestCode);
            contestPoints = itemView.findViewById(R.id.contest_points);
            recyclerView = itemView.findViewById(R.id.recyclerView);

        }

        void bind(RepoPlayerFixture model, OnItemClickListener onItemClickListener) {
            // The listener is replaced on each bind, so a reused holder reports its current row.
            mView.setOnClickListener(view -> onItemClickListener.onItemClick(model));
        }

    }
}

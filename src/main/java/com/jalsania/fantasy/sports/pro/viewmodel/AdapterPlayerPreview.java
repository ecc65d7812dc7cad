/*
 * Renders a read-only preview of player records in a RecyclerView. Each row shows name,
 * nationality, player type, points obtained, multiplier, total points and a picture loaded through
 * Glide. The list passed to the constructor is kept by reference and read by position, so changes
 * the caller makes show up after the caller notifies the adapter. clearData empties that same list
 * in place.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerPreview;

import java.util.List;

public class AdapterPlayerPreview extends RecyclerView.Adapter<AdapterPlayerPreview.CustomViewHolder> {

    /**
     * Shared with the caller and never copied; getItemCount needs it non-null.
     */
    private List<RepoPlayerPreview> repoPlayerPreviews;
    private Context context;

    public AdapterPlayerPreview(Context context, List<RepoPlayerPreview> repoPlayerPreviews) {
        this.context = context;
        this.repoPlayerPreviews = repoPlayerPreviews;
    }

    public void clearData() {
        if (repoPlayerPreviews != null) {
            repoPlayerPreviews.clear();
        }
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The parent supplies layout params, but attaching is left to the RecyclerView, hence
        // false.
        View view = layoutInflater.inflate(R.layout.item_playerlistpreview, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.playerName.setText(repoPlayerPreviews.get(position).getPlayerName());
        holder.playerNationality.setText(repoPlayerPreviews.get(position).getNationality());
        // The field named playerWicket holds the view with id player_type and receives the player
        // type.
        holder.playerWicket.setText(repoPlayerPreviews.get(position).getPlayerType());
        holder.playerPoints.setText(repoPlayerPreviews.get(position).getPointsObtained());
        holder.playerBooster.setText(repoPlayerPreviews.get(position).getMultiplier());
        holder.playerTotalPoints.setText(repoPlayerPreviews.get(position).getTotalPoints());

        // The request is tied to the adapter's context, and loading into a recycled ImageView
        // replaces whatever that row loaded before.
        Glide.with(context)
                .load(repoPlayerPreviews.get(position).getPlayerPicture())
                .into(holder.playerImage);
    }

    @Override
    public int getItemCount() {
        return repoPlayerPreviews.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        /**
         * These ids must exist in item_playerlistpreview, or findViewById returns null and the
         * matching setText in onBindViewHolder throws.
         */
        TextView playerName, playerNationality, playerWicket, playerPoints, playerBooster, playerTotalPoints;
        ImageView playerImage;


        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            playerName = itemView.findViewById(R.id.player_name);
            playerNationality = itemView.findViewById(R.id.player_nationality);
            playerWicket = itemView.findViewById(R.id.player_type);
            playerPoints = itemView.findViewById(R.id.player_points);
            playerBooster = itemView.findViewById(R.id.player_booster);
            playerTotalPoints = itemView.findViewById(R.id.total_points);
            playerImage = itemView.findViewById(R.id.imgProfile);
        }

    }
}

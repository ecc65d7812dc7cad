/*
 * Shows player fixture items in a RecyclerView, one row per item with the player name, the
 * multiplier text and a picture loaded through Glide. The adapter keeps the list it was given by
 * reference and reads it by position in both getItemCount and onBindViewHolder. clearData empties
 * that same list in place and does not notify the RecyclerView, so the caller triggers the
 * refresh.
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
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerFixtureItem;

import java.util.List;

public class AdapterPlayerList extends RecyclerView.Adapter<AdapterPlayerList.CustomViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later edits appear here once the adapter is
     * notified; it must be non-null when getItemCount runs.
     */
    private List<RepoPlayerFixtureItem> repoPlayerFixtureItems;
    private Context context;

    public AdapterPlayerList(Context context, List<RepoPlayerFixtureItem> repoPlayerFixtureItems) {
        this.context = context;
        this.repoPlayerFixtureItems = repoPlayerFixtureItems;
    }

    /**
     * Empties the caller's list too, because it is the same object; a null list is skipped.
     */
    public void clearData() {
        if (repoPlayerFixtureItems != null) {
            repoPlayerFixtureItems.clear();
        }
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params are resolved.
        View view = layoutInflater.inflate(R.layout.item_playerlist, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.playerName.setText(repoPlayerFixtureItems.get(position).getPlayerName());
        holder.playerMultiplier.setText(repoPlayerFixtureItems.get(position).getMultiplier());


        // Glide loads the picture asynchronously and replaces any earlier request on this recycled
        // ImageView, so a reused row ends up showing this player's picture.
        Glide.with(context)
        .load(repoPlayerFixtureItems.get(position).getPlayerPicture())
        .into(holder.playerImage);

    }

    @Override
    public int getItemCount() {
        return repoPlayerFixtureItems.size();
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets values.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        TextView playerName, playerMultiplier;
        ImageView playerImage;


        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            playerName = itemView.findViewById(R.id.player_name);
            playerMultiplier = itemView.findViewById(R.id.multiplier);
            playerImage = itemView.findViewById(R.id.playerimage);

        }

    }
}

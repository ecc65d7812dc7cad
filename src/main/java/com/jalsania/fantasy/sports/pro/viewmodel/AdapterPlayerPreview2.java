/*
 * Shows a reorderable list of player previews and reports taps and drag starts to listeners. A
 * drag begins when a finger goes down on a row's move handle: the touch listener hands the holder
 * to OnStartDragListener. onItemMove, the MoveHelperAdapter callback, swaps entries in the backing
 * list and tells the RecyclerView to animate the move. onItemClear rebinds every row so the
 * positions captured in click lambdas match the new order. getSelected returns the backing list in
 * its current order, and tapping a row's item view flips that record's checked flag.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.DragItemTouchHelper;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerPreview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterPlayerPreview2 extends RecyclerView.Adapter<AdapterPlayerPreview2.CustomViewHolder> implements DragItemTouchHelper.MoveHelperAdapter {

    private List<RepoPlayerPreview> repoPlayerPreviews;
    private Context context;

    /**
     * Checked for null before each use, so rows still work when no click listener is set.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setDragListener is called; before that, touching a handle starts no drag.
     */
    private OnStartDragListener mDragStartListener = null;

    public AdapterPlayerPreview2(Context context, List<RepoPlayerPreview> repoPlayerPreviews) {
        this.context = context;
        this.repoPlayerPreviews = repoPlayerPreviews;
    }

    public void clearData() {
        if (repoPlayerPreviews != null) {
            repoPlayerPreviews.clear();
        }
    }

    /**
     * Returns the live backing list, not a copy; its order follows any drags and each record's
     * checked flag follows taps.
     */
    public List<RepoPlayerPreview> getSelected() {
        return repoPlayerPreviews;
    }

    /**
     * Swaps just the two given positions and always reports the move as accepted; e.g. from 0 to 1
     * turns [A, B, C] into [B, A, C], and notifyItemMoved animates the row instead of redrawing
     * everything.
     */
    @Override
    public boolean onItemMove(final int fromPosition, final int toPosition) {

        Collections.swap(repoPlayerPreviews, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void setDragListener(OnStartDragListener dragStartListener) {
        this.mDragStartListener = dragStartListener;
    }

    /**
     * Adopts the given list by reference, so later edits by the caller reach this adapter, and
     * rebinds all rows.
     */
    public void setPlayer(List<RepoPlayerPreview> repoPlayerPreviews) {
        this.repoPlayerPreviews = new ArrayList<>();
        this.repoPlayerPreviews = repoPlayerPreviews;
        notifyDataSetChanged();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_playerlistpreview2, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.playerName.setText(repoPlayerPreviews.get(position).getPlayerName());
        holder.playerNationality.setText(repoPlayerPreviews.get(position).getNationality());
        holder.playerWicket.setText(repoPlayerPreviews.get(position).getPlayerType());
        // The points value is concatenated with a suffix, so a value of 45 shows as "45 pts".
        holder.playerPoints.setText(repoPlayerPreviews.get(position).getPoints() + " pts");

        Glide.with(context)
                .load(repoPlayerPreviews.get(position).getPlayerPicture())
                .into(holder.playerImage);

        // bind puts a listener on the whole item view that toggles the checked flag; taps that
        // land on lyt_parent are handled by its own listener, set next.
        holder.bind(repoPlayerPreviews.get(position));
        // The lambda captures position from this bind; the full rebind in onItemClear refreshes it
        // after rows have moved.
        holder.lyt_parent.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, repoPlayerPreviews.get(position), position);
            }
        });


        // Only ACTION_DOWN starts a drag; returning false leaves the touch unconsumed, so the
        // handle still passes later events on.
        holder.btnMove.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (mDragStartListener != null) {
                    mDragStartListener.onStartDrag(holder);
                }
            }

            return false;
        });

    }

    @Override
    public int getItemCount() {
        return repoPlayerPreviews.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements DragItemTouchHelper.TouchViewHolder {

        public final View mView;

        TextView playerName, playerNationality, playerWicket, playerPoints, playerBooster, playerTotalPoints;
        ImageView playerImage;
        RelativeLayout lyt_parent;
        /**
         * lyt_parent is the tap target for the item click listener; btnMove is the drag handle.
         */
        FrameLayout btnMove;

        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            playerName = itemView.findViewById(R.id.player_name);
            playerNationality = itemView.findViewById(R.id.player_nationality);
            playerWicket = itemView.findViewById(R.id.player_type);
            playerPoints = itemView.findViewById(R.id.player_points);
            playerImage = itemView.findViewById(R.id.imgProfile);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
            btnMove = itemView.findViewById(R.id.bt_move);

        }

        /**
         * Toggles rather than sets, so two taps return the record to its earlier state; the flag
         * lives on the record, so it is kept when the view is recycled.
         */
        void bind(final RepoPlayerPreview repoPlayerPreview) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    repoPlayerPreview.setChecked(!repoPlayerPreview.isChecked());
                }
            });
        }

        @Override
        public void onItemSelected() {

        }

        /**
         * The inner class can call the enclosing adapter's notifyDataSetChanged, which rebinds
         * every row and refreshes the captured positions.
         */
        @Override
        public void onItemClear() {
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the tapped view, its record and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RepoPlayerPreview record, int position);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }
}

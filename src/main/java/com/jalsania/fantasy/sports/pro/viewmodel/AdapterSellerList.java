/*
 * Lists sellers with name, coin amount on sale and a randomly tinted round avatar, and routes taps
 * two ways. A tap on the row goes to the OnItemClickListener given to the constructor, with that
 * row's record. A tap on the avatar opens OtherProfileActivity for the seller, using the row's
 * adapter position read at click time and passing the seller id as an extra. The backing list is
 * kept by reference, returned as is by getData and emptied in place by clearData.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoSellerList;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;

import java.util.List;
import java.util.Random;

public class AdapterSellerList extends RecyclerView.Adapter<AdapterSellerList.CustomViewHolder> {

    private List<RepoSellerList> repoSellerLists;
    private Context context;
    /**
     * Called on every row tap without a null check, so callers pass a non-null listener.
     */
    OnItemClickListener onItemClickListener;
    private int[] androidColors;
    private Random random;
    String countryCode;

    public interface OnItemClickListener {
        void onItemClick(RepoSellerList sellerlist);
    }

    private boolean isClickEnabled = true;

    public AdapterSellerList(Context context, List<RepoSellerList> repoSellerLists, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoSellerLists = repoSellerLists;
        this.onItemClickListener = onItemClickListener;
        if (context != null) {
            androidColors = context.getResources().getIntArray(R.array.androidcolors);
        }
        random = new Random();
    }

    public void clearData() {
        if (repoSellerLists != null) {
            repoSellerLists.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so edits through it change what the adapter shows.
     */
    public List<RepoSellerList> getData() {
        return repoSellerLists;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_sellerlist, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.txtIntial.setText(repoSellerLists.get(position).getUserName());
        holder.txtUserName.setText(repoSellerLists.get(position).getUserName());
        holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());
        // A colour is drawn from the palette on every bind; an ARGB int like 0xFF336699 formats as
        // "#ff336699", which parseColor reads as opaque.
        String colorCode = String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
        holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
        holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);


        // bind wires the row tap to this record; the avatar's own listener below handles taps on
        // the avatar.
        holder.bind(repoSellerLists.get(position), onItemClickListener);
        holder.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(context, OtherProfileActivity.class);

                // Seller id is passed under the key "userId". The position is read at click time.
                int pos = holder.getAdapterPosition();
                // Drops the tap when the holder is no longer in the adapter (NO_POSITION) or the
                // list has shrunk since binding, e.g. after clearData.
                if (pos == RecyclerView.NO_POSITION || pos >= repoSellerLists.size()) {
                    return;
                }
                intent.putExtra("userId", repoSellerLists.get(pos).getSellerID());

                // Only an Activity context starts the profile screen, because
                // overridePendingTransition exists only on Activity; with any other context the
                // tap does nothing.
                if (context instanceof Activity) {

                    // Calling overridePendingTransition right after startActivity applies the
                    // right-to-left slide to this transition.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return repoSellerLists.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        ImageView imgProfile, imgIcon;
        TextView txtIntial, txtUserName, txtSellAmount;


        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            imgProfile = itemView.findViewById(R.id.img_profile);
            imgIcon = itemView.findViewById(R.id.img_coin_value);
            txtIntial = itemView.findViewById(R.id.icon_text);
            txtUserName = itemView.findViewById(R.id.username);
            txtSellAmount = itemView.findViewById(R.id.txt_sellamount);

        }

        void bind(final RepoSellerList match, final OnItemClickListener listener) {
            // Captures the record from this bind; each rebind replaces the listener, so a tap
            // always reports the row's latest record.
            mView.setOnClickListener(v -> listener.onItemClick(match));
        }

    }
}

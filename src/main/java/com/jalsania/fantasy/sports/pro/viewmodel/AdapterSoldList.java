/*
 * Shows sold-coin entries in a RecyclerView, one row per RepoSoldList item. onCreateViewHolder
 * inflates the row layout, and CustomViewHolder looks up its views once. onBindViewHolder then
 * fills those views from the item at the given position. It finally passes the item to bind, which
 * wires the row click to the OnItemClickListener given to the constructor. The adapter keeps the
 * caller's list by reference, so clearData and getData work on that same list.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoSoldList;

import java.util.List;
import java.util.Random;

public class AdapterSoldList extends RecyclerView.Adapter<AdapterSoldList.CustomViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in, never a copy, so clearing it here empties
     * the caller's list too.
     */
    private List<RepoSoldList> repoSellerLists;
    OnItemClickListener onItemClickListener;
    String countryCode;
    private Random random;
    /**
     * The palette is read from resources in the constructor and stays null if the adapter is built
     * with a null context.
     */
    private int[] androidColors;
    private boolean isClickEnabled = true;

    public AdapterSoldList(Context context, List<RepoSoldList> repoSellerLists,
                           OnItemClickListener onItemClickListener) {
        this.context = context;
        this.repoSellerLists = repoSellerLists;
        this.onItemClickListener = onItemClickListener;
        if(context != null) {
            androidColors = context.getResources().getIntArray(R.array.androidcolors);
        }
        random = new Random();
    }

    /**
     * Empties the shared list in place without calling any notify method, so the RecyclerView
     * keeps its old rows until the caller refreshes the adapter.
     */
    public void clearData(){
        if(repoSellerLists!=null) {
            repoSellerLists.clear();
        }
    }

    public List<RepoSoldList> getData(){
        return repoSellerLists;
    }


    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the XML layout params apply.
        View view = layoutInflater.inflate(R.layout.item_sold_sellerlist,parent,false);
        return new CustomViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        holder.txtIntial.setText(repoSellerLists.get(position).getSellerName());
        holder.txtUserName.setText(repoSellerLists.get(position).getSellerName());
        holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());
        holder.txtDate.setText(repoSellerLists.get(position).getRequesTime());
        // Tint the profile placeholder with a random colour from the palette
        int randomIndex = random.nextInt(androidColors.length);
        int randomAndroidColor = androidColors[randomIndex];
        // For a negative ARGB int, %06x prints all eight hex digits: 0xFF336699 becomes
        // "#ff336699", which parseColor reads as #AARRGGBB with the alpha kept.
        String colorCode = String.format("#%06x", randomAndroidColor);
        holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
        holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

        // Each bind replaces the row's click listener, so a recycled view reports the item it
        // currently shows.
        holder.bind(repoSellerLists.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return repoSellerLists.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView txtIntial;
        TextView txtUserName;
        TextView txtSellAmount;
        TextView txtDate;
        ImageView imgProfile;
        ImageView imgIcon;


        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            imgProfile = itemView.findViewById(R.id.img_profile);
            imgIcon = itemView.findViewById(R.id.img_coin_value);
            txtIntial = itemView.findViewById(R.id.icon_text);
            txtUserName = itemView.findViewById(R.id.username);
            txtSellAmount = itemView.findViewById(R.id.txt_sellamount);
            txtDate = itemView.findViewById(R.id.trans_date);

        }

        void bind(final RepoSoldList match, final OnItemClickListener listener) {
            // The lambda captures the item itself rather than the position, so a click delivers
            // the entry that was bound at that moment.
            mView.setOnClickListener(v -> listener.onItemClick(match));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoSoldList item);
    }
}

/*
 * Lists referral records, each row showing the user name twice and a round avatar background
 * tinted with a colour picked at random from the androidcolors resource array. The palette is read
 * once in the constructor. The Random is shared by all binds, so a row gets a new colour each time
 * it is bound, including when it scrolls back into view.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoReferral;

import java.util.List;
import java.util.Random;

public class AdapterReferral extends RecyclerView.Adapter<AdapterReferral.CustomViewHolder> {

    private List<RepoReferral> repoReferrals;
    private Context context;
    /**
     * Loaded only when a non-null context is given; binding needs a non-empty array, since
     * Random.nextInt rejects a bound of zero.
     */
    private int[] androidColors;
    private Random random;

    public AdapterReferral(Context context, List<RepoReferral> repoReferrals) {
        this.context = context;
        this.repoReferrals = repoReferrals;
        if (context != null) {
            androidColors = context.getResources().getIntArray(R.array.androidcolors);
        }
        random = new Random();
    }

    public void clearData() {
        if (repoReferrals != null) {
            repoReferrals.clear();
        }
    }


    @Override
    public AdapterReferral.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_referral, parent, false);

        return new AdapterReferral.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.inviterName.setText(repoReferrals.get(position).getUserName());
        // The icon text view receives the whole value returned by getUserName, the same text as
        // the name view.
        holder.inviterInitial.setText(repoReferrals.get(position).getUserName());

        // %x prints a negative int as unsigned hex, so an opaque ARGB colour 0xFF336699 becomes
        // "#ff336699", which parseColor reads as alpha plus RGB; a colour with zero alpha,
        // 0x336699, becomes "#336699".
        String colorCode = String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
        // The round drawable is set first so the tint has a shape; SRC_ATOP paints the colour only
        // where that drawable is opaque, which keeps the rounded outline.
        holder.inviterImage.setImageResource(R.drawable.roundcorner_button);
        holder.inviterImage.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getItemCount() {
        return repoReferrals.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        TextView inviterName, inviterInitial;
        ImageView inviterImage;


        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            inviterName = itemView.findViewById(R.id.inv_name);
            inviterInitial = itemView.findViewById(R.id.icon_text);
            inviterImage = itemView.findViewById(R.id.img_profile);

        }

    }
}

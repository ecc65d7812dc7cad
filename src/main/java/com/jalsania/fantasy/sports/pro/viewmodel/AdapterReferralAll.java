/*
 * Shows every referral record as a row with the user name, the same name in the icon text view,
 * and a round avatar tinted with a random colour from the androidcolors array. The palette is
 * loaded once when the adapter is built. The single Random picks a fresh colour on every bind, so
 * colours change as rows are recycled. The list is held by reference, and clearData empties it in
 * place without notifying the RecyclerView.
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

public class AdapterReferralAll extends RecyclerView.Adapter<AdapterReferralAll.CustomViewHolder> {

    private List<RepoReferral> repoReferrals;
    private Context context;
    /**
     * Null when the adapter is built without a context; a bind then fails, and an empty array
     * fails too, because nextInt(0) throws.
     */
    private int[] androidColors;
    private Random random;

    public AdapterReferralAll(Context context, List<RepoReferral> repoReferrals) {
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
    public AdapterReferralAll.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflates item_referral_all with attachToRoot false, because the RecyclerView adds the
        // row to itself.
        View view = layoutInflater.inflate(R.layout.item_referral_all, parent, false);

        return new AdapterReferralAll.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.inviterName.setText(repoReferrals.get(position).getUserName());
        // Both text views get the full user name string.
        holder.inviterInitial.setText(repoReferrals.get(position).getUserName());

        // Negative colour ints format as eight hex digits, e.g. 0xFF336699 gives "#ff336699";
        // parseColor accepts both the six- and eight-digit forms.
        String colorCode = String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
        holder.inviterImage.setImageResource(R.drawable.roundcorner_button);
        // SRC_ATOP limits the tint to the drawable's opaque pixels, so only the rounded shape set
        // on the line above is coloured.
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

/*
 * Lists inviters, one row each, showing the team name, invite count and commission, plus a round
 * avatar tinted with a color picked at random from the androidcolors array. countryCode "India"
 * selects the rupee amount, Indian-locale grouping and the rupee coin icon; any other value
 * selects the other amount field, US grouping and the dollar icon. The two static formatters
 * render each amount with two decimals and drop a trailing ".00". A tap on a row hands that row's
 * item to the OnItemClickListener through the holder's bind.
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
import com.jalsania.fantasy.sports.pro.repository.RepoFixtureInviter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AdapterFixtureInviter extends RecyclerView.Adapter<AdapterFixtureInviter.CustomViewHolder> {

    private final Context context;
    private List<RepoFixtureInviter> repoFixtureInviters;
    String countryCode;
    OnItemClickListener onItemClickListener;
    /**
     * Loaded only when the context is non-null, but onBindViewHolder indexes it on every bind, so
     * a null context makes binding fail.
     */
    private int[] androidColors;
    /**
     * One generator for the adapter; a new color is drawn at every bind, so a row's tint can
     * change when it scrolls off and is bound again.
     */
    private Random random;

    public AdapterFixtureInviter(Context context, List<RepoFixtureInviter> repoFixtureInviters, String countryCode, OnItemClickListener onItemClickListener) {

        this.context = context;
        this.repoFixtureInviters = repoFixtureInviters;
        this.countryCode = countryCode;
        this.onItemClickListener = onItemClickListener;
        if (context != null) {
            androidColors = context.getResources().getIntArray(R.array.androidcolors);
        }
        random = new Random();
    }

    public void clearData() {
        if (repoFixtureInviters != null) {
            repoFixtureInviters.clear();
        }
    }

    /**
     * Returns the live list rather than a copy, so edits to it change what the adapter shows.
     */
    public List<RepoFixtureInviter> getData() {
        return repoFixtureInviters;
    }

    @Override
    public AdapterFixtureInviter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view =  layoutInflater.inflate(R.layout.item_fixtureinviter, parent, false);
        return new AdapterFixtureInviter.CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AdapterFixtureInviter.CustomViewHolder holder, final int position) {
        holder.txtIntial.setText(repoFixtureInviters.get(position).getTeamName());

        holder.txtUserName.setText(repoFixtureInviters.get(position).getTeamName());
        holder.txtInvited.setText(repoFixtureInviters.get(position).getInviteCount());

        String formattedValue;
        // The match is exact and case-sensitive: "india" takes the non-India branch, and a null
        // countryCode throws.
        if (countryCode.equals("India")){

            // Throws NumberFormatException if the string is not numeric. For example, "1500"
            // parses to 1500.0 and formats as "1,500".
            double getamount = Double.parseDouble(repoFixtureInviters.get(position).getInviteCommisionInr());
            formattedValue = formatNumberIndia(getamount);
            holder.txtAmount.setText(formattedValue);
            holder.imgIcon.setImageResource(R.drawable.prime_rupee_coins);

        }else {

            double getamount = Double.parseDouble(repoFixtureInviters.get(position).getInviteCommision());
            formattedValue = formatNumberUsa(getamount);
            holder.txtAmount.setText(formattedValue);
            holder.imgIcon.setImageResource(R.drawable.prime_dollor_coins);

        }


        // nextInt(length) returns an index from 0 to length-1, and it throws if the array is
        // empty.
        int randomIndex = random.nextInt(androidColors.length);
        final int randomAndroidColor = androidColors[randomIndex];

        // %06x pads the color to at least six hex digits. An opaque color such as 0xFF3366CC
        // prints as "ff3366cc", and parseColor reads those eight digits as #AARRGGBB.
        String colorCode = String.format("#%06x", randomAndroidColor);
        holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
        // SRC_ATOP paints the color only over the drawable's opaque pixels, so the rounded shape
        // is kept and recolored.
        holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);


        holder.bind(repoFixtureInviters.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return repoFixtureInviters.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        ImageView imgProfile,imgIcon;
        TextView txtIntial,txtUserName,txtInvited,txtAmount;



        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            imgProfile = itemView.findViewById(R.id.img_profile);
            imgIcon = itemView.findViewById(R.id.img_coin_value);
            txtIntial = itemView.findViewById(R.id.icon_text);
            txtUserName = itemView.findViewById(R.id.username);
            txtInvited = itemView.findViewById(R.id.txt_invited);
            txtAmount = itemView.findViewById(R.id.txt_invitedamnt);



        }

        void bind(final RepoFixtureInviter match, final OnItemClickListener listener) {
            // The listener is captured when the row is bound, and a null listener fails when the
            // row is tapped.
            mView.setOnClickListener(v -> listener.onItemClick(match));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoFixtureInviter item);
    }





    /**
     * Formats with exactly two fraction digits under the en-IN locale, using NumberFormat's
     * default half-even rounding, and then drops a ".00" ending. For example, 1500.5 gives
     * "1,500.50", while 2.999 rounds to "3.00" and is returned as "3".
     */
    public static String formatNumberIndia(double number) {
        // Define the Indian locale
        Locale indianLocale = new Locale("en", "IN");
        // Get the number format using the Indian locale
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number
        String formattedValue = formatter.format(number);

        // Remove unnecessary .00
        if (formattedValue.endsWith(".00")) {
            // Cuts at the decimal point only when the fraction is exactly ".00"; "1,500.50" is
            // kept whole.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Same steps as formatNumberIndia, but with US grouping and decimal signs. For example,
     * 1234567.0 gives "1,234,567.00", which is returned as "1,234,567".
     */
    public static String formatNumberUsa(double number) {
        // Define the USA locale
        Locale usaLocale = Locale.US;
        // Get the number format using the USA locale
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number
        String formattedValue = formatter.format(number);

        // Remove unnecessary .00
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }


}

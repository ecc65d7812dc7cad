/*
 * Binds the user's teams in one contest into rows showing team name, team value and contest
 * points. The match status and country code given to the constructor decide the rest. Only when
 * the status equals "completed" are the won amount and rank shown, the amount in rupees or dollars
 * by country. The list is kept by reference, so clearData empties the caller's list.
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

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AdapterContestMyTeam extends RecyclerView.Adapter<AdapterContestMyTeam.CustomViewHolder> {
    private Context context;
    private List<RepoMyTeam> repoMyTeams;
    String matchStatus, countryCode;

    /**
     * matchStatus must equal exactly "completed" for results to appear, and countryCode "India"
     * selects the rupee won amount over the plain one.
     */
    public AdapterContestMyTeam(Context context, List<RepoMyTeam> cricMyTeamAdapters,String matchStatus,String countryCode) {
        this.context = context;
        this.repoMyTeams = cricMyTeamAdapters;
        this.matchStatus=matchStatus;
        this.countryCode=countryCode;

    }
    /**
     * Empties the shared list in place; a null list is left untouched.
     */
    public void clearData() {
        if (repoMyTeams != null) {
            repoMyTeams.clear();
        }
    }

    /**
     * Caches the row's child views once per inflated item_mycontestteam layout.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView userName,userPoints,userRank,teamValue;
        TextView youWon;
        public final View mView;

        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            userName = itemView.findViewById(R.id.username);
            teamValue = itemView.findViewById(R.id.team_name);
            userPoints = itemView.findViewById(R.id.userPoints);
            userRank = itemView.findViewById(R.id.userRank);
            youWon = itemView.findViewById(R.id.you_won);
        }
    }
    @Override
    public AdapterContestMyTeam.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_mycontestteam, parent, false);
        return new AdapterContestMyTeam.CustomViewHolder(view);
    }

    /**
     * Team name, value and points are copied into the row as text without formatting.
     */
    @Override
    public void onBindViewHolder(AdapterContestMyTeam.CustomViewHolder holder, int position) {
        holder.userName.setText(repoMyTeams.get(position).getTeamName());
        holder.teamValue.setText(repoMyTeams.get(position).getTeamValue());
        holder.userPoints.setText(repoMyTeams.get(position).getContestPoints());

        // Results are shown only for completed matches; youWon is made visible first and hidden
        // again below when there is no win.
        if(matchStatus.equals("completed")){
            holder.youWon.setVisibility(View.VISIBLE);
            // A win is shown only when both currency fields are non-null, non-empty and not "0"; a
            // rupee win of "1500" shown to an India user reads "You won ₹1,500".
            if (repoMyTeams.get(position).getWonAmountInr() != null && !repoMyTeams.get(position).getWonAmountInr().isEmpty() && !repoMyTeams.get(position).getWonAmountInr().equals("0") && repoMyTeams.get(position).getWonAmount() != null && !repoMyTeams.get(position).getWonAmount().isEmpty() && !repoMyTeams.get(position).getWonAmount().equals("0")) {
                if (countryCode.equals("India")) {
                    double getamountInr = Double.parseDouble(repoMyTeams.get(position).getWonAmountInr());
                    String valueInr = formatNumberIndia(getamountInr);
                    holder.youWon.setText("You won ₹" + valueInr);
                } else {
                    double getamountUsd = Double.parseDouble(repoMyTeams.get(position).getWonAmount());
                    String valueUsd = formatNumberUsa(getamountUsd);
                    holder.youWon.setText("You won $" + valueUsd);
                }
            } else {
                holder.youWon.setVisibility(View.GONE);
            }
            // An empty rank shows just "#", while a rank of "5" shows "#5".
            if(repoMyTeams.get(position).getUserRank().isEmpty()){
                holder.userRank.setText("#");
            }else {
                holder.userRank.setText("#" + repoMyTeams.get(position).getUserRank());
            }
        }else{
            // Before completion both the winnings and the rank are hidden.
            holder.youWon.setVisibility(View.GONE);
            holder.userRank.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return repoMyTeams.size();
    }

    /**
     * Two-decimal en-IN formatting with a trailing ".00" dropped, so 1500 becomes "1,500" and 12.5
     * becomes "12.50".
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }

    /**
     * Two-decimal US formatting with a trailing ".00" dropped, so 1500 becomes "1,500" and 12.5
     * becomes "12.50".
     */
    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }
}

/*
 * Shows leaderboard rows, each with a randomly tinted avatar, the team name, team value, points,
 * rank as "#n" and, for completed matches, the amount won. matchStatus "upcoming" hides the points
 * and rank blocks and leaves the username without a tap handler. Tapping the avatar opens
 * OtherProfileActivity for that user; tapping the username opens PlayerListPreview with the team's
 * details. A single isClickEnabled flag shared by all rows debounces both kinds of tap for 500 ms,
 * and a tap anywhere else on the row goes to the OnItemClickListener.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListPreview;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AdapterLeaderBoard extends RecyclerView.Adapter<AdapterLeaderBoard.CustomViewHolder> {

    /**
     * One flag for the whole adapter, so a tap on any row blocks avatar and name taps on every row
     * until the delayed reset runs.
     */
    private boolean isClickEnabled = true;
    private final Context context;
    private List<RepoLeaderBoard> repoLeaderBoards;
    String matchStatus,countryCode;
    OnItemClickListener onItemClickListener;
    private int[] androidColors;
    private Random random;
    public AdapterLeaderBoard(Context context,List<RepoLeaderBoard> repoLeaderBoards,String matchStatus,String countryCode, OnItemClickListener onItemClickListener) {

        this.context = context;
        this.repoLeaderBoards = repoLeaderBoards;
        this.matchStatus = matchStatus;
        this.countryCode = countryCode;
        this.onItemClickListener = onItemClickListener;
        if (context != null) {
            // The color array is loaded only with a non-null context, but every bind indexes it.
            androidColors = context.getResources().getIntArray(R.array.androidcolors);
        }
        random = new Random();

    }
    public void clearData() {
        if (repoLeaderBoards != null) {
            repoLeaderBoards.clear();
        }
    }
    public List<RepoLeaderBoard> getData() {
        return repoLeaderBoards;
    }
    @Override
    public AdapterLeaderBoard.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view =  layoutInflater.inflate(R.layout.item_leaderboard, parent, false);
        return new AdapterLeaderBoard.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterLeaderBoard.CustomViewHolder holder, final int position) {

        // A fresh random tint is picked at every bind, so a rebound row can change color.
        int randomIndex = random.nextInt(androidColors.length);
        final int randomAndroidColor = androidColors[randomIndex];

        String colorCode = String.format("#%06x", randomAndroidColor);
        holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
        holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

        holder.txtInitial.setText(repoLeaderBoards.get(position).getTeamName());

        holder.txtUsername.setText(repoLeaderBoards.get(position).getTeamName());
        holder.txtTeamvalue.setText(repoLeaderBoards.get(position).getTeamValue());
        holder.txtPoints.setText(repoLeaderBoards.get(position).getContestPoints());
        // The rank is prefixed with "#", so a rank of "3" is shown as "#3".
        holder.txtRank.setText("#"+ repoLeaderBoards.get(position).getUserRank());




        // Only the exact string "upcoming" hides the blocks; every other status, "completed"
        // included, shows them.
        if (matchStatus.equals("upcoming")){
            holder.hidePoints.setVisibility(View.GONE);
            holder.hideRanks.setVisibility(View.GONE);
        }else {
            holder.hidePoints.setVisibility(View.VISIBLE);
            holder.hideRanks.setVisibility(View.VISIBLE);
        }



        if (matchStatus.equals("completed")) {
            // Null is tested before equals and isEmpty for each field, so a null amount hides the
            // label without throwing. Winnings appear only when both amounts are non-null,
            // non-empty and not the literal "0". For example, INR "500" with other amount "0"
            // stays hidden, while "0.00" counts as nonzero.
            if (repoLeaderBoards.get(position).getContestWinningAmountInr() == null ||
                    repoLeaderBoards.get(position).getContestWinningAmountInr().equals("0") ||
                    repoLeaderBoards.get(position).getContestWinningAmountInr().isEmpty() ||
                    repoLeaderBoards.get(position).getContestWinningAmount() == null ||
                    repoLeaderBoards.get(position).getContestWinningAmount().equals("0") ||
                    repoLeaderBoards.get(position).getContestWinningAmount().isEmpty()) {

                holder.txtyouWon.setVisibility(View.GONE);

            }else {

                holder.txtyouWon.setVisibility(View.VISIBLE);
                // The chosen string is shown as it comes, without the number formatters below.
                if (countryCode.equals("India")){
                    holder.txtyouWon.setText(repoLeaderBoards.get(position).getContestWinningAmountInr());
                }else {
                    holder.txtyouWon.setText(repoLeaderBoards.get(position).getContestWinningAmount());
                }

            }
        }else {
            holder.txtyouWon.setVisibility(View.GONE);
        }


        holder.imgProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The first tap clears the flag; further taps on any row are ignored until the
                // posted reset sets it back.
                if (isClickEnabled) {

                    isClickEnabled = false;


                    Intent intent = new Intent(context, OtherProfileActivity.class);
                    intent.putExtra("userId", repoLeaderBoards.get(position).getUserId());

                    // The activity is started only from an Activity context, because
                    // overridePendingTransition is an Activity method. With any other context the
                    // tap does nothing except lower the flag.
                    if (context instanceof Activity) {

                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                }
                // A reset is posted for every tap, ignored ones included, so the flag comes back
                // 500 ms after each tap.
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
            }
        });

        // For upcoming matches no username handler is attached, so no team preview opens from the
        // name.
        if (!matchStatus.equals("upcoming")) {
            holder.txtUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickEnabled) {

                        isClickEnabled = false;

                        // The extras carry the team's name, value, points and play id, and
                        // matchStatus is sent as an empty string.
                        Intent intent = new Intent(context, PlayerListPreview.class);
                        intent.putExtra("teamName", repoLeaderBoards.get(position).getTeamName());
                        intent.putExtra("teamValue", repoLeaderBoards.get(position).getTeamValue());
                        intent.putExtra("contestPoint", repoLeaderBoards.get(position).getContestPoints());
                        intent.putExtra("contestPlayId", repoLeaderBoards.get(position).getContestPlayId());
                        intent.putExtra("matchStatus", "");
                        if (context instanceof Activity) {

                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                }
            });
        }
        // The whole-row handler goes to the listener; taps on the avatar or the name go to their
        // own handlers instead.
        holder.bind(repoLeaderBoards.get(position), onItemClickListener);

    }


    @Override
    public int getItemCount() {
        return repoLeaderBoards.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        private ImageView imgProfile;
        private TextView txtInitial,txtUsername,txtTeamvalue,txtPoints,txtRank,txtyouWon;
        LinearLayout hidePoints,hideRanks;

        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            imgProfile = itemView.findViewById(R.id.img_profile);
            txtInitial = itemView.findViewById(R.id.icon_text);
            txtUsername = itemView.findViewById(R.id.username);
            txtTeamvalue = itemView.findViewById(R.id.team_name);
            txtPoints = itemView.findViewById(R.id.getPoints);
            txtRank = itemView.findViewById(R.id.getRanks);
            txtyouWon = itemView.findViewById(R.id.you_won);
            hidePoints = itemView.findViewById(R.id.hidePoints);
            hideRanks = itemView.findViewById(R.id.hideRank);
        }


        void bind(final RepoLeaderBoard match, final OnItemClickListener listener) {
            mView.setOnClickListener(v -> listener.onItemClick(match));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoLeaderBoard item);
    }




    /**
     * Two fixed fraction digits in the en-IN locale, then a trailing ".00" is dropped: 1500.0
     * becomes "1,500" and 1500.5 becomes "1,500.50".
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
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Two fixed fraction digits in the US locale, then a trailing ".00" is dropped: 1234567.0
     * becomes "1,234,567" and 0.999 rounds to "1".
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

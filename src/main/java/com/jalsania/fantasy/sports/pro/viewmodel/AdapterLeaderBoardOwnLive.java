/*
 * Shows a user's own entries for a live or finished match from a plain list of RepoLeaderBoardOwn
 * items, with the match status and country fixed at construction. Each bind tints the avatar with
 * a random palette colour, copies name, team value, points and rank, and always makes the points
 * and rank visible. Winnings appear only when the status is "completed" and both amount fields
 * hold something other than null, "" or "0"; the country picks the INR or the other amount. Two
 * static helpers format a number by the en-IN or US locale.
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
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoardOwn;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AdapterLeaderBoardOwnLive extends RecyclerView.Adapter<AdapterLeaderBoardOwnLive.CustomViewHolder> {
    private Context context;
    private List<RepoLeaderBoardOwn> repoLeaderBoards;
    String matchStatus, countryCode;
    private int[] androidColors;
    private Random random;

    /**
     * The list is stored by reference, and the palette is read only when a context is given, so
     * binding needs a non-null context.
     */
    public AdapterLeaderBoardOwnLive(Context context, List<RepoLeaderBoardOwn> repoLeaderBoards, String matchStatus, String countryCode) {
        this.context = context;
        this.repoLeaderBoards = repoLeaderBoards;
        this.matchStatus = matchStatus;
        this.countryCode = countryCode;
        if (context != null) {
            androidColors = context.getResources().getIntArray(R.array.androidcolors);
        }
        random = new Random();
    }

    /**
     * Empties the caller's list in place; a null list is skipped.
     */
    public void clearData() {
        if (repoLeaderBoards != null) {
            repoLeaderBoards.clear();
        }
    }

    /**
     * Hands back the list object the adapter draws from, not a copy.
     */
    public List<RepoLeaderBoardOwn> getData() {
        return repoLeaderBoards;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_leaderboardown, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // A fresh random colour each bind means an avatar can change colour when its row is
        // rebound.
        String colorCode = String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
        holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
        holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

        holder.txtInitial.setText(repoLeaderBoards.get(position).getTeamName());
        holder.txtUsername.setText(repoLeaderBoards.get(position).getTeamName());
        holder.txtTeamvalue.setText(repoLeaderBoards.get(position).getTeamValue());
        holder.txtPoints.setText(repoLeaderBoards.get(position).getContestPoints());
        // The rank is shown with a "#" prefix, so rank 12 reads "#12".
        holder.txtRank.setText("#" + repoLeaderBoards.get(position).getUserRank());
        // Points and rank are set visible on every bind so a recycled view never stays hidden.
        holder.txtPoints.setVisibility(View.VISIBLE);
        holder.txtRank.setVisibility(View.VISIBLE);

        // Setting visibility in every branch keeps recycled rows from showing a winnings line from
        // a previous item.
        if (matchStatus.equals("completed")) {
            if (repoLeaderBoards.get(position).getContestWinningAmountInr() != null && !repoLeaderBoards.get(position).getContestWinningAmountInr().equals("0") && !repoLeaderBoards.get(position).getContestWinningAmountInr().isEmpty()
                    && repoLeaderBoards.get(position).getContestWinningAmount() != null && !repoLeaderBoards.get(position).getContestWinningAmount().equals("0") && !repoLeaderBoards.get(position).getContestWinningAmount().isEmpty()) {
                holder.txtyouWon.setVisibility(View.VISIBLE);
                // Only the exact string "India" chooses the INR amount.
                if (countryCode.equals("India")) {
                    holder.txtyouWon.setText(repoLeaderBoards.get(position).getContestWinningAmountInr());
                } else {
                    holder.txtyouWon.setText(repoLeaderBoards.get(position).getContestWinningAmount());
                }
            } else {
                holder.txtyouWon.setVisibility(View.GONE);
            }
        } else {
            holder.txtyouWon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return repoLeaderBoards.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private ImageView imgProfile;
        private TextView txtInitial;
        private TextView txtUsername;
        private TextView txtTeamvalue;
        private TextView txtPoints;
        private TextView txtRank;
        private TextView txtyouWon;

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
        }
    }

    /**
     * Two decimals are forced, then ".00" is cut: 99.0 gives "99" while 99.25 stays "99.25";
     * grouping follows the en-IN locale's rules.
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
     * US grouping with the same trimming: 2500.0 gives "2,500" and 2500.1 gives "2,500.10".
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

/*
 * Shows a user's own leaderboard entries from a plain list of RepoLeaderBoard items, with the
 * match status and country fixed at construction. Each bind tints the avatar with a random palette
 * colour, copies name, team value, points and rank from the item, then uses the match status to
 * decide whether the points and rank blocks and the winnings line appear. Winnings appear only for
 * status "3" and only when both amount fields hold something other than null, "" or "0"; the
 * country picks which amount is shown. Two static helpers format a number by the en-IN or US
 * locale.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AdapterLeaderBoardOwn extends RecyclerView.Adapter<AdapterLeaderBoardOwn.CustomViewHolder> {
    private Context context;
    private List<RepoLeaderBoard> repoLeaderBoards;
    String matchStatus, countryCode;
    private int[] androidColors;
    private Random random;

    /**
     * The list is kept by reference, not copied, and the palette is read only when a context is
     * given, so binding needs a non-null context.
     */
    public AdapterLeaderBoardOwn(Context context, List<RepoLeaderBoard> repoLeaderBoards, String matchStatus, String countryCode) {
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
     * Empties the caller's own list in place; a null list is left alone.
     */
    public void clearData() {
        if (repoLeaderBoards != null) {
            repoLeaderBoards.clear();
        }
    }

    /**
     * Returns the same list object the adapter draws from, so changes to it show on the next bind.
     */
    public List<RepoLeaderBoard> getData() {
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
        // A new random colour is drawn on every bind, so a row's avatar colour can change when it
        // scrolls back into view.
        String colorCode = String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
        holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
        holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

        holder.txtInitial.setText(repoLeaderBoards.get(position).getTeamName());
        holder.txtUsername.setText(repoLeaderBoards.get(position).getTeamName());
        holder.txtTeamvalue.setText(repoLeaderBoards.get(position).getTeamValue());
        holder.txtPoints.setText(repoLeaderBoards.get(position).getContestPoints());
        // The rank is shown with a "#" prefix, so rank 3 reads "#3".
        holder.txtRank.setText("#" + repoLeaderBoards.get(position).getUserRank());

        // Both branches set visibility because holders are recycled; without the else a row reused
        // from an upcoming match would keep its blocks hidden.
        if (matchStatus.equals("upcoming")) {
            holder.hidePoints.setVisibility(View.GONE);
            holder.hideRanks.setVisibility(View.GONE);
        } else {
            holder.hidePoints.setVisibility(View.VISIBLE);
            holder.hideRanks.setVisibility(View.VISIBLE);
        }

        if (matchStatus.equals("3")) {
            // Example: INR "500" and other "6" with country "India" shows "500"; if INR is "0" the
            // line is hidden in every country, because both amounts must pass.
            if (repoLeaderBoards.get(position).getContestWinningAmountInr() != null && !repoLeaderBoards.get(position).getContestWinningAmountInr().equals("0") && !repoLeaderBoards.get(position).getContestWinningAmountInr().isEmpty()
                    && repoLeaderBoards.get(position).getContestWinningAmount() != null && !repoLeaderBoards.get(position).getContestWinningAmount().equals("0") && !repoLeaderBoards.get(position).getContestWinningAmount().isEmpty()) {
                holder.txtyouWon.setVisibility(View.VISIBLE);
                // Only the exact string "India" selects the INR amount; any other country value,
                // including a different case, shows the other amount.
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
        LinearLayout hidePoints, hideRanks;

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
    }
    /**
     * Always prints two decimals, then drops ".00" for whole numbers: 1234.5 gives "1,234.50"
     * while 1234.0 gives "1,234"; grouping follows the en-IN locale's rules.
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");

        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        // With two minimum decimals a whole number always ends in ".00", and '.' is the decimal
        // mark here, so the first '.' starts the fraction.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Same steps with US grouping: 1234567.0 gives "1,234,567" and 0.5 gives "0.50".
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

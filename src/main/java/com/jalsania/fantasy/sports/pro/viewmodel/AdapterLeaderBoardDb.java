/*
 * Backs a paged RecyclerView leaderboard of teams whose score is the sum of eleven player point
 * strings. Paging supplies DbListModel items; onBindViewHolder totals each row, finds its tied
 * rank by searching earlier rows, and hands the rank and item to the holder. The holder splits the
 * team name at its first hyphen, shows the total and the name's first letter, and tints the avatar
 * with a random palette colour. The caluclate and totalformattedNumber fields are shared by all
 * holders and are overwritten on every bind.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.DB.DbListModel;
import com.jalsania.fantasy.sports.pro.R;

import java.text.DecimalFormat;
import java.util.Random;

public class AdapterLeaderBoardDb extends PagingDataAdapter<DbListModel, AdapterLeaderBoardDb.CustomViewHolder> {
    double caluclate;
    String totalformattedNumber;
    private CustomViewHolder viewHolder0;
    private CustomViewHolder viewHolder1;
    String strUserId;

    /**
     * The diff callback lets the paging adapter tell which rows changed when new data arrives;
     * strUserId is only stored here.
     */
    public AdapterLeaderBoardDb(@NonNull DiffUtil.ItemCallback<DbListModel> diffCallback, String strUserId) {
        super(diffCallback);
        this.strUserId = strUserId;
    }

    @NonNull
    @Override
    public AdapterLeaderBoardDb.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_leaderboard, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLeaderBoardDb.CustomViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // getItem also tells Paging this position was used, which can load more pages; the search
        // below uses peek so scanning earlier rows loads nothing.
        DbListModel currentItem = getItem(position);
        String pointsIdentifier = generatePointsIdentifier(currentItem);

        // Rank is the position of the first row in the current list with the same formatted total,
        // so ties share it: totals 50, 50, 40 at positions 0, 1, 2 show 1, 1, 3. The rows are
        // sorted by total, so ties stand together and a binary search finds the first of them
        // (every team ties at 0 before the live points arrive).
        int first = 0;
        int last = position;
        while (first < last) {
            int middle = (first + last) / 2;
            // peek gives null for a placeholder that is not loaded yet, and the null case counts
            // as a different total, moving the search right.
            DbListModel other = peek(middle);
            if (other != null && pointsIdentifier.equals(generatePointsIdentifier(other))) {
                last = middle;
            } else {
                first = middle + 1;
            }
        }
        // Trace with totals 60, 50, 50, 50 and position 3: middle 1 ties so last becomes 1, middle
        // 0 does not so first becomes 1, and the row shows rank 2.
        int serialNumber = first + 1;
        holder.bind(serialNumber, currentItem);
        holder.getRanks.setText(String.valueOf(serialNumber));

    }

    private String generatePointsIdentifier(DbListModel item) {

        // Double.valueOf parses each string, so a point string that is not a number throws
        // NumberFormatException and the row cannot be ranked.
        Double calcu = Double.valueOf(item.getDbplayerPoints1()) + Double.valueOf(item.getDbplayerPoints2()) + Double.valueOf(item.getDbplayerPoints3()) + Double.valueOf(item.getDbplayerPoints4())
                + Double.valueOf(item.getDbplayerPoints5()) + Double.valueOf(item.getDbplayerPoints6()) + Double.valueOf(item.getDbplayerPoints7()) + Double.valueOf(item.getDbplayerPoints8())
                + Double.valueOf(item.getDbplayerPoints9()) + Double.valueOf(item.getDbplayerPoints10()) + Double.valueOf(item.getDbplayerPoints11());
        // Ranking compares these formatted strings, so 10.004 and 10.001 both become "10" and tie,
        // and 12.0 prints as "12".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String totalNumber = decimalFormat.format(calcu);
        return totalNumber;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView txtteamName, team_name, getRanks, getPoints;
        ImageView userProfile;
        TextView userN;

        CustomViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            txtteamName = itemView.findViewById(R.id.username);
            team_name = itemView.findViewById(R.id.team_name);
            getRanks = itemView.findViewById(R.id.getRanks);
            getPoints = itemView.findViewById(R.id.getPoints);
            userProfile = itemView.findViewById(R.id.img_profile);
            userN = itemView.findViewById(R.id.icon_text);

        }

        @SuppressLint("SetTextI18n")
        void bind(int number, final DbListModel userModal) {
            String originalText = userModal.getDbteamName();
            // Example: "Alpha-Team 2" shows "Alpha" here and "Team 2" below; a name without a
            // hyphen shows in full here and leaves the second view empty.
            int hyphenIndex = originalText.indexOf('-');

            if (hyphenIndex != -1) {
                String newText = originalText.substring(0, hyphenIndex).trim();
                txtteamName.setText(newText);
            } else {
                txtteamName.setText(originalText);
            }

            // The second view is always set, even to an empty string, so a recycled row does not
            // keep the previous team's suffix.
            String originalText1 = userModal.getDbteamName();
            int hyphenIndex1 = originalText1.indexOf('-');

            if (hyphenIndex1 != -1) {
                String newText1 = originalText1.substring(hyphenIndex1 + 1).trim();
                team_name.setText(newText1);
            } else {
                team_name.setText("");
            }

            // Same sum and format as generatePointsIdentifier, so the shown points match the
            // string used for the rank.
            caluclate = Double.parseDouble(userModal.getDbplayerPoints1()) + Double.parseDouble(userModal.getDbplayerPoints2()) + Double.parseDouble(userModal.getDbplayerPoints3()) + Double.parseDouble(userModal.getDbplayerPoints4())
                    + Double.parseDouble(userModal.getDbplayerPoints5()) + Double.parseDouble(userModal.getDbplayerPoints6()) + Double.parseDouble(userModal.getDbplayerPoints7()) + Double.parseDouble(userModal.getDbplayerPoints8())
                    + Double.parseDouble(userModal.getDbplayerPoints9()) + Double.parseDouble(userModal.getDbplayerPoints10()) + Double.parseDouble(userModal.getDbplayerPoints11());

            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            totalformattedNumber = decimalFormat.format(caluclate);
            getPoints.setText(totalformattedNumber);
            // The initial needs a team name of at least one character.
            userN.setText(userModal.getDbteamName().substring(0, 1).toUpperCase());

            // The palette is read from resources on every bind, so the colour is chosen anew each
            // time a row is rebound.
            int[] androidColors = itemView.getContext().getResources().getIntArray(R.array.androidcolors);
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            // previousIndex holds the first colour drawn, not an index; the palette needs at least
            // two different colours for the loop below to end.
            int previousIndex = randomAndroidColor;
            // Draw again until the colour differs from the first draw
            randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            while (randomAndroidColor == previousIndex) {
                randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            }
            // %06x pads to at least six hex digits; an opaque colour such as 0xFF336699 prints as
            // "#ff336699", which Color.parseColor reads as #AARRGGBB.
            String colorCode = String.format("#%06x", randomAndroidColor);
            userProfile.setImageResource(R.drawable.roundcorner_button);
            // SRC_ATOP paints the colour over the rounded drawable only where it is drawn, keeping
            // its shape.
            userProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
        }
    }
}

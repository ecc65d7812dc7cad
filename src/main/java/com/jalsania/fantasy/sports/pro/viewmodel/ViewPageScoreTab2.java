/*
 * Builds the tabs for a single contest and picks three or four pages from its commission values.
 * When both commission strings are non-null, non-empty and not exactly "0", an inviter page is
 * added at position 2 and the my-team page moves to position 3; otherwise my-team sits at position
 * 2. The same test appears in createFragment and getItemCount, so they must be changed together or
 * a position could map to the wrong page. Fixture, contest and match values captured in the
 * constructor feed the winnings, leaderboard and team fragments.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestInviter;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaordLC;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning2;

public class ViewPageScoreTab2 extends FragmentStateAdapter {

    String strfixtureID;
    String strcontestID;
    String strCommission;
    String strCommissionInr;
    String matchStatus;
    String contestType;
    String pointsUpdated;
    String team1Name;
    String team2Name;

    String entryFee;
    String entryFeeInr;
    String winningAmount;
    String winningAmountInr;
    String str_contestCode;
    String strteamCount;

    public ViewPageScoreTab2(@NonNull FragmentActivity fragmentActivity
            , String fixtureId, String contestId
            , String commission, String commissionInr, String matchStatus, String contest_type, String points_updated,
                             String team1Name, String team2Name,String entryFee, String entryFeeInr, String winning_amount, String winning_amount_inr, String str_contestCode, String strteamCount) {
        super(fragmentActivity);

        strfixtureID = fixtureId;
        strcontestID = contestId;
        this.strCommission = commission;
        strCommissionInr = commissionInr;
        this.matchStatus = matchStatus;
        this.contestType = contest_type;
        this.pointsUpdated = points_updated;
        this.team1Name = team1Name;
        this.team2Name = team2Name;

        this.entryFee = entryFee;
        this.entryFeeInr = entryFeeInr;
        this.winningAmount = winning_amount;
        this.winningAmountInr = winning_amount_inr;

        this.str_contestCode = str_contestCode;
        this.strteamCount = strteamCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The check is an exact string match, so commission "5" with commissionInr "0" gives the
        // three-page layout, while "0.0" counts as nonzero; each null test comes first, so equals
        // is never called on null.
        if(strCommission != null && !strCommission.equals("0") && !strCommission.isEmpty() && strCommissionInr != null && !strCommissionInr.equals("0") && !strCommissionInr.isEmpty()) {
            switch (position) {
                case 0:
                    return FragmentWinning2.newInstance(strcontestID, contestType);
                case 1:
                    return FragmentLeaderbaordLC.newInstance(strfixtureID, strcontestID, matchStatus,
                            pointsUpdated, team1Name, team2Name, entryFee, entryFeeInr, winningAmount, winningAmountInr , str_contestCode ,strteamCount);
                case 2:
                    return FragmentContestInviter.newInstance(strcontestID);
                case 3:
                    // Only reached in the four-page layout, where getItemCount returns 4.
                    return FragmentMyTeamContest.newInstance(strfixtureID, strcontestID, matchStatus);
            }
        }else{
            switch (position) {
                case 0:
                    return FragmentWinning2.newInstance(strcontestID, contestType);
                case 1:
                    return FragmentLeaderbaordLC.newInstance(strfixtureID, strcontestID, matchStatus,
                            pointsUpdated, team1Name, team2Name, entryFee, entryFeeInr, winningAmount, winningAmountInr , str_contestCode ,strteamCount);
                case 2:
                    return FragmentMyTeamContest.newInstance(strfixtureID, strcontestID, matchStatus);
            }
        }

        // Positions with no case, such as 3 in the three-page layout, get the winnings fragment,
        // the same as position 0.
        return FragmentWinning2.newInstance(strcontestID, contestType);

    }

    @Override
    public int getItemCount() {

        // Must use the same condition as createFragment; for example, commission "10" with
        // commissionInr "10" gives 4 pages, while an empty commissionInr gives 3.
        if(strCommission != null && !strCommission.equals("0") && !strCommission.isEmpty() && strCommissionInr != null && !strCommissionInr.equals("0") && !strCommissionInr.isEmpty()) {
            return 4;
        }else{
            return 3;
        }
    }
}

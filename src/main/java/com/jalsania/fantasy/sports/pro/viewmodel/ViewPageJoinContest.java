/*
 * Supplies the tab pages of a contest screen to a ViewPager2: a winnings page and an upcoming
 * leaderboard for the contest, plus an inviter page when both commission values are set.
 * createFragment and getItemCount apply the same commission test, so the page count and the
 * positions they serve stay in step.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestInviter;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaord;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning;

public class ViewPageJoinContest extends FragmentStateAdapter {

    String fixtureId,contestId,strCommission,strCommissionInr;

    /**
     * The arguments cross over: strCommission1 is stored as strCommissionInr and strCommission2 as
     * strCommission.
     */
    public ViewPageJoinContest(@NonNull FragmentActivity fragmentActivity,String strFixId,String strContest,String strCommission1,String strCommission2) {
        super(fragmentActivity);
        fixtureId = strFixId;
        contestId = strContest;
        strCommission = strCommission2;
        strCommissionInr = strCommission1;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Both commission strings must be non-null, not "0" and non-empty for the three-page
        // layout; for example, "10" and "0" give only two pages.
        if (strCommission != null && !strCommission.equals("0") && !strCommission.isEmpty() && strCommissionInr != null && !strCommissionInr.equals("0") && !strCommissionInr.isEmpty())
        {
            switch (position)
            {
                case 0:
                    return FragmentWinning.newInstance(contestId);
                case 1:
                    return FragmentLeaderbaord.newInstance(fixtureId,contestId,"upcoming");
                case 2:
                    return FragmentContestInviter.newInstance(contestId);
            }
        }else{
            switch (position)
            {
                case 0:
                    return FragmentWinning.newInstance(contestId);
                case 1:
                    return FragmentLeaderbaord.newInstance(fixtureId,contestId,"upcoming");
            }
        }

        // Any position outside the cases falls back to a winnings page.
        return FragmentWinning.newInstance(contestId);
    }

    @Override
    public int getItemCount() {
        if (strCommission != null && !strCommission.equals("0") && !strCommission.isEmpty() && strCommissionInr != null && !strCommissionInr.equals("0") && !strCommissionInr.isEmpty())
        {
            return 3;
        }else {
            return 2;
        }
    }
}

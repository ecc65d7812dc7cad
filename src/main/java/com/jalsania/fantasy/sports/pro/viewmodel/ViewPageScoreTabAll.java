/*
 * Provides a single-page ViewPager2 whose only page lists the contests for one fixture. The
 * constructor stores the fixture, score, icon and summary strings as passed. createFragment
 * forwards all seventeen of them to the contest fragment each time the pager needs that page, so
 * the page shows the values from construction time.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestAll;

public class ViewPageScoreTabAll extends FragmentStateAdapter {

    String fixtureId;
    String matchStatus;
    String team1ShortName;
    String team2ShortName;

    String team1Name;
    String team2Name;
    String team1Score;
    String team2Score;
    String team1Over;
    String team2Over;

    String team1Icon;
    String team2Icon;

    String fixtureDescription;
    String pointsUpdated;
    String teamCount ;
    /**
     * contestCount and announcement are passed, in this order, as the last two fragment arguments,
     * after teamCount.
     */
    String contestCount ;
    String announcement ;

    public ViewPageScoreTabAll(@NonNull FragmentActivity fragmentActivity, String strFixtureId , String strMatchStatus
            , String strTeam1ShortName, String strTeam2ShortName, String strTeam1Name, String strTeam2Name, String strTeam1Score, String strTeam2Score, String strTeam1Over, String strTeam2Over,
                               String team1Icon, String team2Icon , String strFixtureDescription , String pointsUpdated, String teamCount, String contestCount, String announcement) {
        super(fragmentActivity);
        fixtureId = strFixtureId;
        matchStatus = strMatchStatus;
        team1ShortName = strTeam1ShortName;
        team2ShortName = strTeam2ShortName;
        team1Name = strTeam1Name;
        team2Name = strTeam2Name;
        team1Score = strTeam1Score;
        team2Score = strTeam2Score;
        team1Over = strTeam1Over;
        team2Over = strTeam2Over;

        this.team1Icon = team1Icon;
        this.team2Icon = team2Icon;

        fixtureDescription = strFixtureDescription;
        this.pointsUpdated = pointsUpdated;
        this.teamCount = teamCount;

        this.contestCount = contestCount;
        this.announcement = announcement;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Case 0 and the fallback build identical fragments, so every position yields the same
        // page; argument order must match the factory's parameter order, since all are strings and
        // a swap would still compile.
        switch (position) {
            case 0:
                return FragmentContestAll.newInstance(fixtureId,matchStatus,team1ShortName,team2ShortName,team1Name,
                        team2Name,team1Score,team2Score,team1Over,team2Over,team1Icon,team2Icon,fixtureDescription,
                        pointsUpdated , teamCount , contestCount , announcement);
        }
        return FragmentContestAll.newInstance(fixtureId,matchStatus,team1ShortName,team2ShortName,team1Name,
                team2Name,team1Score,team2Score,team1Over,team2Over,team1Icon,team2Icon,fixtureDescription,
                pointsUpdated , teamCount , contestCount , announcement);
    }

    @Override
    public int getItemCount() {
        // One page only, so the pager never requests a position above 0.
        return 1;
    }

}

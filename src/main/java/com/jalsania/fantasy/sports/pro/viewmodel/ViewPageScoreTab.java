/*
 * Supplies a two-page ViewPager2 for one fixture: page 0 shows a contest fragment built from the
 * match details passed in, and page 1 shows a team fragment that needs only the fixture id. The
 * constructor captures every value once. createFragment reuses those stored values each time the
 * pager asks for a page, so later changes to the match data are not seen until a new adapter is
 * made.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamFixture;

public class ViewPageScoreTab extends FragmentStateAdapter {

    /**
     * Values below are stored as given, including null or empty strings, and handed unchanged to
     * the fragments.
     */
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
    String teamCount;

    public ViewPageScoreTab(@NonNull FragmentActivity fragmentActivity, String strFixtureId , String strMatchStatus
    , String strTeam1ShortName, String strTeam2ShortName
    , String strTeam1Name, String strTeam2Name
    , String strTeam1Score, String strTeam2Score, String strTeam1Over, String strTeam2Over
    ,String team1Icon,String team2Icon, String strFixtureDescription , String pointsUpdated, String teamCount) {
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
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 and any position other than 1 produce the same contest fragment; only
        // position 1 builds the team fragment.
        switch (position) {
            case 0:
                return FragmentMyContest.newInstance("",fixtureId,matchStatus,team1ShortName,team2ShortName,team1Name,team2Name,team1Score,
                        team2Score,team1Over,team2Over,team1Icon,team2Icon,fixtureDescription,pointsUpdated , teamCount);
            case 1:
                return FragmentMyTeamFixture.newInstance("",fixtureId,"2");
        }

        return FragmentMyContest.newInstance("",fixtureId, matchStatus ,team1ShortName, team2ShortName, team1Name, team2Name, team1Score
                , team2Score, team1Over, team2Over, team1Icon, team2Icon, fixtureDescription, pointsUpdated, teamCount);
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages; a third page would need its own case in createFragment, or it would
        // fall back to the contest fragment.
        return 2;
    }
}

/*
 * Supplies two ViewPager2 pages for one fixture. Position 0 gives a contests page that receives
 * every match detail stored here; position 1 gives a teams page that receives only the user id,
 * the fixture id and the literal "2". The constructor only copies its arguments into fields, so
 * each page built later sees the values from construction time.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamFixture;

public class ViewPageScoreAllTab extends FragmentStateAdapter {
    String fixtureId,matchStatus,userID,
            team1ShortName,team2ShortName,team1Name,team2Name,team1Score,team2Score,team1Over,team2Over,team1Icon,team2Icon,
            fixtureDescription,pointsUpdated,teamCount;
    /**
     * Each argument is stored as is, nulls included, and createFragment passes the values on
     * unchanged in the order shown there; userID comes first here but is assigned last.
     */
    public ViewPageScoreAllTab(@NonNull FragmentActivity fragmentActivity, String userID,String strFixtureId,
                               String strMatchStatus,String strTeam1ShortName,String strTeam2ShortName,String strTeam1Name,String strTeam2Name,String strTeam1Score,String strTeam2Score,String strTeam1Over,String strTeam2Over,
                               String team1Icon,String team2Icon,String strFixtureDescription,String pointsUpdated,String teamCount) {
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
        this.userID = userID;

    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position)
        {
            case 0:
                return FragmentMyContest.newInstance(userID,fixtureId,matchStatus,team1ShortName,team2ShortName,team1Name,team2Name,team1Score,team2Score,team1Over,
                        team2Over,team1Icon,team2Icon,fixtureDescription,pointsUpdated,teamCount);
            case 1:
                return FragmentMyTeamFixture.newInstance(userID,fixtureId,"2");
        }
        // Any position other than 0 and 1 falls back to the same contests page as position 0.
        return FragmentMyContest.newInstance(userID,fixtureId,matchStatus,team1ShortName,team2ShortName,team1Name,team2Name,team1Score,team2Score,team1Over,
                team2Over,team1Icon,team2Icon,fixtureDescription,pointsUpdated,teamCount);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two cases in createFragment.
        return 2;
    }
}

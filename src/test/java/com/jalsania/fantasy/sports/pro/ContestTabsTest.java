package com.jalsania.fantasy.sports.pro;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestInviter;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaord;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning;

import org.junit.Test;

/** The tabs of a contest before its match: winnings, J18 leaderboard, contest inviters. */
public class ContestTabsTest extends ContestScreens {

    private static View tab(JoinContestActivity contest, int position, Class<? extends androidx.fragment.app.Fragment> type) {
        ((TabLayout) contest.findViewById(R.id.tabLayout)).getTabAt(position).select();
        View[] page = new View[1];
        waitFor(() -> {
            try {
                page[0] = page(contest, type);
                return rows(page[0]).getAdapter() != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return page[0];
    }

    @Test
    public void winningsShowThePrizesIfEverySpotFillsOrAsTheSpotsStand() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        assertEquals(3, ((TabLayout) contest.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("Earn ₹9 Per Invite.", text(contest, R.id.contest_comission));
        tap(contest, R.id.layout_firstprize);
        PopupWindow tip = shadowOf((Application) context()).getLatestPopupWindow();
        assertEquals("First Prize = ₹360", ((TextView) tip.getContentView()).getText().toString());
        View winnings = tab(contest, 0, FragmentWinning.class);
        RecyclerView prizes = rows(winnings);
        assertEquals(asList("1", "360"), shownTexts(row(prizes, 0)));
        assertEquals(asList("2-3", "135"), shownTexts(row(prizes, 1)));

        // four of ten spots are filled in this flexible contest
        RecyclerView.Adapter<?> maxFill = prizes.getAdapter();
        winnings.findViewById(R.id.current_fill_lay).performClick();
        waitFor(() -> prizes.getAdapter() != maxFill);
        assertEquals(asList("1", "144"), shownTexts(row(prizes, 0)));
        assertEquals(asList("2-3", "54"), shownTexts(row(prizes, 1)));
    }

    @Test
    public void leaderboardListsMyTeamsApartAndOthersWithoutPointsBeforeTheMatch() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "FREE01");
        assertEquals(2, ((TabLayout) contest.findViewById(R.id.tabLayout)).getTabCount());
        View board = tab(contest, 1, FragmentLeaderbaord.class);
        waitFor(() -> board.findViewById(R.id.ownList).isShown());
        assertEquals("My Teams (1)", ((TextView) board.findViewById(R.id.leaderboardTitle)).getText().toString());
        assertEquals(asList("S", "Sample Team Tigers", "T1"), shownTexts(row(board.findViewById(R.id.recyclerView_own), 0)));
        assertEquals(asList("All Teams (2)"), shownTexts(board.findViewById(R.id.leaderboard_header)).subList(0, 1));
        RecyclerView others = rows(board);
        assertEquals(1, others.getAdapter().getItemCount());
        assertEquals(asList("S", "Sana Smashers", "T1"), shownTexts(row(others, 0)));

        board.findViewById(R.id.uparrowimage).performClick();
        assertFalse(board.findViewById(R.id.recyclerView_own).isShown());
        board.findViewById(R.id.dwnLoader).performClick();
        assertTrue(board.findViewById(R.id.error_response_layout2).isShown());
        assertEquals(asList("Please wait till the match starts to view other teams"), shownTexts(board.findViewById(R.id.error_response_layout2)));

        row(others, 0).findViewById(R.id.img_profile).performClick();
        Intent profile = nextStarted(contest);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("52290", profile.getStringExtra("userId"));
    }

    @Test
    public void contestInvitersListWhoBroughtPlayersInAndWhatTheyEarned() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        RecyclerView inviters = rows(tab(contest, 2, FragmentContestInviter.class));
        assertEquals(asList("A", "Arjun Strikers", "1", "9"), shownTexts(row(inviters, 0)));
        row(inviters, 0).performClick();
        assertEquals("52286", nextStarted(contest).getStringExtra("userId"));
    }
}

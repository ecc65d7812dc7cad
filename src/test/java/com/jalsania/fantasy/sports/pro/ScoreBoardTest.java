/*
 * Robolectric tests that open the score boards of completed matches and follow their taps:
 * ScoreBoard1 with the signed-in user's contests and teams, ScoreBoard2 with one contest's tabs,
 * ScoreBoardAll with another user's entries, and ScoreBoardAll1 with every contest of a match.
 * page, rows and row work as a chain. page finds a pager fragment whose view exists, rows waits on
 * a list's exact row count and lays the list out, and row takes a holder's view, which exists only
 * after that layout. contestBoard uses the chain to reach ScoreBoard2 through the intent that
 * ScoreBoard1 itself starts, so the extras match the app's. Each check reads shown texts,
 * visibility or the extras of the next started intent.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListPreview;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard1;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard2;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoardAll;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoardAll1;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestAll;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestInviter;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaordLC;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamFixture;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning2;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreBoardTest extends AppTestBase {

    /** The page of the pager that is a T, once the pager has made it. */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // A one-slot array, because the lambda handed to waitFor may only capture effectively
        // final locals yet must record the fragment it finds.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once getView() is non-null, so a page that is added but
                // has not yet built its view is passed over; with several matches, the last one in
                // the manager's list wins.
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The list with the id in the view, once it shows the number of rows, laid out. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // The count must match exactly, so a list that is still filling, or is already longer,
        // keeps the condition false.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measure specs of 0 are UNSPECIFIED. The layout into a 1000 by 5000 box then makes the
        // list bind holders for the rows that fit; without it, findViewHolderForAdapterPosition
        // finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Yields a view only for a row bound by the last layout; a row outside the laid-out box
        // has no holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** User 52285 as the sign-in stored it. */
    static void sampleUser() {
        signedIn("52285", "India");
        // The team name is kept in the SaveUserPreferences store under teamName, beside the
        // sign-in.
        prefs("SaveUserPreferences", "teamName", "Sample Team Tigers");
    }

    /** ScoreBoard2 as the "My Contests" tab of a completed match of the signed-in user opens it. */
    static ScoreBoard2 contestBoard(String contestId) {
        // Completed-match extras for fixture 105 with two teams entered, the state My Contests
        // needs to list contests for this match.
        Intent intent = new Intent(context(), ScoreBoard1.class).putExtra("matchStatus", "completed")
                .putExtra("fixtureId", "105").putExtra("team1Shortname", "SL").putExtra("team2Shortname", "BAN")
                .putExtra("team1Name", "Sri Lanka").putExtra("team2Name", "Bangladesh")
                .putExtra("team1Score", "251/5").putExtra("team2Score", "248/9").putExtra("teamCount", "2")
                .putExtra("pointsUpdated", "Final points");
        ScoreBoard1 board = Robolectric.buildActivity(ScoreBoard1.class, intent).setup().get();
        RecyclerView contests = rows(page(board, FragmentMyContest.class).getView(), R.id.recyclerView, 2);
        Intent opened = null;
        // The loop has no bound: it clicks row 0, then 1 and so on until a started intent carries
        // the wanted contestID, so that id must be among the laid-out rows.
        for (int i = 0; opened == null; i++) {
            row(contests, i).performClick();
            opened = nextStarted(board);
            if (!contestId.equals(opened.getStringExtra("contestID"))) {
                opened = null;
                // A wrong contest resets opened and lets one second of main-looper time pass
                // before the next row is clicked.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
        }
        // ScoreBoard2 gets exactly the intent ScoreBoard1 started, not one built here.
        return Robolectric.buildActivity(ScoreBoard2.class, opened).setup().get();
    }

    static void selectTab(Activity activity, int position) {
        // Selecting the tab moves the board's pager; the position is zero-based.
        activity.<TabLayout>findViewById(R.id.tabLayout).getTabAt(position).select();
    }

    @Test
    public void completedMatchFromHomeShowsMyContestsAndTeams() {
        signedIn("52285", "India");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView myMatches = home.findViewById(R.id.recyclerView_mymatch);
        // Three of the user's matches must load before the rows are laid out and searched.
        waitFor(() -> myMatches.getAdapter() != null && myMatches.getAdapter().getItemCount() == 3);
        myMatches.measure(0, 0);
        myMatches.layout(0, 0, 1000, 3000);
        for (int i = 0; i < 3; i++) {
            // Every row showing the SL short name is clicked, and the started intent read next
            // must then be ScoreBoard1's.
            if (shownTexts(row(myMatches, i)).contains("SL")) row(myMatches, i).performClick();
        }
        Intent opened = nextStarted(home);
        assertEquals(ScoreBoard1.class.getName(), opened.getComponent().getClassName());

        ScoreBoard1 board = Robolectric.buildActivity(ScoreBoard1.class, opened).setup().get();
        // The header shows the status, short names, score, overs and both tab counts taken from
        // the match.
        assertTrue(shownTexts(board.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("COMPLETED", "SL", "BAN", "251/5", "(47.3)", "My Contests(2)", "My Teams (2)")));

        RecyclerView contests = rows(page(board, FragmentMyContest.class).getView(), R.id.recyclerView, 2);
        assertTrue(shownTexts(row(contests, 0)).contains("Max Prize Pool"));
        row(contests, 0).performClick();
        Intent contest = nextStarted(board);
        assertEquals(ScoreBoard2.class.getName(), contest.getComponent().getClassName());
        assertEquals("1012", contest.getStringExtra("contestID"));
        assertEquals("completed", contest.getStringExtra("matchStatus"));
        assertEquals("SL", contest.getStringExtra("team1ShortName"));
        // Reached from My Contests, the contest opens with scoreBoardType 0; from the all-contests
        // list it is 1, as the cancelled-contest case checks.
        assertEquals("0", contest.getStringExtra("scoreBoardType"));

        selectTab(board, 1);
        RecyclerView teams = rows(page(board, FragmentMyTeamFixture.class).getView(), R.id.recyclerView, 2);
        row(teams, 0).performClick();
        Intent preview = nextStarted(board);
        assertEquals("5023", preview.getStringExtra("contestPlayId"));
        // The preview gets the match status as "2", not the "completed" text ScoreBoard1 received.
        assertEquals("2", preview.getStringExtra("matchStatus"));
    }

    @Test
    public void contestShowsWinningsLeaderboardInvitersAndMyTeams() {
        sampleUser();
        ScoreBoard2 board = contestBoard("1012");
        TabLayout tabs = board.findViewById(R.id.tabLayout);
        // The fourth tab title arrives after the team count loads, so the wait covers both the
        // number of tabs and that title; contentEquals compares the CharSequence the tab holds.
        waitFor(() -> tabs.getTabCount() == 4 && "My Teams (1)".contentEquals(tabs.getTabAt(3).getText()));
        assertEquals("Winnings", tabs.getTabAt(0).getText().toString());
        assertEquals("Contest Inviters", tabs.getTabAt(2).getText().toString());
        // The board opens on the second tab rather than on Winnings. The bottom banner btm_frame2,
        // which a cancelled contest shows, stays hidden for this one.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(View.GONE, board.findViewById(R.id.btm_frame2).getVisibility());

        selectTab(board, 0);
        View winnings = page(board, FragmentWinning2.class).getView();
        RecyclerView prizes = rows(winnings, R.id.recyclerView, 2);
        // a flexible contest 6 of 10 full pays 60 %: 4 coins for rank 1 make 2.4 coins = 216 INR
        assertTrue(shownTexts(row(prizes, 0)).contains("216"));
        assertEquals(View.VISIBLE, winnings.findViewById(R.id.winning_header).getVisibility());

        selectTab(board, 2);
        View inviters = page(board, FragmentContestInviter.class).getView();
        // With no inviters, the tab shows its empty-network prompt, which spans two lines.
        waitFor(() -> shownTexts(inviters).contains("Be the first in your network to start\ninvite and earn."));

        selectTab(board, 3);
        // Only one of the user's two teams in this match is entered in contest 1012.
        RecyclerView teams = rows(page(board, FragmentMyTeamContest.class).getView(), R.id.recyclerView, 1);
        row(teams, 0).performClick();
        Intent preview = nextStarted(board);
        assertEquals(PlayerListPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals("5023", preview.getStringExtra("contestPlayId"));
    }

    @Test
    public void anotherUsersMatchShowsThatUsersContestsAndTeams() {
        sampleUser();
        Intent intent = new Intent(context(), ScoreBoardAll.class).putExtra("matchStatus", "completed")
                .putExtra("fixtureId", "106").putExtra("team1Score", "154/8").putExtra("team2Score", "166/6")
                .putExtra("contestCount", "1").putExtra("teamCount", "1").putExtra("userID", "52286");
        ScoreBoardAll board = Robolectric.buildActivity(ScoreBoardAll.class, intent).setup().get();
        RecyclerView contests = rows(page(board, FragmentMyContest.class).getView(), R.id.recyclerView, 1);
        row(contests, 0).performClick();
        assertEquals("1014", nextStarted(board).getStringExtra("contestID"));
        selectTab(board, 1);
        RecyclerView teams = rows(page(board, FragmentMyTeamFixture.class).getView(), R.id.recyclerView, 1);
        assertTrue(shownTexts(row(teams, 0)).contains("Arjun Strikers"));
    }

    @Test
    public void cancelledContestOfACompletedMatchShowsWhyAndAnEmptyLeaderboard() {
        sampleUser();
        // as the list of all completed matches opens it
        Intent intent = new Intent(context(), ScoreBoardAll1.class).putExtra("matchStatus", "completed")
                .putExtra("fixtureId", "106").putExtra("team1Shortname", "WI").putExtra("team2Shortname", "AFG")
                .putExtra("team1Score", "154/8").putExtra("team2Score", "166/6").putExtra("contestCount", "2");
        ScoreBoardAll1 board = Robolectric.buildActivity(ScoreBoardAll1.class, intent).setup().get();
        View all = page(board, FragmentContestAll.class).getView();
        rows(all, R.id.recyclerView, 2);
        // by entry fee, low to high: in rupees for India, so 45 after free (0.5 and 0 coins both read as 0)
        all.findViewById(R.id.rel_snav_1).performClick();
        // Sorting refills the list, so rows is called again to wait and lay it out before row 0,
        // now the lowest fee, is clicked.
        row(rows(all, R.id.recyclerView, 2), 0).performClick();
        Intent opened = nextStarted(board);
        assertEquals("1017", opened.getStringExtra("contestID"));
        // scoreBoardType 1 marks a contest opened from the all-contests list.
        assertEquals("1", opened.getStringExtra("scoreBoardType"));

        ScoreBoard2 contest = Robolectric.buildActivity(ScoreBoard2.class, opened).setup().get();
        // The cancelled contest shows the bottom banner, and its first text gives the required and
        // filled spot counts.
        assertEquals(View.VISIBLE, contest.findViewById(R.id.btm_frame2).getVisibility());
        assertTrue(shownTexts(contest.findViewById(R.id.btm_frame2)).get(0).contains(
                "A minimum of 3 spots was required to start the contest, but only 0 spot(s) filled."));
        View leaderboard = page(contest, FragmentLeaderbaordLC.class).getView();
        waitFor(() -> shownTexts(leaderboard).contains("Be the first in your network to join this contest"));
        assertTrue(shownTexts(leaderboard).contains("No result found..."));
        // With no entries, the leaderboard header and the user's own list are hidden, leaving only
        // the empty messages.
        assertEquals(View.GONE, leaderboard.findViewById(R.id.leaderboard_header).getVisibility());
        assertEquals(View.GONE, leaderboard.findViewById(R.id.ownList).getVisibility());

        // The banner's click target closes the contest board.
        contest.findViewById(R.id.btm_frame_click2).performClick();
        assertTrue(contest.isFinishing());
    }
}

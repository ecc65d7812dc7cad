/*
 * Opens a contest's tabs and checks what each page lists, before the match through
 * JoinContestActivity and after it through ScoreBoard2. tab selects a tab and polls until the
 * page's fragment has a view and its list has an adapter, turning the AssertionError that page
 * throws while the fragment is missing into another poll. Switching between max-fill and
 * current-fill winnings replaces the list's adapter, so the tests wait for a different adapter
 * object before reading rows. The last test stops and restarts the backend around pause and
 * resume, to see a failed load show the error view and the next resume load again.
 */
package com.jalsania.fantasy.sports.pro;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard2;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestInviter;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaord;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The tabs of a contest: winnings before and after its match, leaderboard, contest inviters. */
public class ContestTabsTest extends ContestScreens {

    private static View tab(androidx.fragment.app.FragmentActivity contest, int position, Class<? extends androidx.fragment.app.Fragment> type) {
        ((TabLayout) contest.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // The one-element array lets the lambda hand the found page back out, since a lambda can
        // only capture effectively final locals.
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
        // A1B2C3 has three tabs: position 0 is used for winnings and position 2 for inviters
        // below, while FREE01 has only two.
        assertEquals(3, ((TabLayout) contest.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("Earn ₹9 Per Invite.", text(contest, R.id.contest_comission));
        tap(contest, R.id.layout_firstprize);
        // The first-prize tip is a PopupWindow, which Robolectric tracks on the application's
        // shadow rather than on the activity.
        PopupWindow tip = shadowOf((Application) context()).getLatestPopupWindow();
        assertEquals("First Prize = ₹360", ((TextView) tip.getContentView()).getText().toString());
        View winnings = tab(contest, 0, FragmentWinning.class);
        RecyclerView prizes = rows(winnings);
        // shownTexts keeps only visible TextViews with text, so a row reads as just its rank and
        // its amount.
        assertEquals(asList("1", "360"), shownTexts(row(prizes, 0)));
        assertEquals(asList("2-3", "135"), shownTexts(row(prizes, 1)));

        // four of ten spots are filled in this flexible contest
        RecyclerView.Adapter<?> maxFill = prizes.getAdapter();
        winnings.findViewById(R.id.current_fill_lay).performClick();
        // Comparing against the old adapter object tells when the new amounts are bound; reading
        // the rows earlier would still give the max-fill values.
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
        // The own list only shows once the board's reply has been handled, so waiting on it keeps
        // the title check from running too early.
        waitFor(() -> board.findViewById(R.id.ownList).isShown());
        assertEquals("My Teams (1)", ((TextView) board.findViewById(R.id.leaderboardTitle)).getText().toString());
        assertEquals(asList("S", "Sample Team Tigers", "T1"), shownTexts(row(board.findViewById(R.id.recyclerView_own), 0)));
        // subList(0, 1) keeps only the header's first text: all teams counts 2, the user's own
        // team plus the 1 other team in the list below.
        assertEquals(asList("All Teams (2)"), shownTexts(board.findViewById(R.id.leaderboard_header)).subList(0, 1));
        RecyclerView others = rows(board);
        assertEquals(1, others.getAdapter().getItemCount());
        assertEquals(asList("S", "Sana Smashers", "T1"), shownTexts(row(others, 0)));

        board.findViewById(R.id.uparrowimage).performClick();
        assertFalse(board.findViewById(R.id.recyclerView_own).isShown());
        // Before the match, tapping dwnLoader shows the waiting message instead of loading other
        // teams.
        board.findViewById(R.id.dwnLoader).performClick();
        assertTrue(board.findViewById(R.id.error_response_layout2).isShown());
        assertEquals(asList("Please wait till the match starts to view other teams"), shownTexts(board.findViewById(R.id.error_response_layout2)));

        row(others, 0).findViewById(R.id.img_profile).performClick();
        Intent profile = nextStarted(contest);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Tapping a team's profile picture opens OtherProfileActivity for that row's user, 52290.
        assertEquals("52290", profile.getStringExtra("userId"));
    }

    @Test
    public void contestInvitersListWhoBroughtPlayersInAndWhatTheyEarned() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        RecyclerView inviters = rows(tab(contest, 2, FragmentContestInviter.class));
        // The row reads as the initial, the inviter's team name, then two counts the backend
        // returned.
        assertEquals(asList("A", "Arjun Strikers", "1", "9"), shownTexts(row(inviters, 0)));
        row(inviters, 0).performClick();
        // Tapping an inviter's row opens that inviter's profile, user 52286.
        assertEquals("52286", nextStarted(contest).getStringExtra("userId"));
    }

    @Test
    public void winningsOfAFinishedContestReloadInCurrentFillAfterAFailedLoad() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        // The extras describe a completed match, fixture 105, and contest 1012 of the Flexible
        // type, not cancelled, with both team scores.
        Intent intent = new Intent(context(), ScoreBoard2.class).putExtra("fixtureId", "105")
                .putExtra("contestID", "1012").putExtra("matchStatus", "completed").putExtra("contestType", "Flexible")
                .putExtra("contestCancelled", "0").putExtra("scoreBoardType", "0")
                .putExtra("team1Score", "251/5").putExtra("team2Score", "248/9");
        // The controller is kept so that the test can pause and resume the same activity later.
        ActivityController<ScoreBoard2> controller = Robolectric.buildActivity(ScoreBoard2.class, intent).setup();
        View winnings = tab(controller.get(), 0, FragmentWinning2.class);
        RecyclerView prizes = rows(winnings);
        RecyclerView.Adapter<?> currentFill = prizes.getAdapter();
        // This page opens in current fill; tapping max fill replaces the adapter, and rank 1 then
        // shows 360.
        winnings.findViewById(R.id.max_fill_lay).performClick();
        waitFor(() -> prizes.getAdapter() != currentFill);
        assertEquals(asList("1", "360"), shownTexts(row(prizes, 0)));

        // the user comes back while the backend is down, then again once it is up
        backend.stop();
        // Resuming while the backend is down makes the reload fail and show the error view.
        controller.pause().resume();
        waitFor(() -> winnings.findViewById(R.id.error_response_layout).isShown());
        // Assigning the new server to backend lets the base class's @After stop it.
        backend = BackendServer.start(PORT);
        RecyclerView.Adapter<?> maxFill = prizes.getAdapter();
        controller.pause().resume();
        waitFor(() -> prizes.getAdapter() != maxFill);
        assertFalse(winnings.findViewById(R.id.error_response_layout).isShown());
        // After the failed load the page comes back in current fill, where rank 1 reads 216, not
        // the max-fill 360.
        assertEquals(asList("1", "216"), shownTexts(row(prizes, 0)));
        // The text colours are checked as well, white for current fill and black for max fill,
        // after the reload.
        assertEquals(Color.WHITE, ((TextView) winnings.findViewById(R.id.current_fill_txt)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) winnings.findViewById(R.id.max_fill_txt)).getCurrentTextColor());
    }
}

/*
 * Tests FragmentLeaderboardDB, which shows a contest's teams and stores them in SharedPreferences
 * named by the contest id, with flags that record each stage. The fragment is hosted in a plain
 * activity, its rows are read with ScoreBoardTest's row and rows helpers, and a refresh is
 * triggered by calling the pull listener through reflection. One test follows a live contest from
 * the first stored list to a refresh with new points and ranks. The other checks that a contest
 * with no teams shows a message and stores nothing.
 */
package com.jalsania.fantasy.sports.pro;

import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.row;
import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderboardDB;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class LeaderboardDbTest extends AppTestBase {

    /** The screen hosted as a page of any activity would host it. */
    private static View leaderboard(String fixtureId, String contestId) {
        // Any activity can host the fragment; commitNow attaches it at once, so getView is not
        // null on return.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = FragmentLeaderboardDB.newInstance(fixtureId, contestId, "live");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Plays the user pulling the list down. */
    private static void pullToRefresh(View root) throws Exception {
        // SwipeRefreshLayout holds its listener in the private field mListener with no getter, so
        // it is read through reflection and invoked directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    @Test
    public void teamsAreStoredRankedByPointsAndTheirPointsReplacedOnRefresh() throws Exception {
        signedIn("52286", "India");
        View root = leaderboard("104", "1010");
        // The store is named by the contest id, so each contest's teams and flags live in a
        // separate file.
        SharedPreferences contest = context().getSharedPreferences("1010", 0);
        // the user's two teams of the live contest, stored with no points: both share rank 1
        RecyclerView list = rows(root, R.id.recyclerView, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("Arjun Strikers", text(row(list, i), R.id.username));
            assertEquals("0", text(row(list, i), R.id.getPoints));
            assertEquals("1", text(row(list, i), R.id.getRanks));
        }
        // data_saved becomes "1" once the teams have been written to the store.
        assertEquals("1", contest.getString("data_saved", ""));

        // live points: every slot takes its share of its player's points, so the teams part
        pullToRefresh(root);
        // The flag is set once the new points are stored, but the list may redraw later, hence the
        // second wait on the row texts.
        waitFor(() -> "1".equals(contest.getString("data_pointupdate", "")));
        waitFor(() -> {
            RecyclerView refreshed = rows(root, R.id.recyclerView, 2);
            return "118.69".equals(text(row(refreshed, 0), R.id.getPoints)) && "98.07".equals(text(row(refreshed, 1), R.id.getPoints));
        });
        RecyclerView refreshed = rows(root, R.id.recyclerView, 2);
        // Ranks are worked out again from the new points: 118.69 ranks above 98.07, so the ranks
        // become 1 and 2.
        assertEquals("1", text(row(refreshed, 0), R.id.getRanks));
        assertEquals("2", text(row(refreshed, 1), R.id.getRanks));
    }

    @Test
    public void contestWithoutTeamsSaysSoAndStoresNothing() {
        signedIn("52286", "India");
        View root = leaderboard("106", "1017");
        waitFor(() -> root.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertTrue(shownTexts(root).contains("Be the first in your network to join this contest"));
        // With no teams, the column header is hidden along with the list.
        assertEquals(View.GONE, root.findViewById(R.id.leaderboard_header).getVisibility());
        // The flag keeps its default of empty, because nothing was written for contest 1017.
        assertEquals("", context().getSharedPreferences("1017", 0).getString("data_saved", ""));
    }
}

/*
 * Covers the team-ordering screen reached after joining a contest. Rows load, can be reordered by
 * dragging, and the create button either makes the team or raises one of the server's refusal
 * alerts. booster opens the screen for a signed-in user with the join extras, and loadedList waits
 * for a given row count and lays the list out so that names and dragFirstRowDown can reach its
 * rows. waitForAlert checks the alert frame, and myTeams hosts the "My Teams" fragment to confirm
 * a created team's row. PlayerListEditTest and PlayerListPreviewTest import these helpers too.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.repository.RepoPlayerPreview;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListBooster;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamFixture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PlayerListBoosterTest extends AppTestBase {

    /** Opens the screen with the extras the join screen puts. */
    static PlayerListBooster booster(String userId, String fixtureId, String contestId, String inviter) {
        signedIn(userId, "India");
        // The stored team name becomes "Team " plus the id, so user 52285 sees "Team 52285" in the
        // header.
        prefs("SaveUserPreferences", "teamName", "Team " + userId);
        Intent intent = new Intent(context(), PlayerListBooster.class).putExtra("fixture_id", fixtureId)
                .putExtra("contest_id", contestId).putExtra("contest_inviter", inviter).putExtra("server_date", "2026-12-17");
        return Robolectric.buildActivity(PlayerListBooster.class, intent).setup().get();
    }

    static RecyclerView loadedList(AppCompatActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Done only when the adapter holds exactly rows items and the loading bar is GONE; a count
        // reached while loading still shows keeps waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && activity.findViewById(R.id.idPBLoading).getVisibility() == View.GONE);
        // Without this layout pass the rows have no view holders, and names and dragFirstRowDown
        // would get null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The player names of the rows, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row must already have a bound holder, which the layout in loadedList or myTeams
            // provides.
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.player_name)).getText().toString());
        }
        return names;
    }

    /** Presses the first row's handle and drags it one row down, as a finger would. */
    static void dragFirstRowDown(RecyclerView list) {
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View handle = first.findViewById(R.id.bt_move);
        // Touches land at the handle's horizontal centre and the first row's vertical centre.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            // Each move goes 0.4 of a row height further: with 100-pixel rows, y+40, y+80, y+120
            // and y+160, ending past the second row's middle.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() * 0.4f, 0));
            // Re-laying out after every move lets the list place the dragged row and its
            // neighbours before the next event.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
        }
        // Lifts at 1.6 row heights, where the last move ended, 60 ms after the press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.6f, 0));
        // Waits for the swap animation to end so that names reads the settled order.
        waitFor(() -> !list.isAnimating());
    }

    static void waitForAlert(AppCompatActivity activity, String title, String text) {
        waitFor(() -> activity.findViewById(R.id.frameAlert).getVisibility() == View.VISIBLE);
        assertEquals(title, ((TextView) activity.findViewById(R.id.frameTitle)).getText().toString());
        assertEquals(text, ((TextView) activity.findViewById(R.id.frameSubtxt)).getText().toString());
    }

    static int shownBoosters(AppCompatActivity activity) {
        int shown = 0;
        for (int i = 1; i <= 11; i++) {
            // Looks up booster1 to booster11 by resource name, so the count runs from 0 to 11.
            int id = activity.getResources().getIdentifier("booster" + i, "id", activity.getPackageName());
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    /** The team rows the "My Teams" tab shows for a fixture. */
    static RecyclerView myTeams(String fixtureId, String matchStatus) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = FragmentMyTeamFixture.newInstance("", fixtureId, matchStatus);
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView teams = fragment.getView().findViewById(R.id.recyclerView);
        // At least one row is required here, unlike the exact count loadedList demands.
        waitFor(() -> teams.getAdapter() != null && teams.getAdapter().getItemCount() > 0);
        teams.measure(0, 0);
        teams.layout(0, 0, 1000, 3000);
        return teams;
    }

    @Test
    public void orderedTeamIsCreatedAndListedUnderTheFixture() {
        PlayerListBooster activity = booster("52285", "101", "1001", "ARJ7K2Q");
        RecyclerView list = loadedList(activity, 11);
        assertEquals("Team 52285", ((TextView) activity.findViewById(R.id.teamName)).getText().toString());
        // One booster shows for each of the 11 rows.
        assertEquals(11, shownBoosters(activity));
        assertEquals("R. Verma", names(list).get(0));

        dragFirstRowDown(list);
        // The drag swaps the first two rows.
        assertEquals("J. Walsh", names(list).get(0));
        assertEquals("R. Verma", names(list).get(1));
        activity.findViewById(R.id.relay_creatTeam).performClick();
        waitForAlert(activity, "Team Created", "You joined this contest sucessfully");
        activity.findViewById(R.id.frameOkay).performClick();
        assertTrue(activity.isFinishing());

        RecyclerView teams = myTeams("101", "1");
        List<String> row = shownTexts(teams.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Sample Team Tigers", row.get(0));
        assertTrue(row.contains("A1B2C3"));
        // In the team row, the fields after the "--/--" placeholder are the first player, that
        // player's multiplier and the second player. So the saved order is the dragged one, with
        // 2.0 on the new first player.
        assertEquals("J. Walsh", row.get(row.indexOf("--/--") + 1));
        assertEquals("2.0", row.get(row.indexOf("--/--") + 2));
        assertEquals("R. Verma", row.get(row.indexOf("--/--") + 3));
    }

    @Test
    public void playersSortByWholePointsAndEachGetsOneBooster() throws Exception {
        restartBackendWith("lineup-seed.json");
        PlayerListBooster activity = booster("52285", "201", "2001", "");
        RecyclerView list = loadedList(activity, 3);
        // 60.5 is not a whole number: it counts as 0 and sinks to the bottom.
        assertEquals(List.of("Top Scorer", "Low Scorer", "Half Pointer"), names(list));
        assertEquals(3, shownBoosters(activity));
        activity.findViewById(R.id.relay_creatTeam).performClick();
        waitForAlert(activity, "Team Created", "You joined this contest sucessfully");
        List<String> boosters = new ArrayList<>();
        // The multipliers are read straight from the API for contest play 5001, not from the
        // screen.
        for (RepoPlayerPreview p : APIClient.getInstance().getApi().playerPreview("5001").execute().body().getData()) {
            boosters.add(p.getPlayerName() + " x" + p.getMultiplier());
        }
        // The three sorted rows get 2.0, 1.9 and 1.8 in order.
        assertEquals(List.of("Top Scorer x2.0", "Low Scorer x1.9", "Half Pointer x1.8"), boosters);
    }

    @Test
    public void noAnnouncedPlayersShowNoBoostersAndNoSelection() {
        restartBackendWith("lineup-seed.json");
        PlayerListBooster activity = booster("52285", "202", "2002", "");
        loadedList(activity, 0);
        assertEquals(0, shownBoosters(activity));
        activity.findViewById(R.id.relay_creatTeam).performClick();
        // With no rows, create shows only a toast and no alert.
        assertEquals("No Selection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyRefusalOfTheServerShowsItsAlert() {
        // The last two cases share the same inputs and rely on order: the first creates user
        // 52286's team, and repeating it then hits the team limit, so reordering the array breaks
        // both.
        String[][] cases = {
                // user, fixture, contest, inviter code, alert title, alert text
                {"52285", "101", "1004", "", "Maximum slots filled", "Maximum number of slots filled! Try to join another contest"},
                {"52285", "101", "1001", "RAV2M6D", "Share and Join Contest", "Contest Inviter Must Join to Share this Contest"},
                {"52290", "101", "1001", "ARJ7K2Q", "Low Balance", "Update Your Wallet to Continue"},
                {"52285", "101", "1002", "", "Alert!", "You Already participated in this contest"},
                {"52285", "104", "1010", "", "Alert!", "You can't edit team once match went live"},
                {"52286", "101", "1001", "", "Team Created", "You joined this contest sucessfully"},
                {"52286", "101", "1001", "", "Maximum Team", "You Already Have maximum no of teams"},
        };
        for (String[] c : cases) {
            // Each case opens a new screen, so only server-side state carries between cases.
            PlayerListBooster activity = booster(c[0], c[1], c[2], c[3]);
            loadedList(activity, 11);
            activity.findViewById(R.id.relay_creatTeam).performClick();
            waitForAlert(activity, c[4], c[5]);
        }
    }

    @Test
    public void unknownMatchAndUnreachableServerShowTheirErrors() {
        PlayerListBooster activity = booster("52285", "999", "9999", "");
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals(List.of("No result found...", "Teams are unavailable! Please refresh the page and try again."),
                shownTexts(activity.findViewById(R.id.error_response_layout)));

        // With the backend stopped, the load fails into a second error layout with the generic
        // alert text rather than the "No result" pair.
        backend.stop();
        PlayerListBooster offline = booster("52285", "101", "1001", "");
        waitFor(() -> offline.findViewById(R.id.error_response_layout2).getVisibility() == View.VISIBLE);
        assertEquals(offline.getString(R.string.alert_something), ((TextView) offline.findViewById(R.id.error_message2)).getText().toString());
    }
}

/*
 * Tests the home screen, MainActivity, as it loads banners, upcoming matches and the user's own
 * matches from the shared backend server. Each test signs in the same user through home() and then
 * waits with waitFor for the asynchronous loads to show up in the views. Some tests first restart
 * the server with an empty seed or stop it, then read the error and section visibility that
 * result; one restarts it and triggers a refresh to check that the hidden sections come back.
 * Countdown tests rebind list rows against the real clock and compare their texts before and after
 * a pause.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import backend.BackendServer;

public class HomeTest extends AppTestBase {

    private MainActivity home() {
        signedIn("52285", "India");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A list whose adapter is not yet set counts as zero, so waitFor conditions can poll it before
     * the first load without throwing.
     */
    private static int count(MainActivity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void homeShowsBannersUpcomingMatchesAndMyMatches() {
        MainActivity activity = home();
        waitFor(() -> count(activity, R.id.recyclerView_upcomingmatches) == 3 && count(activity, R.id.recyclerView_mymatch) > 0
                && ((ViewPager2) activity.findViewById(R.id.viewPagerImageSlider)).getAdapter() != null);
        RecyclerView upcoming = activity.findViewById(R.id.recyclerView_upcomingmatches);
        // Robolectric lays out no rows until the list is measured and laid out; 3000 pixels of
        // height leaves room for all three rows, so none are skipped as off-screen.
        upcoming.measure(0, 0);
        upcoming.layout(0, 0, 1000, 3000);
        assertTrue(shownTexts(upcoming).contains("IND"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_banner).getVisibility());

        // Only laid-out positions have a view holder, which is why the layout above comes first.
        upcoming.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(activity);
        assertEquals(UpcomingFixtureDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("fixtureId"));
    }

    /** The countdown of the first match today, its rows bound afresh as when they scroll back into view. */
    static String countdownBoundNow(RecyclerView list) {
        // Rebinding makes each row compute its countdown again from the current time, as it would
        // when scrolled back into view.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Runs the posted bind and layout work so the row texts are current before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop ends only on a match; past the last laid-out row, the holder lookup returns
        // null and the call throws, failing the test.
        for (int i = 0; ; i++) {
            String timer = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.datetimer)).getText().toString();
            // Hours and minutes are optional, so 02h 59m 58s, 45m 03s and 07s all match, while a
            // date or Tomorrow does not.
            if (timer.matches("(\\d\\dh )?(\\d\\dm )?\\d\\ds")) return timer;
        }
    }

    @Test
    public void countdownsBoundAgainLaterHaveRunOn() throws Exception {
        MainActivity activity = home();
        waitFor(() -> count(activity, R.id.recyclerView_upcomingmatches) == 3 && count(activity, R.id.recyclerView_mymatch) > 0);
        RecyclerView upcoming = activity.findViewById(R.id.recyclerView_upcomingmatches);
        RecyclerView mine = activity.findViewById(R.id.recyclerView_mymatch);
        String[] first = {countdownBoundNow(upcoming), countdownBoundNow(mine)};
        // Two seconds of real time guarantee that the seconds field of any live countdown has
        // changed by the next rebind.
        Thread.sleep(2000);
        assertNotEquals(first[0], countdownBoundNow(upcoming));
        assertNotEquals(first[1], countdownBoundNow(mine));
    }

    @Test
    public void noFixturesShowsNoMatchesAndHidesTheOtherSections() {
        restartBackendWith("empty-seed.json");
        MainActivity activity = home();
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.layout_banner).getVisibility() == View.GONE
                && activity.findViewById(R.id.linlay_mymatch_parent).getVisibility() == View.GONE);
        assertEquals("No Matches found...", ((TextView) activity.findViewById(R.id.error_title)).getText().toString());
    }

    @Test
    public void bannersAndMyMatchesComeBackWhenAPullReachesTheServerAgain() throws Exception {
        // Stopping the server before launch makes the banner and my-matches requests fail, so both
        // sections start hidden.
        backend.stop();
        MainActivity activity = home();
        waitFor(() -> activity.findViewById(R.id.layout_banner).getVisibility() == View.GONE
                && activity.findViewById(R.id.linlay_mymatch_parent).getVisibility() == View.GONE);

        // The server is restarted on the same PORT so the app reaches it at the address it already
        // uses.
        backend = BackendServer.start(PORT);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter;
        // calling its onRefresh runs the same reload as a pull gesture, without simulating touch.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitFor(() -> count(activity, R.id.recyclerView_mymatch) > 0
                && ((ViewPager2) activity.findViewById(R.id.viewPagerImageSlider)).getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_banner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linlay_mymatch_parent).getVisibility());
    }

    @Test
    public void serverDownShowsSomethingWentWrong() {
        backend.stop();
        MainActivity activity = home();
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.layout_banner).getVisibility() == View.GONE);
        // A failed request shows the app's general alert_something text rather than the no-matches
        // title.
        assertEquals(activity.getString(R.string.alert_something), ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        assertNotNull(activity.findViewById(R.id.flFragment));
    }
}

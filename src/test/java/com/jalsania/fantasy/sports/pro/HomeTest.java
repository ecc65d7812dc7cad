package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
        upcoming.measure(0, 0);
        upcoming.layout(0, 0, 1000, 3000);
        assertTrue(shownTexts(upcoming).contains("IND"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_banner).getVisibility());

        upcoming.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(activity);
        assertEquals(UpcomingFixtureDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("fixtureId"));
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
        backend.stop();
        MainActivity activity = home();
        waitFor(() -> activity.findViewById(R.id.layout_banner).getVisibility() == View.GONE
                && activity.findViewById(R.id.linlay_mymatch_parent).getVisibility() == View.GONE);

        backend = BackendServer.start(PORT);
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
        assertEquals(activity.getString(R.string.alert_something), ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        assertNotNull(activity.findViewById(R.id.flFragment));
    }
}

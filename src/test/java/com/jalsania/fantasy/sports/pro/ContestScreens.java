/*
 * Helpers shared by the contest tests: they seed a signed-in user's preferences, open the fixture
 * screen the way a home row would, find fragment pages and RecyclerView rows, and read or tap
 * views. fixture waits until a primeCoinInr preference is stored and the Contests tab list has an
 * adapter, so the helpers that read rows afterwards do not run before the backend replies. Rows
 * are read by forcing a measure and a tall layout, which makes the RecyclerView bind view holders
 * without a real screen. tapContest and openContest build on these helpers to go from the fixture
 * screen to a JoinContestActivity for one contest code.
 */
package com.jalsania.fantasy.sports.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContest;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the fixture and contest screens as a user does. */
abstract class ContestScreens extends AppTestBase {

    /** Signs a seed user in as the launcher leaves the preferences, with the stored balance unknown. */
    static void user(String userId, String country, String inviteCode, String teamName) {
        // Clearing the file first removes keys such as primeCoinInr left by an earlier user in the
        // same test, so fixture really waits for them to be stored again.
        context().getSharedPreferences("SaveUserPreferences", 0).edit().clear().commit();
        signedIn(userId, country);
        prefs("SaveUserPreferences", "inviteCode", inviteCode, "teamName", teamName);
    }

    /** The fixture screen as a home row opens it. */
    static UpcomingFixtureDetail fixture(String fixtureId, String team1, String team2) {
        Intent intent = new Intent(context(), UpcomingFixtureDetail.class)
                .putExtra("fixtureId", fixtureId).putExtra("team1shortName", team1)
                .putExtra("team2shortName", team2).putExtra("announcement", "");
        return fixture(intent);
    }

    static UpcomingFixtureDetail fixture(Intent fromHome) {
        UpcomingFixtureDetail activity = Robolectric.buildActivity(UpcomingFixtureDetail.class, fromHome).setup().get();
        // Both conditions are needed: the preference comes from one reply and the list adapter
        // from another, and the later helpers read both.
        waitFor(() -> context().getSharedPreferences("SaveUserPreferences", 0).getString("primeCoinInr", null) != null
                && rows(page(activity, FragmentContest.class)).getAdapter() != null);
        return activity;
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose view exists counts; if none matches, an AssertionError is
            // thrown, which ContestTabsTest catches while a tab is still loading.
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static RecyclerView rows(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    static View row(RecyclerView list, int position) {
        // Measuring at 0 by 0 and laying out in a 1000 by 20000 box makes the RecyclerView bind a
        // holder for every row that fits, so findViewHolderForAdapterPosition returns one for the
        // rows the tests read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view of each row, top to bottom. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound through row, so every position up to the adapter's item count must
            // fit in that layout height.
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the contest row with the code in the fixture's Contests tab and returns what it starts. */
    static Intent tapContest(UpcomingFixtureDetail activity, String contestCode) {
        RecyclerView list = rows(page(activity, FragmentContest.class));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are tapped in turn because the contest code is only visible in the intent each
            // tap starts; nextStarted removes that intent, so each pass reads the intent of its
            // own row.
            row(list, i).performClick();
            Intent started = nextStarted(activity);
            // Runs the work the click posted before the next row is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (contestCode.equals(started.getStringExtra("contestCode"))) return started;
        }
        throw new AssertionError("no contest " + contestCode);
    }

    static JoinContestActivity openContest(UpcomingFixtureDetail activity, String contestCode) {
        // The intent the row started becomes the intent of the new JoinContestActivity, so the
        // contest screen gets the same extras as in the app.
        return Robolectric.buildActivity(JoinContestActivity.class, tapContest(activity, contestCode)).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** The message of the screen's own red banner while it shows (the pages have their own error views). */
    static String banner(Activity activity) {
        // The banner is taken to be the last child of the layout's root view, so this helper
        // depends on the red banner staying the last view in each screen's layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View banner = root.getChildAt(root.getChildCount() - 1);
        return banner.isShown() ? ((TextView) banner.findViewById(R.id.error_message)).getText().toString() : null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

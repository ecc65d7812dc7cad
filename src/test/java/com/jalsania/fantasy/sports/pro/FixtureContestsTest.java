/*
 * Drives the fixture detail screen, UpcomingFixtureDetail, against the backend server that the
 * tests share, using helpers from ContestScreens to open screens, read rows and catch the intents
 * they start. Each test reaches the screen in one of two ways: through a home-list row and the
 * started intent, or by building the activity straight from a fixtureId extra. Data arrives
 * asynchronously, so every check on a list or tab waits with waitFor until the adapter or text is
 * in place. Where a test reshapes the backend, by restarting it with another seed or stopping it,
 * that happens before the activity is built, so the screen's first requests already see the
 * change.
 */
package com.jalsania.fantasy.sports.pro;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListPreview;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyContest2;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamFixture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A fixture's screen and its contest list: sorts and the share of paid contests. */
public class FixtureContestsTest extends ContestScreens {

    @Test
    public void homeRowOpensTheFixtureWithTabCountsMatchTimeAndWallet() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView upcoming = home.findViewById(R.id.recyclerView_upcomingmatches);
        // The fixture list fills only after the server answers, so a row clicked before the
        // adapter holds all three items would not exist.
        waitFor(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() == 3);
        row(upcoming, 0).performClick();
        // The click only starts an intent; fixture(...) turns that started intent into a running
        // detail screen so its views can be read.
        UpcomingFixtureDetail detail = fixture(nextStarted(home));

        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Tab titles carry the user's counts for this fixture, one joined contest and one team
        // here, and are rewritten after the counts load, hence the wait.
        waitFor(() -> tabs.getTabCount() == 3 && "My Contests (1)".equals(String.valueOf(tabs.getTabAt(1).getText()))
                && "My Teams (1)".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals("IND", text(detail, R.id.txt_teamname1));
        // the match starts in three hours: a live countdown today, else tomorrow's time
        String when = text(detail, R.id.matchTime);
        // The pattern takes both 02h and 03h because the countdown starts just under three hours,
        // for example 02h 59m 58s, and may round to 03h 00m 00s at the very first tick.
        assertTrue(when, when.startsWith("Today") ? shown(detail, R.id.timer1) && text(detail, R.id.datetimer).matches("0[23]h \\d\\dm \\d\\ds")
                : shown(detail, R.id.timer2) && text(detail, R.id.datetimer2).equals("Tomorrow"));
        // the balance that a paid join is checked against is stored from the profile
        assertEquals("1125", context().getSharedPreferences("SaveUserPreferences", 0).getString("primeCoinInr", null));
        // The wallet panel opens at once, but its total is filled by a later load and formatted
        // with a thousands separator, so 1125 shows as 1,125.
        tap(detail, R.id.img_wallet);
        assertTrue(shown(detail, R.id.frmlay_alertwalletOpen));
        waitFor(() -> text(detail, R.id.txt_wallet_totalBalance).equals("1,125"));

        tabs.getTabAt(1).select();
        // page(...) yields the fragment's view and rows(...) its list; the adapter stays null
        // until the user's contests load.
        waitFor(() -> rows(page(detail, FragmentMyContest2.class)).getAdapter() != null);
        row(rows(page(detail, FragmentMyContest2.class)), 0).performClick();
        Intent joined = nextStarted(detail);
        assertEquals(JoinContestActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals("1002", joined.getStringExtra("contestId"));
        JoinContestActivity mine = Robolectric.buildActivity(JoinContestActivity.class, joined).setup().get();
        // The contest screen opened from the intent loads the same contest 1002 and shows its
        // remaining places.
        assertEquals("48 spots left", text(mine, R.id.spots_left));

        tabs.getTabAt(2).select();
        waitFor(() -> rows(page(detail, FragmentMyTeamFixture.class)).getAdapter() != null);
        row(rows(page(detail, FragmentMyTeamFixture.class)), 0).performClick();
        Intent team = nextStarted(detail);
        assertEquals(PlayerListPreview.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("matchStatus"));
    }

    @Test
    public void sortHeadersOrderByTheRupeeAmountsOfAnIndianUser() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        View contests = page(fixture("101", "IND", "AUS"), FragmentContest.class);
        RecyclerView list = rows(contests);

        // The first tap on any header sorts low to high, so free contests come before the paid
        // fees 45 and 90.
        contests.findViewById(R.id.rel_snav_1).performClick();
        assertEquals(asList("Free", "Free", "Free", "Free", "45", "90"), column(list, R.id.entry_fee));
        // one tap count for all headers: the next tap, here on the prize header, sorts high to low
        contests.findViewById(R.id.rel_snav_3).performClick();
        assertEquals(asList("630", "342", "180", "171", "135", "45"), column(list, R.id.winning_amount));
        // This third tap on the shared count sorts low to high again, so spots run from 3 up to
        // 100.
        contests.findViewById(R.id.rel_snav_2).performClick();
        assertEquals(asList("3 spots", "4 spots", "10 spots", "50 spots", "100 spots", "100 spots"), column(list, R.id.total_spots));
        // Only the header that was tapped last shows its sort arrow; the prize header's arrow is
        // hidden again.
        assertTrue(contests.findViewById(R.id.menu_img_2).isShown());
        assertFalse(contests.findViewById(R.id.menu_img_3).isShown());
    }

    @Test
    public void shareSendsOneInviteWithImageForTheFirstPaidContest() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        UpcomingFixtureDetail detail = fixture("101", "IND", "AUS");
        page(detail, FragmentContest.class).findViewById(R.id.shareLink).performClick();

        // The share starts a chooser, and the actual send intent travels inside it under
        // EXTRA_INTENT.
        Intent send = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The invite image is attached through a content URI rather than a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // The link joins the paid contest's code A1B2C3 to the user's own code IOSJI3C.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://playfield.example/?share=A1B2C3IOSJI3C"));
        // A second started intent would mean the share fired twice.
        assertNull(nextStarted(detail));
        // An empty toast queue shows that no error was reported while the image and link were
        // built.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFixtureWithoutContestsSaysSoAndHidesTheSortBar() {
        // Restarting with the empty seed before the activity is built means the very first contest
        // request finds none.
        restartBackendWith("empty-seed.json");
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        Intent intent = new Intent(context(), UpcomingFixtureDetail.class).putExtra("fixtureId", "101");
        UpcomingFixtureDetail detail = Robolectric.buildActivity(UpcomingFixtureDetail.class, intent).setup().get();
        View contests = page(detail, FragmentContest.class);
        waitFor(() -> contests.findViewById(R.id.error_response_layout).isShown());
        assertEquals(asList("No contests found...", "Contests are currently unavailable. Please check back later."),
                shownTexts(contests.findViewById(R.id.error_response_layout)));
        // With no rows there is nothing to sort, so the bottom sort bar is hidden.
        assertFalse(contests.findViewById(R.id.bottom_navigation).isShown());
    }

    @Test
    public void withoutANetworkTheFixtureKeepsItsThreeTabs() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        // With the server stopped before launch, every load fails; the tabs are still built
        // without any data.
        backend.stop();
        Intent intent = new Intent(context(), UpcomingFixtureDetail.class).putExtra("fixtureId", "101");
        UpcomingFixtureDetail detail = Robolectric.buildActivity(UpcomingFixtureDetail.class, intent).setup().get();
        View contests = page(detail, FragmentContest.class);
        waitFor(() -> contests.findViewById(R.id.error_response_layout).isShown());
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabCount());
    }
}

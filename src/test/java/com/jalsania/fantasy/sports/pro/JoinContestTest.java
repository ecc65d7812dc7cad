/*
 * Covers the join button of JoinContestActivity for contests reached from a fixture screen, and
 * what each outcome starts or shows. A successful join starts the team step, PlayerListBooster,
 * which the joins helper checks before returning the started intent for its extras. The refusals
 * are the low-balance panels, the contest-code dialog, a full contest, an ad contest that points
 * to the Lite app, the per-fixture contest limit and the Facebook share panel. In each refusal
 * case a null from nextStarted shows that no screen was opened. Tests set the user before opening
 * screens, because balances, codes and limits differ between the users in the seed.
 */
package com.jalsania.fantasy.sports.pro;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListBooster;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Joining a contest: free, paid against the stored balance, the code dialog, Lite app, Facebook. */
public class JoinContestTest extends ContestScreens {

    /**
     * Taps join, blocks until the activity starts something, and checks that it is the team step
     * before handing back the intent.
     */
    private static Intent joins(JoinContestActivity contest) {
        tap(contest, R.id.joinContest);
        Intent team = waitForStart(contest);
        assertEquals(PlayerListBooster.class.getName(), team.getComponent().getClassName());
        return team;
    }

    @Test
    public void fromHomeJoinsAFreeAndAnAffordablePaidContestAndIsRefusedOneItCannotAfford() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView upcoming = home.findViewById(R.id.recyclerView_upcomingmatches);
        waitFor(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() == 3);
        // The third row is fixture 103, as the extras below confirm.
        row(upcoming, 2).performClick();
        UpcomingFixtureDetail detail = fixture(nextStarted(home));
        // Sorting by fee first puts the three contests in the order Free, 450 and 1,800.
        page(detail, FragmentContest.class).findViewById(R.id.rel_snav_1).performClick();
        assertEquals(asList("Free", "450", "1,800"), column(rows(page(detail, FragmentContest.class)), R.id.entry_fee));

        Intent free = joins(openContest(detail, "NZPK01"));
        // The inviter is empty because the contest was opened from the list and not from an
        // invite.
        assertEquals(asList("103", "1009", ""), asList(free.getStringExtra("fixture_id"), free.getStringExtra("contest_id"),
                free.getStringExtra("contest_inviter")));
        assertEquals("1015", joins(openContest(detail, "NZPK05")).getStringExtra("contest_id"));

        // This user's stored balance is 1,125, so the 450 contest joins while the 1,800 one is
        // refused.
        JoinContestActivity dear = openContest(detail, "NZPK20");
        tap(dear, R.id.joinContest);
        waitFor(() -> shown(dear, R.id.alert_caution));
        assertEquals("Low Balance", text(dear, R.id.alert_title));
        assertEquals("Update Your Wallet to Continue", text(dear, R.id.alert_subtext));
        assertNull(nextStarted(dear));
    }

    @Test
    public void aCommissionContestAboveTheBalanceShowsTheLowBalancePanel() {
        // User 52290's balance is below this contest's fee, so it gets the separate
        // alert_lowbalance panel rather than the alert_caution one.
        user("52290", "India", "SAN5T1W", "Sana Smashers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(contest, R.id.joinContest);
        waitFor(() -> shown(contest, R.id.alert_lowbalance));
        // Choosing to update the balance only closes the panel; neither the code dialog nor any
        // screen follows.
        tap(contest, R.id.alert_updatebalance);
        assertFalse(shown(contest, R.id.alert_lowbalance));
        assertFalse(shown(contest, R.id.frame_contest_code));
        assertNull(nextStarted(contest));
    }

    @Test
    public void theContestCodeDialogRefusesEmptyAndInvalidCodes() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(contest, R.id.joinContest);
        waitFor(() -> shown(contest, R.id.frame_contest_code));
        EditText code = contest.findViewById(R.id.alert_contestcode_edit);

        // An empty code is refused at once with a field error, and the dialog stays open.
        tap(contest, R.id.alert_contestcode_click);
        assertEquals("Enter Contest Code", String.valueOf(code.getError()));
        assertTrue(shown(contest, R.id.frame_contest_code));

        // Neither the user's own share code nor a link with a code parameter is accepted as this
        // contest's code.
        for (String wrong : asList("A1B2C3IOSJI3C", "https://app-host.example/?code=bm90IGEgY29kZQ==")) {
            // Clearing the error first makes sure the error asserted below is the new one.
            code.setError(null);
            code.setText(wrong);
            tap(contest, R.id.alert_contestcode_click);
            assertTrue(shown(contest, R.id.deeplink_loading));
            // Lets three seconds of the main looper's clock pass, so work posted with a delay
            // after the check runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("Invalid Contest Code", String.valueOf(code.getError()));
            // A rejected code also empties the field.
            assertEquals("", code.getText().toString());
            assertTrue(shown(contest, R.id.frame_contest_code));
        }
        assertNull(nextStarted(contest));
    }

    @Test
    public void aFullContestOffersNoJoin() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        // For a full contest, the join button is replaced by the full button while the fee is
        // still shown.
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "FULL03");
        assertEquals("Contest Full", text(contest, R.id.spots_left));
        assertFalse(shown(contest, R.id.joinContest));
        assertTrue(shown(contest, R.id.joinContest_full));
        assertEquals("Free", text(contest, R.id.entry_fee2));
    }

    @Test
    public void adContestsSendToTheLiteAppAndTheFixtureLimitShowsTheServersTwoLines() {
        user("52286", "India", "ARJ7K2Q", "Arjun Strikers");
        UpcomingFixtureDetail detail = fixture("101", "IND", "AUS");
        JoinContestActivity ad = openContest(detail, "PRO111");
        assertEquals("Watch AD to Join Free", text(ad, R.id.entry_fee));
        tap(ad, R.id.joinContest);
        // An ad contest opens no team step; it shows the panel that points to the Lite app.
        assertTrue(shown(ad, R.id.dwnpro_app));
        tap(ad, R.id.dwnpro_app_btn);
        assertEquals("market://details?id=com.jalsania.fantasy.sports.lite", nextStarted(ad).getDataString());

        // Arjun already plays three contests of this match, the limit
        JoinContestActivity fourth = openContest(detail, "FREE01");
        tap(fourth, R.id.joinContest);
        waitFor(() -> shown(fourth, R.id.alert_fixtureLimit));
        // Both limit lines come from the server's response and are shown as they arrive.
        assertEquals("You have reached the limit of 3 contests for this match", text(fourth, R.id.alert_fixtureTxt));
        assertEquals("But you can join contests in other matches", text(fourth, R.id.alert_fixtureTxt2));
        assertNull(nextStarted(fourth));
    }

    @Test
    public void facebookContestsShareTheInviteOnFacebookOnceItsAppIsThere() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "FBSH22");
        assertEquals("Share on Facebook to Join", text(contest, R.id.entry_fee));
        tap(contest, R.id.joinContest);
        waitFor(() -> shown(contest, R.id.alert_facebook));
        tap(contest, R.id.alert_fb_share);
        // The first share attempt shows the not-installed message, because no Facebook app exists
        // on the device yet.
        waitFor(() -> banner(contest) != null);
        assertEquals(contest.getString(R.string.fb_app_not_install), banner(contest));

        // the device gets the Facebook app and the app its network permission
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(context().getPackageManager()).installPackage(facebook);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the join button's 500 ms debounce
        tap(contest, R.id.joinContest);
        waitFor(() -> shown(contest, R.id.alert_facebook));
        tap(contest, R.id.alert_fb_share);
        Intent dialog = waitForStart(contest);
        // Once the app is present, the share opens the Facebook SDK's own activity.
        assertEquals("com.facebook.FacebookActivity", dialog.getComponent().getClassName());
        String shared = dialog.getExtras().toString();
        // The hashtag joins the user's code IOSJI3C to the contest code FBSH22.
        assertTrue(shared, shared.contains("hashtag=#IOSJI3CFBSH22 #Prime11Sports") && shared.contains("https://app-host.example/?code="));
    }
}

/*
 * Checks sharing a contest from JoinContestActivity and the use of the shared link or code by
 * others. arjunsInvite signs in as user 52286, taps share and parses the text handed to the share
 * chooser with a regular expression: group 1 is the whole link, group 2 the code inside the link,
 * and group 3 the plain contest code. The tests feed these groups either into the contest code
 * dialog through enterCode or into the Play Store referrer ahead of a Google sign-in. A test
 * switches users by calling user, then opens fresh fixture and contest screens, so each screen
 * loads as the current user.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.jalsania.fantasy.sports.pro.view.activity.AuthenticationActivity;
import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListBooster;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sharing one's own contest link, and that link used by others (code dialog, Play Store referrer). */
public class ContestShareTest extends ContestScreens {

    private static String sharedText(Activity activity) {
        Intent chooser = waitForStart(activity);
        // The app starts a chooser whose EXTRA_INTENT holds the actual send intent, and the shared
        // text is read from that inner intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Arjun, who brought one friend into contest A1B2C3 (its share limit), shares it: the link and the code. */
    private static Matcher arjunsInvite() {
        user("52286", "India", "ARJ7K2Q", "Arjun Strikers");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(contest, R.id.share_contest);
        // Each \S+ stops at whitespace, so each group ends at its line break; find() fails if the
        // link or the code section is missing.
        Matcher invite = Pattern.compile("-Tap\n(https://app-host\\.example/\\?code=(\\S+))\n\n-Use contest code\n(\\S+)")
                .matcher(sharedText(contest));
        assertTrue(invite.find());
        // After the share, the button still reads "Share Contest".
        assertEquals("Share Contest", text(contest, R.id.shareTxt));
        return invite;
    }

    /** Enters the code in the contest's code dialog (Join on a commission contest opens it). */
    private static void enterCode(JoinContestActivity contest, String code) {
        tap(contest, R.id.joinContest);
        // On this contest, Join shows the code frame first instead of starting team creation.
        waitFor(() -> shown(contest, R.id.frame_contest_code));
        ((EditText) contest.findViewById(R.id.alert_contestcode_edit)).setText(code);
        tap(contest, R.id.alert_contestcode_click);
        // Three seconds of looper time let the backend's reply to the code check arrive and be
        // handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theInvitersLinkAndCodeLetOthersJoinButNotTheInviter() {
        Matcher invite = arjunsInvite();
        JoinContestActivity own = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        // The whole link, group 1, is entered, not only the code inside it; the loop below shows
        // that others are let in with it, so this rejection is specific to the inviter.
        enterCode(own, invite.group(1));
        // The inviter's own code is refused: the field gets an error and no screen is started.
        assertEquals("Invalid Contest Code", String.valueOf(((EditText) own.findViewById(R.id.alert_contestcode_edit)).getError()));
        assertNull(nextStarted(own));

        // The same test continues as user 52285; the fixture and contest screens are opened again
        // so that they load as that user.
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        for (String code : new String[] {invite.group(1), invite.group(3)}) {
            JoinContestActivity friend = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
            enterCode(friend, code);
            Intent team = nextStarted(friend);
            assertEquals(PlayerListBooster.class.getName(), team.getComponent().getClassName());
            // Both the full link and the plain code lead to team creation, with the inviter's code
            // ARJ7K2Q passed as contest_inviter.
            assertEquals("ARJ7K2Q", team.getStringExtra("contest_inviter"));
        }
    }

    @Test
    public void theLinksCodeAsPlayStoreReferrerGivesANewUserTheInvitersCode() {
        // Group 2, the code taken from the link, is what the referrer carries here.
        String code = arjunsInvite().group(2);
        InstallReferrerService.install("utm_source=share&tracking_id=" + code);
        System.setProperty("google.account.email", "new.player@mail.example");
        System.setProperty("google.account.name", "New Player");
        // The try/finally clears the account properties, because this class has no @After that
        // would clear them.
        try {
            Activity start = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
            tap(start, R.id.layout_gsiginauth);
            shadowOf(Looper.getMainLooper()).idle();
            // the user picks the account in Play services' chooser
            ShadowActivity.IntentSenderRequest request = shadowOf(start).getLastIntentSenderRequest();
            PendingIntent chooser = ((RoboIntentSender) request.intentSender).getPendingIntent();
            // Removes the chooser's start, so waitForStart returns the screen opened after
            // sign-in.
            nextStarted(start);
            ((ComponentActivity) start).getActivityResultRegistry()
                    .dispatchResult(request.requestCode, Activity.RESULT_OK, shadowOf(chooser).getSavedIntent());
            assertEquals("ARJ7K2Q", waitForStart(start).getStringExtra("playstore_invite"));
        } finally {
            System.clearProperty("google.account.email");
            System.clearProperty("google.account.name");
        }
    }

    @Test
    public void withoutATeamOrBelowTheShareLimitNoContestLinkIsShared() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity outsider = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(outsider, R.id.share_contest);
        // User 52285 has no team in A1B2C3, so tapping share shows the Not Eligible frame and
        // starts nothing.
        waitFor(() -> shown(outsider, R.id.frame_inviteeligible));
        assertEquals("Not Eligible", text(outsider, R.id.alertTitle));
        assertEquals("Share Contest", text(outsider, R.id.shareTxt));
        assertNull(nextStarted(outsider));

        // Liam plays A1B2C3 but has brought nobody in: he is asked to invite friends to the app first
        user("52288", "Australia", "LIA8C3V", "Carter Kings");
        JoinContestActivity player = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(player, R.id.share_contest);
        // This user gets the referral alert instead; after okay is tapped, the shared text has the
        // prize line and a link to the lite package, not the contest link.
        waitFor(() -> shown(player, R.id.alert_share));
        assertEquals("You must have 1 referals to share to this contest", text(player, R.id.alert_sharesubtext));
        tap(player, R.id.alert_shareokay);
        String text = sharedText(player);
        assertTrue(text, text.contains("*PRIZE $1,250 - $5,000*") && text.contains("id=com.jalsania.fantasy.sports.lite"));
    }

    @Test
    public void aUserOutsideIndiaSharesAPaidCommissionContestInDollars() {
        // a friend joins A1B2C3 with Liam's code, which brings Liam to its share limit
        PlayerListBooster friend = PlayerListBoosterTest.booster("52285", "101", "1001", "LIA8C3V");
        PlayerListBoosterTest.loadedList(friend, 11);
        tap(friend, R.id.relay_creatTeam);
        PlayerListBoosterTest.waitForAlert(friend, "Team Created", "You joined this contest sucessfully");

        // Now that 52288 has reached the share limit, tapping share starts the chooser directly;
        // the user's country is Australia and the amounts are expected in dollars.
        user("52288", "Australia", "LIA8C3V", "Carter Kings");
        JoinContestActivity contest = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(contest, R.id.share_contest);
        String text = sharedText(contest);
        // The check covers the entry fee, the spots, the first rank's prize and the commission
        // line as they are formatted in dollars.
        assertTrue(text, text.contains("Entry Fee: $1/-\nSpots: 10\n\nRank 1: $4\n") && text.contains("\n* $0.10 will be credited"));
    }

    @Test
    public void afterNotEligibleShareAndJoinStillAnswer() {
        user("52285", "India", "IOSJI3C", "Sample Team Tigers");
        JoinContestActivity outsider = openContest(fixture("101", "IND", "AUS"), "A1B2C3");
        tap(outsider, R.id.share_contest);
        waitFor(() -> shown(outsider, R.id.frame_inviteeligible));
        // The frame is dismissed, share is tapped again and the frame shows again, and Join still
        // opens the code dialog afterwards.
        tap(outsider, R.id.eligibleokay);
        tap(outsider, R.id.share_contest);
        waitFor(() -> shown(outsider, R.id.frame_inviteeligible));
        tap(outsider, R.id.joinContest);
        waitFor(() -> shown(outsider, R.id.frame_contest_code));
    }
}

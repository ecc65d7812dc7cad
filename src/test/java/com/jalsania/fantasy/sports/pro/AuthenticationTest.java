/*
 * Drives the sign-in screen against the backend the base class starts. It covers a returning user
 * with stored preferences, Google accounts the backend knows and does not know, a device with no
 * Google account, and a backend that is down. The Google paths go through signInWithGoogle, which
 * sets the account system properties, taps the Google button and drains the main looper so the
 * sign-in request is recorded; chooseAccount then feeds the chooser's saved intent back as an OK
 * result. Most tests then check the next started activity and what the SaveUserPreferences file
 * holds.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.jalsania.fantasy.sports.pro.view.activity.AuthenticationActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class AuthenticationTest extends AppTestBase {

    @After
    public void noAccount() {
        // Runs after every test, failing ones too: system properties are JVM-wide, and a later
        // test such as noGoogleAccountShowsTheBanner relies on them being absent.
        System.clearProperty("google.account.email");
        System.clearProperty("google.account.name");
    }

    private static SharedPreferences userPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, the same file that prefs and signedIn in the base class
        // write to.
        return context().getSharedPreferences("SaveUserPreferences", 0);
    }

    // Plays the user picking the account in Play services' chooser that the sign-in opened
    private static void chooseAccount(Activity activity) {
        // The sign-in launched an IntentSender for a result, which Robolectric recorded; its
        // request code is the key the activity result registry uses to reach the waiting callback.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        PendingIntent chooser = ((RoboIntentSender) request.intentSender).getPendingIntent();
        // Takes the chooser's own start off the queue, so that a later waitForStart returns the
        // screen the app opens after sign-in rather than the chooser.
        nextStarted(activity); // the chooser itself
        ((ComponentActivity) activity).getActivityResultRegistry()
                .dispatchResult(request.requestCode, Activity.RESULT_OK, shadowOf(chooser).getSavedIntent());
    }

    private static Activity signInWithGoogle(String email, String name) {
        System.setProperty("google.account.email", email);
        System.setProperty("google.account.name", name);
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.findViewById(R.id.layout_gsiginauth).performClick();
        // Runs the work the click posted, so the IntentSender request exists before chooseAccount
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        chooseAccount(activity);
        return activity;
    }

    @Test
    public void returningUserIsCheckedAfterTheSplashAndReachesHome() {
        prefs("SaveUserPreferences", "emailid", "sample.user@mail.example", "username", "Sample User");
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // With an email already stored, the sign-in buttons are hidden from the start.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_auth).getVisibility());
        // the remote flag console_check/verify = "1" shows the phone login
        waitFor(() -> activity.findViewById(R.id.layout_phauth).getVisibility() == View.VISIBLE);

        // Four seconds of looper time let the splash delay pass; the user check and the next
        // screen only come after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The test stored only an email and a name, so userid and inviteCode can only have come
        // from the backend's reply for that email.
        assertEquals("52285", userPrefs().getString("userid", null));
        assertEquals("IOSJI3C", userPrefs().getString("inviteCode", null));
    }

    @Test
    public void knownGoogleAccountReachesHome() {
        Activity activity = signInWithGoogle("arjun.rao@mail.example", "Arjun Rao");
        Intent next = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("52286", userPrefs().getString("userid", null));
        assertEquals("Arjun Strikers", userPrefs().getString("teamName", null));
        // Sign-in also writes "0" for lastClickedContestId, in a separate ContestJoinCount file.
        assertEquals("0", context().getSharedPreferences("ContestJoinCount", 0).getString("lastClickedContestId", null));
    }

    @Test
    public void newGoogleAccountGoesOnToRegisterWithTheReferrersInviteCode() {
        // The tracking_id carries A1B2C3 followed by ARJ7K2Q, and only the trailing ARJ7K2Q is
        // expected to arrive as playstore_invite.
        InstallReferrerService.install("utm_source=share&tracking_id=A1B2C3ARJ7K2Q");
        Activity activity = signInWithGoogle("new.player@mail.example", "New Player");
        Intent next = waitForStart(activity);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ARJ7K2Q", next.getStringExtra("playstore_invite"));
        assertEquals("new.player@mail.example", userPrefs().getString("emailid", null));
        // No userid is stored, since the account only gets one by registering.
        assertNull(userPrefs().getString("userid", null));
    }

    @Test
    public void newGoogleAccountOnADeviceWithoutThePlayStoreGoesOnToRegister() {
        Activity activity = signInWithGoogle("new.player@mail.example", "New Player");
        Intent next = waitForStart(activity);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // With no referrer installed, playstore_invite is still passed, as an empty string rather
        // than null.
        assertEquals("", next.getStringExtra("playstore_invite"));
    }

    @Test
    public void noGoogleAccountShowsTheBanner() {
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.findViewById(R.id.layout_gsiginauth).performClick();
        // No account properties are set, so the sign-in fails and the error banner shows.
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.alert_no_gaccount),
                ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        // The Google button stays visible, so the user can try again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_gsiginauth).getVisibility());
    }

    @Test
    public void serverDownShowsNoServerResponse() {
        // Stopping the backend before the activity is built makes the check after the splash fail
        // to connect.
        backend.stop();
        prefs("SaveUserPreferences", "emailid", "sample.user@mail.example");
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.alert_noserver_response),
                ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        // No screen is started and the sign-in layout stays hidden, so the user is left on the
        // error message.
        assertNull(nextStarted(activity));
        assertTrue(activity.findViewById(R.id.layout_auth).getVisibility() == View.GONE);
    }
}

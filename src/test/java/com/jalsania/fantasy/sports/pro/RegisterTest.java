/*
 * Covers first-time registration after Google sign-in. The account is picked by feeding the
 * chooser's saved intent back as the activity result, and the register screen is prefilled from
 * the account and the install referrer. The terms box is gated on the names and on location.
 * Registering stores the user with a country and state from the location, or India by default.
 * signInWithGoogle and registerScreen carry a test from the launcher to the register screen,
 * grantLocation and the DeviceGeocoder shadow control location, and clearSettings runs after each
 * test.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.jalsania.fantasy.sports.pro.view.activity.AuthenticationActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RegisterTest extends AppTestBase {
    /**
     * Referrer used by the tests that need no invite code.
     */
    private static final String PLAY_STORE = "utm_source=google-play";

    /** Plays the device's geocoder: every position lies in Victoria, Australia. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it keeps the result of the last lookup across tests; it is read only by the
         * test that installs this shadow.
         */
        static boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Records whether the lookup ran on the main looper's thread.
            askedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            Address address = new Address(Locale.getDefault());
            address.setCountryName("Australia");
            address.setAdminArea("Victoria");
            // Ignores the coordinates and maxResults and returns exactly one address.
            return Collections.singletonList(address);
        }
    }

    @After
    public void clearSettings() {
        // System properties are JVM-wide, so leaving these set would leak an account or a location
        // into the next test.
        System.clearProperty("google.account.email");
        System.clearProperty("google.account.name");
        System.clearProperty("location.latlng");
    }

    private static SharedPreferences userPrefs() {
        return context().getSharedPreferences("SaveUserPreferences", 0);
    }

    /** Google sign-in on the launcher, the account picked in Play services' chooser; returns what it opens. */
    private static Intent signInWithGoogle(String email, String name) {
        System.setProperty("google.account.email", email);
        System.setProperty("google.account.name", name);
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.findViewById(R.id.layout_gsiginauth).performClick();
        // Runs the click's posted work so the IntentSender request exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // The pending intent behind the request carries the intent that is returned as the picked
        // account.
        PendingIntent chooser = ((RoboIntentSender) request.intentSender).getPendingIntent();
        // The chooser's own start is read and discarded.
        nextStarted(activity);
        ((ComponentActivity) activity).getActivityResultRegistry()
                .dispatchResult(request.requestCode, Activity.RESULT_OK, shadowOf(chooser).getSavedIntent());
        // Depending on the account, the app then opens either the register screen or the home
        // screen.
        return waitForStart(activity);
    }

    private static void grantLocation() {
        // Both location permissions are granted; a test that skips this meets the system
        // permission request when the box is ticked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The register screen a new Google account reaches (installed from the Play Store), with the team name typed. */
    private static RegisterActivity registerScreen(String referrer, String email, String teamName) {
        // The referrer is set before sign-in, ahead of the register screen opening.
        InstallReferrerService.install(referrer);
        Intent register = signInWithGoogle(email, "New Player");
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) activity.findViewById(R.id.edit_teamname)).setText(teamName);
        return activity;
    }

    private static CheckBox terms(Activity activity) {
        return activity.findViewById(R.id.signup_ageverify_checkbox);
    }

    // The register button ignores taps within 1 s of the last one (and of the boot)
    private static void tapRegister(Activity activity) {
        // idleFor moves the paused main looper's clock, so no real second passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.signup_click_btn).performClick();
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void newGoogleAccountRegistersWithItsInviteCodeAndSignsInAgain() {
        grantLocation();
        // Gives the register screen a location fix; its value does not matter under
        // DeviceGeocoder.
        System.setProperty("location.latlng", "-37.8136,144.9631");
        RegisterActivity activity = registerScreen("utm_source=share&tracking_id=A1B2C3ARJ7K2Q", "new.player@mail.example", "New Chargers");
        assertEquals("new.player@mail.example", ((EditText) activity.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("New Player", ((EditText) activity.findViewById(R.id.edit_username)).getText().toString());
        // Tapping the invite link reveals the invite field, prefilled with ARJ7K2Q from the
        // referrer's tracking_id.
        activity.findViewById(R.id.txt_invitecode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_signup_invitecode).getVisibility());
        assertEquals("ARJ7K2Q", ((EditText) activity.findViewById(R.id.signup_edit_invitecode)).getText().toString());

        // The tick is accepted because location is granted and both names are filled.
        terms(activity).setChecked(true);
        tapRegister(activity);
        Intent home = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        String userId = userPrefs().getString("userid", null);
        assertNotNull(userId);
        // Country and state come from the shadow geocoder's single address.
        assertEquals("Australia", userPrefs().getString("country", null));
        assertEquals("Victoria", userPrefs().getString("state", null));
        // The geocoder lookup must have run off the main thread.
        assertFalse(DeviceGeocoder.askedOnMainThread);
        assertEquals("New Chargers", userPrefs().getString("teamName", null));

        // signed out (the stored account gone), the same address signs in with Google again
        userPrefs().edit().clear().commit();
        // The second sign-in goes straight home and restores the same user id and team name.
        Intent again = signInWithGoogle("new.player@mail.example", "New Player");
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(userId, userPrefs().getString("userid", null));
        assertEquals("New Chargers", userPrefs().getString("teamName", null));
    }

    @Test
    public void namesAndTheTermsBoxAreCheckedBeforeRegistering() {
        grantLocation();
        RegisterActivity activity = registerScreen(PLAY_STORE, "new.player@mail.example", "");
        EditText user = activity.findViewById(R.id.edit_username);
        EditText team = activity.findViewById(R.id.edit_teamname);
        terms(activity).setChecked(true);
        // Ticking with an empty team name is undone and marks the team field.
        assertFalse(terms(activity).isChecked());
        assertEquals("Enter teamname", team.getError().toString());
        // The disabled register button stays shown while the box is clear.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signup_unclick_btn).getVisibility());

        team.setText("Abc");
        user.setText("");
        // Clearing the username marks it at once, before any tap.
        assertEquals("Enter username", user.getError().toString());
        user.setText("Bob");
        terms(activity).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signup_click_btn).getVisibility());
        tapRegister(activity);
        // Three-letter names pass the empty check but fail on tap; the username is checked before
        // the team name.
        assertEquals("Username must be between 4 and 20 characters", user.getError().toString());
        user.setText("Bobby");
        tapRegister(activity);
        assertEquals("Teamname must be between 4 and 20 characters", team.getError().toString());
        team.setText("Abcdefghijklmnopqrstu"); // 21
        // Clearing the old error first shows that the 21-character name raises a fresh one.
        team.setError(null);
        tapRegister(activity);
        assertEquals("Teamname must be between 4 and 20 characters", team.getError().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 more seconds, no screen has started and no user id is stored.
        assertNull(nextStarted(activity));
        assertNull(userPrefs().getString("userid", null));

        // GPS off: ticking opens the location settings and the box stays clear
        shadowOf((LocationManager) activity.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The box is cleared first because setChecked notifies listeners only when the state
        // changes.
        terms(activity).setChecked(false);
        terms(activity).setChecked(true);
        assertFalse(terms(activity).isChecked());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(activity).getAction());
    }

    @Test
    public void deniedLocationRegistersFromIndia() {
        RegisterActivity activity = registerScreen(PLAY_STORE, "new.player@mail.example", "New Chargers");
        terms(activity).setChecked(true);
        // the system's permission dialog asks; the user denies
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(activity).getAction());
        // The pending request is answered as denied for both permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Denial leaves the box ticked and stores "1" under LocationDenied.
        assertTrue(terms(activity).isChecked());
        assertEquals("1", activity.getSharedPreferences("LocationDenied", 0).getString("denied", null));
        tapRegister(activity);
        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertEquals("India", userPrefs().getString("country", null));
        assertEquals("", userPrefs().getString("state", null));
        // Registering falls back to India with an empty state and resets the denied flag to an
        // empty string.
        assertEquals("", activity.getSharedPreferences("LocationDenied", 0).getString("denied", null));
    }

    @Test
    public void noLocationFixRegistersFromIndia() {
        grantLocation();
        RegisterActivity activity = registerScreen(PLAY_STORE, "new.player@mail.example", "New Chargers");
        // Permission is granted but no location.latlng is set, so there is no fix.
        terms(activity).setChecked(true);
        tapRegister(activity);
        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertEquals("India", userPrefs().getString("country", null));
    }

    @Test
    public void aSecondAccountOnThisDeviceIsSentBackToSignIn() {
        grantLocation();
        // The first account registers on this device.
        RegisterActivity first = registerScreen(PLAY_STORE, "new.player@mail.example", "New Chargers");
        terms(first).setChecked(true);
        tapRegister(first);
        waitForStart(first);

        RegisterActivity second = registerScreen(PLAY_STORE, "other.player@mail.example", "Other Kings");
        terms(second).setChecked(true);
        tapRegister(second);
        // A second new account on the same device gets the already-registered alert.
        waitFor(() -> second.findViewById(R.id.alert_useralready).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.okay_alert).performClick();
        assertEquals(AuthenticationActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        // The stored id and email are blanked to empty strings, not removed.
        assertEquals("", userPrefs().getString("userid", null));
        assertEquals("", userPrefs().getString("emailid", null));
    }

    @Test
    public void serverDownShowsNoServerResponse() {
        grantLocation();
        RegisterActivity activity = registerScreen(PLAY_STORE, "new.player@mail.example", "New Chargers");
        // The backend stops after the register screen has opened, so only the register call fails.
        backend.stop();
        terms(activity).setChecked(true);
        tapRegister(activity);
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.alert_noserver_response),
                ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        // No screen starts when the server does not answer.
        assertNull(nextStarted(activity));
    }
}

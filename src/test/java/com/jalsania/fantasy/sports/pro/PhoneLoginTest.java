/*
 * Drives phone-number sign-in from the launcher through number entry and the code screen to home.
 * askForCode carries one number through the first two screens, and codeScreen adds the code screen
 * for the accepted number. smsCode reads the sent code back from the app's log, so a test can type
 * either that code or one guaranteed to differ. On refusal the tests check the error shown and
 * that nothing is stored or started.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsania.fantasy.sports.pro.view.activity.AuthenticationActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MobileAuthentication;
import com.jalsania.fantasy.sports.pro.view.activity.OtpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class PhoneLoginTest extends AppTestBase {

    private static String shownError(Activity activity) {
        // Returns null unless the error layout is VISIBLE, so a waitFor on a non-null result waits
        // for the error to appear.
        return activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE
                ? ((TextView) activity.findViewById(R.id.error_message)).getText().toString() : null;
    }

    /** From the launcher's phone button to the code screen, for the number typed. */
    private static Activity askForCode(String number) {
        Activity launcher = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The phone option is clicked only once it is visible on the launcher.
        waitFor(() -> launcher.findViewById(R.id.layout_phauth).getVisibility() == View.VISIBLE);
        launcher.findViewById(R.id.layout_phauth).performClick();
        Activity mobile = Robolectric.buildActivity(MobileAuthentication.class, nextStarted(launcher)).setup().get();
        ((EditText) mobile.findViewById(R.id.signin_edit_mobilenumber)).setText(number);
        mobile.findViewById(R.id.signin_click_btn).performClick();
        // Idling the main looper runs the work posted by the button click before the caller looks
        // for a started screen or an error.
        shadowOf(Looper.getMainLooper()).idle();
        return mobile;
    }

    private static String smsCode() {
        String sms = ShadowLog.getLogsForTag("SmsStandIn").get(0).msg;
        // Takes the last six characters of the first message logged under "SmsStandIn"; get(0)
        // throws if nothing was logged.
        return sms.substring(sms.length() - 6);
    }

    private static OtpActivity codeScreen() {
        Activity mobile = askForCode("5550055501");
        Intent otp = nextStarted(mobile);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        return Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
    }

    @Test
    public void testNumberLogsInWithTheCodeSent() {
        OtpActivity otp = codeScreen();
        // The code screen shows the ten typed digits with +91 in front.
        assertEquals("+915550055501", ((TextView) otp.findViewById(R.id.text_mobileNumber)).getText().toString());
        ((EditText) otp.findViewById(R.id.edit_otpView)).setText(smsCode());
        Intent home = waitForStart(otp);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("52285", context().getSharedPreferences("SaveUserPreferences", 0).getString("userid", null));
    }

    @Test
    public void anotherCodeIsRefusedAndTheBoxesCleared() {
        OtpActivity otp = codeScreen();
        // Picks a six-digit code that cannot match: 654321 if the sent code happens to be 123456,
        // otherwise 123456.
        String wrong = smsCode().equals("123456") ? "654321" : "123456";
        ((EditText) otp.findViewById(R.id.edit_otpView)).setText(wrong);
        waitFor(() -> shownError(otp) != null);
        assertEquals("Invalid code entered...", shownError(otp));
        // Refusal also empties the code box.
        assertEquals("", ((EditText) otp.findViewById(R.id.edit_otpView)).getText().toString());
        assertNull(nextStarted(otp));
        // With no successful login, the userid key is absent, so getString falls back to null.
        assertNull(context().getSharedPreferences("SaveUserPreferences", 0).getString("userid", null));
    }

    @Test
    public void onlyTheTestNumberMayAskForACode() {
        Activity mobile = askForCode("9876543210");
        assertEquals("Temporary mobile authentication is restricted, Please use Google Sign-In for authentication.", shownError(mobile));
        assertNull(nextStarted(mobile));
        // Zero entries under the log tag show that no code was sent for this number.
        assertEquals(0, ShadowLog.getLogsForTag("SmsStandIn").size());
    }
}

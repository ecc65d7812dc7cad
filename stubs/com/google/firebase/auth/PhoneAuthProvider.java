// Stand-in for Firebase Authentication, a sign-in service that can't be had here (not served).
// verifyPhoneNumber makes a one-time code and "sends" the SMS by logging it (tag "SmsStandIn",
// readable with Robolectric's ShadowLog), then calls back on the main looper as the service would.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String phoneNumber = options.phoneNumber;
        if (phoneNumber == null || !phoneNumber.matches("\\+\\d{8,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseException(
                    "Invalid phone number " + phoneNumber + ": expected + and 8 to 15 digits")));
            return;
        }
        String[] sent = options.auth.issueCode(phoneNumber);
        Log.i("SmsStandIn", "SMS to " + phoneNumber + ": your verification code is " + sent[1]);
        main.post(() -> options.callbacks.onCodeSent(sent[0], new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public abstract void onCodeSent(String verificationId, ForceResendingToken token);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}

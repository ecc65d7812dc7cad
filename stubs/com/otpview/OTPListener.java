// Stand-in for the OTP-entry widget library (com.otpview), not served.
// Told about typing in an OTPTextView, and given the code once every digit is typed.
package com.otpview;

public interface OTPListener {

    void onInteractionListener();

    void onOTPComplete(String otp);
}

// Stand-in for Firebase Authentication, a sign-in service that can't be had here (not served).
// Pairs a verification id with the code the user typed; FirebaseAuth checks it at sign-in.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}

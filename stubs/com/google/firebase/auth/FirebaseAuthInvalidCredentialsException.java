// Stand-in for Firebase Authentication, a sign-in service that can't be had here (not served).
// signInWithCredential fails with this when the code does not match the one sent for that
// verification id; OtpActivity tells it apart from other failures.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}

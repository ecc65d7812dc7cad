// Stand-in for Firebase's base exception, from a service that can't be had here (not served).
// The phone sign-in stand-in (com.google.firebase.auth) hands it to onVerificationFailed.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}

// Stand-in for Firebase Authentication, a sign-in service that can't be had here (not served).
// The result of a successful signInWithCredential; the app only checks that the task succeeded.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}

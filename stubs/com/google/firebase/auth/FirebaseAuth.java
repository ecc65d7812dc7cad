// Stand-in for Firebase Authentication, a sign-in service that can't be had here (not served).
// It keeps the codes it has sent, per verification id, and signs in only with the matching code;
// a code is used up by a successful sign-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    // Returns {verificationId, code} for a new code sent to phoneNumber.
    String[] issueCode(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(verificationId, code);
        return new String[]{verificationId, code};
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String code = codes.get(String.valueOf(credential.verificationId));
        if (code == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "Unknown or used verification id " + credential.verificationId));
        }
        if (!code.equals(credential.smsCode) || !codes.remove(credential.verificationId, code)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The SMS verification code is invalid"));
        }
        return Tasks.forResult(new AuthResult());
    }
}

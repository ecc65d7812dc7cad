// Stand-in for Google Identity (one-tap Google sign-in), which needs Google Play services, and no
// machine here has them. The device's Google account is the one named by the system properties
// google.account.email and google.account.name; with no email set, beginSignIn fails as on a
// device without an account. Otherwise it succeeds with the PendingIntent of the account chooser
// (Play services' UI), whose Intent carries the account: a test or runner plays the user's choice
// by returning RESULT_OK with that Intent as data, and getSignInCredentialFromIntent reads it back.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SignInClient {

    private static final String EXTRA_ID = "standin.account.id";
    private static final String EXTRA_DISPLAY_NAME = "standin.account.displayName";
    private static final String EXTRA_ID_TOKEN = "standin.account.idToken";
    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        BeginSignInRequest.GoogleIdTokenRequestOptions options = request.googleIdTokenRequestOptions;
        if (options == null || !options.supported || options.serverClientId == null
                || options.serverClientId.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR,
                    "No Google ID token requested for a server client id")));
        }
        String email = System.getProperty("google.account.email");
        if (email == null || email.trim().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                    "No Google account on this device")));
        }
        String name = System.getProperty("google.account.name");
        Intent chooser = new Intent("standin.identity.CHOOSE_ACCOUNT")
                .putExtra(EXTRA_ID, email.trim())
                .putExtra(EXTRA_DISPLAY_NAME, name)
                .putExtra(EXTRA_ID_TOKEN, idToken(email.trim(), name, options.serverClientId));
        return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(context, 0, chooser,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        if (id == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "No account was chosen"));
        }
        return new SignInCredential(id, data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_ID_TOKEN));
    }

    // An unsigned JWT (header.payload.) naming the account and the server it is meant for.
    private static String idToken(String email, String name, String serverClientId) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("aud", serverClientId);
        payload.addProperty("sub", email);
        payload.addProperty("email", email);
        payload.addProperty("name", name);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }
}

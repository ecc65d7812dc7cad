// Stand-in for Google Identity (one-tap Google sign-in), which needs Google Play services, and no
// machine here has them. Hands out the SignInClient that AuthenticationActivity uses.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context);
    }
}

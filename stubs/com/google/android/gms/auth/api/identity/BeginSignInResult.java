// Stand-in for Google Identity (one-tap Google sign-in), which needs Google Play services, and no
// machine here has them. Holds the PendingIntent of the account chooser; its Intent carries the account.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public class BeginSignInResult {

    private final PendingIntent pendingIntent;

    BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}

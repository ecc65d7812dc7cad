// Stand-in for Google Play services location (the device's GPS), which needs Google Play
// services, and no machine here has them. Hands out the FusedLocationProviderClient RegisterActivity uses.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

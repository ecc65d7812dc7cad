// Stand-in for Google Mobile Ads, an ad service that can't be had here (not served).
// Why an ad could not be loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}

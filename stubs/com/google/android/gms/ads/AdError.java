// Stand-in for Google Mobile Ads, an ad service that can't be had here (not served).
// Why an ad could not be shown.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

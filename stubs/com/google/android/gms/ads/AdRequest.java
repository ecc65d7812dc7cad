// Stand-in for Google Mobile Ads, an ad service that can't be had here (not served).
// A request for an ad; the app asks for a plain one.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

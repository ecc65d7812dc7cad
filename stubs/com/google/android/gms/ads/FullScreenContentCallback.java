// Stand-in for Google Mobile Ads, an ad service that can't be had here (not served).
// What a shown ad reports, in order: showed, impression, (reward,) dismissed; or failed to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

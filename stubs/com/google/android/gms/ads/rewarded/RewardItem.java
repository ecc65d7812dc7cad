// Stand-in for Google Mobile Ads, an ad service that can't be had here (not served).
// The reward for watching an ad; the app only needs to be told that it was earned.
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    RewardItem() {
    }
}

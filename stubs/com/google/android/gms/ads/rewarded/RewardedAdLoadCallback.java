// Stand-in for Google Mobile Ads, an ad service that can't be had here (not served).
// Told, on the main looper, whether RewardedAd.load got an ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public abstract void onAdLoaded(RewardedAd ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}

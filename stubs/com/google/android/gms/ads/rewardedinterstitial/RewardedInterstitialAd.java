// Stand-in for Google Mobile Ads (not rebuilt): rewarded interstitial; no fill unless StandIn.fill, reward only if StandIn.earnReward.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

/**
 * Load and show ignore the context, ad unit id, request and activity that the real SDK uses.
 */
public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    RewardedInterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback loadCallback) {
        StandIn.answer(loadCallback, new RewardedInterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) { StandIn.show(callback, listener); }
}

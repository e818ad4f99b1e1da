// Stand-in for Google Mobile Ads (not rebuilt): rewarded ad; no fill unless StandIn.fill, reward only if StandIn.earnReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

/**
 * Load ignores the context, ad unit id and request that the real SDK requests ads with.
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    RewardedAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        StandIn.answer(loadCallback, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) { StandIn.show(callback, listener); }
}

// Stand-in for Google Mobile Ads (not rebuilt): interstitial ad; a load ends in no fill unless StandIn.fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandIn.answer(loadCallback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) { StandIn.show(callback, null); }
}

// Stand-in for Google Mobile Ads (not rebuilt): banner/native ad events, no-ops by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}

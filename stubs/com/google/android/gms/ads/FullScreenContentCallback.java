// Stand-in for Google Mobile Ads (not rebuilt): full-screen ad events, all no-ops by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdImpression() {}
}

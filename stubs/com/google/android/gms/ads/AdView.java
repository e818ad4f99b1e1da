// Stand-in for Google Mobile Ads (not rebuilt): an empty banner view; a load ends in no fill unless StandIn.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Does not check that size and ad unit id are set; the real AdView throws
     * IllegalStateException then.
     */
    public void loadAd(AdRequest adRequest) {
        final boolean ok = StandIn.fill;
        StandIn.post(() -> {
            if (adListener == null) return;
            if (ok) adListener.onAdLoaded(); else adListener.onAdFailedToLoad(StandIn.noFill());
        });
    }
}

// Stand-in for Google Mobile Ads (not rebuilt): app-open ad; a load ends in no fill unless StandIn.fill.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

/**
 * Loading ignores the context, ad unit id, request and orientation that the real SDK builds its ad
 * request from.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private FullScreenContentCallback callback;

    AppOpenAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        StandIn.answer(loadCallback, new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) { StandIn.show(callback, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}

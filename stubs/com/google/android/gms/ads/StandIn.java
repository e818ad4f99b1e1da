// Stand-in-only switches for the Google Mobile Ads stand-in (not part of the real SDK).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** A test sets these; loads read {@code fill} when they start, shows read {@code earnReward}. */
public final class StandIn {
    /** false (default): every load ends in "no fill" (code 3). true: loads fill. */
    public static volatile boolean fill;
    /** true: a filled rewarded ad's show() calls onUserEarnedReward before dismissal. */
    public static volatile boolean earnReward;
    /** Amount of the RewardItem handed to onUserEarnedReward. */
    public static volatile int rewardAmount = 1;
    /** Full-screen ads shown so far (what the user saw). */
    public static volatile int shown;

    private StandIn() {}

    /** Back to the defaults (no fill, no reward, amount 1). */
    public static void reset() { fill = false; earnReward = false; rewardAmount = 1; shown = 0; }

    /** Runs r later on the main looper, as the SDK answers. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** The error a load without fill reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Ends a load: {@code filled} when {@link #fill} is set, else the no-fill error. */
    public static <T> void answer(AdLoadCallback<T> callback, T filled) {
        final boolean ok = fill;
        post(() -> { if (ok) callback.onAdLoaded(filled); else callback.onAdFailedToLoad(noFill()); });
    }

    /** A full-screen show: showed, impression, (reward), then dismissed, on the main looper. */
    public static void show(FullScreenContentCallback cb, OnUserEarnedRewardListener rewardListener) {
        final boolean reward = earnReward;
        final int amount = rewardAmount;
        shown++;
        post(() -> {
            if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); }
            if (reward && rewardListener != null) {
                rewardListener.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem() {
                    @Override public int getAmount() { return amount; }
                    @Override public String getType() { return "coins"; }
                });
            }
        });
        post(() -> { if (cb != null) cb.onAdDismissedFullScreenContent(); });
    }
}

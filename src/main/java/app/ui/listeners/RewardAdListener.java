/*
 * Full-screen content callback for the premium screen's rewarded ad. It counts each shown ad in
 * "reward_count" and shows a warning on dismissal while selectedIndex is 0.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardAdListener extends FullScreenContentCallback {
    public final PremiumActivity activity;

    public RewardAdListener(PremiumActivity premiumActivity) {
        super();
        this.activity = premiumActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PremiumActivity premiumActivity = this.activity;
        // If selectedIndex is still 0 at dismissal, the user is told to retry and watch the whole
        // ad to earn coins.
        if (premiumActivity.selectedIndex == 0) {
            Toast.makeText(premiumActivity, "Please Try Again and watch complete Ads to earn coins", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        PremiumActivity premiumActivity = this.activity;
        int i = premiumActivity.rewardCount + 1;
        premiumActivity.rewardCount = i;
        // apply writes to disk asynchronously. The in-memory rewardCount is set first, so later
        // reads on the activity see the new count at once.
        premiumActivity.prefsEditor.putInt("reward_count", i).apply();
    }
}

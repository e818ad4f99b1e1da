/*
 * Runs when a rewarded ad grants its reward. It stores the amount, puts the score area into its
 * waiting state, fetches coins using the first model's coin count, then posts a coin-count update.
 */
package app.ui.listeners;

import android.util.Log;

import app.core.CoinPrefs;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class CoinBalanceListener implements OnUserEarnedRewardListener {
    public final PremiumActivity activity;

    public CoinBalanceListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem result) {
        PremiumActivity activity = this.activity;
        // selectedIndex takes the reward amount from RewardItem.
        activity.selectedIndex = result.getAmount();
        activity.runOnUiThread(new PremiumViewsRunnable(activity));
        Log.v("coincnt", "response " + activity.models.get(0).getCoin_cnt());
        // models must not be empty, and its first coin count must parse as an int.
        CoinPrefs.fetchCoins(activity, Integer.parseInt(activity.models.get(0).getCoin_cnt()));
        activity.runOnUiThread(new CoinCountRunnable(activity));
    }
}

package app.ui.listeners;

import android.util.Log;

import app.core.CoinPrefs;
import c.g.b.c.h.a.td0;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class CoinBalanceListener implements c.g.b.c.a.p {
    public final PremiumActivity activity;

    public CoinBalanceListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.g.b.c.a.f0.a_2 result) {
        PremiumActivity activity = this.activity;
        activity.selectedIndex = ((td0) result).a();
        activity.runOnUiThread(new PremiumViewsRunnable2(activity));
        Log.v("coincnt", "response " + activity.models.get(0).getCoin_cnt());
        // models must be non-empty and its first coin_cnt must parse as an int, or this throws;
        // view changes go through runOnUiThread.
        CoinPrefs.fetchCoins(activity, Integer.parseInt(activity.models.get(0).getCoin_cnt()));
        activity.runOnUiThread(new CoinCountRunnable(activity));
    }
}

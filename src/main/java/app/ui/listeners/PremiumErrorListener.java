/*
 * Volley error handler for the premium screen. On a failed request it shows the coin count last
 * stored in CoinPrefs and logs the error under "error101".
 */
package app.ui.listeners;

import android.util.Log;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

import app.core.CoinPrefs;

public final class PremiumErrorListener implements com.android.volley.Response.ErrorListener {
    public final PremiumActivity activity;

    public PremiumErrorListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError networkError) {
        PremiumActivity premiumActivity = this.activity;
        // Falls back to the locally stored count, so the score view still shows a number when the
        // request fails.
        premiumActivity.scoreText.setText("" + CoinPrefs.getCoins(premiumActivity));
        Log.v("error101", "" + networkError);
    }
}

/*
 * A Volley error listener for the preview screen. It falls back to the coin count stored in
 * CoinPrefs for coinText and logs the error under tag error101.
 */
package app.ui.listeners;

import android.util.Log;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import app.core.CoinPrefs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PreviewCoinUpdater implements Response.ErrorListener {
    public final MainPreviewActivity activity;

    public PreviewCoinUpdater(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MainPreviewActivity mainPreviewActivity = this.activity;
        // The empty-string prefix turns the int coin count into text for setText.
        mainPreviewActivity.coinText.setText("" + CoinPrefs.getCoins(mainPreviewActivity));
        Log.v("error101", "" + volleyError);
    }
}

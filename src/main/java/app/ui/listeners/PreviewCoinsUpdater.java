/*
 * Runnable for MainPreviewActivity that shows a short purchase-complete toast, logs the current
 * CoinPrefs coin count and writes that same count into coinText.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import java.util.Objects;

import app.core.CoinPrefs;

public final class PreviewCoinsUpdater implements Runnable {
    public final MainPreviewActivity activity;

    public PreviewCoinsUpdater(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainPreviewActivity host = activity;
        Objects.requireNonNull(host);
        // An exception from the toast, the prefs read or the text update is logged under the same
        // tag and not rethrown, so the posting Handler never sees it.
        try {
            Toast.makeText(host, "complete purchase pack", Toast.LENGTH_SHORT).show();
            Log.v("coins101", "" + CoinPrefs.getCoins(host));
            host.coinText.setText("" + CoinPrefs.getCoins(host));
        } catch (Exception e) {
            Log.v("coins101", "" + e);
            e.printStackTrace();
        }
    }
}

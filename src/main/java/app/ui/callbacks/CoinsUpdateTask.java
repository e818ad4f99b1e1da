/*
 * Runnable that shows a purchase-complete toast and refreshes the preview screen's coin counter
 * from CoinPrefs, logging the stored value under the coins101 tag.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.CoinPrefs;

public final class CoinsUpdateTask implements Runnable {
    public final MainPreviewActivity activity;

    public CoinsUpdateTask(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception is only logged, so a failure here does not escape the posted Runnable.
        try {
            Toast.makeText(activity, "complete purchase pack", Toast.LENGTH_SHORT).show();
            Log.v("coins101", CoinPrefs.getCoins(activity) + "");
            activity.coinTxt.setText(CoinPrefs.getCoins(activity) + "");
        } catch (Exception e) {
            Log.v("coins101", e + "");
            e.printStackTrace();
        }
    }
}

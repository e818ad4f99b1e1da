/*
 * Volley error listener for the coin request. On failure it shows the locally stored CoinPrefs
 * balance in coinTxt and logs the error under the tag error101.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class CoinErrorListener implements Response.ErrorListener {
    public final MainPreviewActivity activity;

    public CoinErrorListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MainPreviewActivity activity = this.activity;
        TextView textView = activity.coinTxt;
        // The int is turned into a String first, because setText with an int would be read as a
        // resource id.
        textView.setText("" + CoinPrefs.getCoins(activity));
        Log.v("error101", "" + error);
    }
}

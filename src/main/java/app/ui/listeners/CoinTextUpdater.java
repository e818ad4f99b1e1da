/*
 * A Volley error listener. When a request fails, it refreshes the toolbar coin counter and the
 * activity's coinsText from the coin count stored in CoinPrefs. It then logs the error under tag
 * error101.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.TextView;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CoinTextUpdater implements Response.ErrorListener {
    public final MainActivity activity;

    public CoinTextUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MainActivity mainActivity = this.activity;
        // The try covers the view lookups. Any exception here, such as a null toolbar_coin view,
        // is printed, and the log line below still runs.
        try {
            ((TextView) mainActivity.findViewById(R.id.toolbar_coin)).setText("" + CoinPrefs.getCoins(mainActivity));
            mainActivity.coinsText.setText("" + CoinPrefs.getCoins(mainActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("error101", "" + volleyError);
    }
}

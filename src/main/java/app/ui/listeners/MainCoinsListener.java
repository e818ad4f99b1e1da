/*
 * Volley error listener for MainActivity. When a request fails, it still refreshes both the
 * toolbar coin label and coinsText from the coin count stored in CoinPrefs, then logs the error.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.TextView;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

import java.util.Objects;

import app.core.CoinPrefs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MainCoinsListener implements Response.ErrorListener {
    public final MainActivity activity;

    public MainCoinsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        // An exception while finding or updating either view is printed and swallowed, so the
        // error log below still runs.
        try {
            ((TextView) host.findViewById(R.id.toolbar_coin)).setText("" + CoinPrefs.getCoins(host));
            host.coinsText.setText("" + CoinPrefs.getCoins(host));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("error101", "" + error);
    }
}

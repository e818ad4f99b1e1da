/*
 * Volley success listener for the coin request. It parses the balance from the response, stores it
 * in CoinPrefs and shows it in coinTxt. On any failure it falls back to the stored balance.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.Objects;

import org.json.JSONArray;

public final class CoinResponseListener implements Response.Listener<String> {
    public final MainPreviewActivity activity;

    public CoinResponseListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MainPreviewActivity activity = this.activity;
        String res = (String) response;
        Objects.requireNonNull(activity);
        Log.v("error101", "response " + res);
        try {
            // Expects a JSON array whose first object has a Coin field. For example,
            // [{"Coin":"25"}] gives 25. An empty array, a missing field or a non-numeric value
            // throws and goes to the catch.
            String coin = new JSONArray(res).getJSONObject(0).getString("Coin");
            // parseInt runs before setCoins, so a bad value stores nothing.
            CoinPrefs.setCoins(activity, Integer.parseInt(coin));
            activity.coinTxt.setVisibility(View.VISIBLE);
            activity.coinTxt.setText(coin);
        } catch (Exception e) {
            // The fallback also makes coinTxt visible and shows the last saved balance.
            activity.coinTxt.setVisibility(View.VISIBLE);
            TextView textView = activity.coinTxt;
            textView.setText("" + CoinPrefs.getCoins(activity));
            e.printStackTrace();
            Log.v("error101", "response error " + e);
        }
    }
}

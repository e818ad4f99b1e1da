/*
 * Shows the coin balance from a Volley string response. The Coin value of the first JSON object
 * replaces the waiting text; if anything fails, the locally stored coin count is shown instead.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

import org.json.JSONArray;

public final class CoinResponseListener implements com.android.volley.Response.Listener<String> {
    public final PremiumActivity activity;

    public CoinResponseListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        PremiumActivity host = this.activity;
        Log.v("error101", "response " + response);
        try {
            // Expects a JSON array whose first element has a Coin field; for example
            // [{"Coin":"120"}] shows 120.
            String coins = new JSONArray(response).getJSONObject(0).getString("Coin");
            host.waitText.setVisibility(View.GONE);
            host.scoreText.setVisibility(View.VISIBLE);
            host.scoreImage.setVisibility(View.VISIBLE);
            host.scoreText.setText(coins);
        } catch (Exception e) {
            host.waitText.setVisibility(View.GONE);
            host.scoreImage.setVisibility(View.VISIBLE);
            host.scoreText.setVisibility(View.VISIBLE);
            host.scoreText.setText("" + CoinPrefs.getCoins(host));
            e.printStackTrace();
            Log.v("error101", "response error " + e);
        }
    }
}

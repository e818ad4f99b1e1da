/*
 * Volley success handler that reads the coin count from the response body, stores it in CoinPrefs
 * and shows it in the preview screen's coin text.
 */
package app.ui.listeners;

import android.util.Log;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import app.core.CoinPrefs;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class PreviewCoinResponseListener implements Response.Listener<String> {
    public final MainPreviewActivity activity;

    public PreviewCoinResponseListener(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onResponse(String obj) {
        MainPreviewActivity mainPreviewActivity = this.activity;
        String str = (String) obj;
        Objects.requireNonNull(mainPreviewActivity);
        Log.v("error101", "response " + str);
        try {
            // Expects a JSON array whose first object holds a "Coin" string. For example,
            // [{"Coin":"120"}] yields "120", which is stored as the int 120 and displayed
            // unchanged.
            String string = new JSONArray(str).getJSONObject(0).getString("Coin");
            CoinPrefs.setCoins(mainPreviewActivity, Integer.parseInt(string));
            // 0 is View.VISIBLE, and the coin text is made visible in both branches.
            mainPreviewActivity.coinText.setVisibility(0);
            mainPreviewActivity.coinText.setText(string);
        } catch (Exception e) {
            mainPreviewActivity.coinText.setVisibility(0);
            mainPreviewActivity.coinText.setText("" + CoinPrefs.getCoins(mainPreviewActivity));
            e.printStackTrace();
            Log.v("error101", "response error " + e);
        }
    }
}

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
    public final void onResponse(String obj) {
        PremiumActivity job = this.activity;
        String str = (String) obj;
        Log.v("error101", "response " + str);
        try {
            // Expects a JSON array whose first object has a string Coin; any failure falls back to
            // the locally stored coin count.
            String string = new JSONArray(str).getJSONObject(0).getString("Coin");
            // Both paths end with the score shown and the wait text hidden.
            job.waitText.setVisibility(View.GONE);
            job.scoreText.setVisibility(View.VISIBLE);
            job.scoreImage.setVisibility(View.VISIBLE);
            job.scoreText.setText(string);
        } catch (Exception e) {
            job.waitText.setVisibility(View.GONE);
            job.scoreImage.setVisibility(View.VISIBLE);
            job.scoreText.setVisibility(View.VISIBLE);
            job.scoreText.setText("" + CoinPrefs.getCoins(job));
            e.printStackTrace();
            Log.v("error101", "response error " + e);
        }
    }
}

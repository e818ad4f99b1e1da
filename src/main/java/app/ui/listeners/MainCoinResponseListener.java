/*
 * Handles the Volley answer that carries the user's coin count for MainActivity. It reads the
 * "Coin" string of the first object in the JSON array, saves it as an int through CoinPrefs, and
 * then shows the same text in the toolbar and in the activity's coinsText.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.TextView;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class MainCoinResponseListener implements Response.Listener<String> {
    public final MainActivity activity;

    public MainCoinResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(String response) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Log.v("error101", "response " + response);
        // Any parse failure (the body is not an array, there is no first element or no "Coin" key,
        // or the value is not numeric) is caught and only printed. parseInt runs before setCoins,
        // so a value such as "12a" leaves both the prefs and the views unchanged.
        try {
            String coins = new JSONArray(response).getJSONObject(0).getString("Coin");
            TextView textView = (TextView) mainActivity.findViewById(R.id.toolbar_coin);
            CoinPrefs.setCoins(mainActivity, Integer.parseInt(coins));
            textView.setText(coins);
            mainActivity.coinsText.setText(coins);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

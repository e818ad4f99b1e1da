/*
 * Handles the coin server's reply. It works out a new balance from the server value or the local
 * one, saves it, then posts the result back through CoinRequest.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CoinUpdateListener implements com.android.volley.Response.Listener<String> {
    public final Activity activity;
    public final int coinAmount;

    public CoinUpdateListener(Activity activity, int coins) {
        this.activity = activity;
        this.coinAmount = coins;
    }

    @Override
    public final void onResponse(String response) {
        Activity activity = this.activity;
        int coins = this.coinAmount;
        String response1 = (String) response;
        Log.v("error101","response "+response1);
        try {
            // Expects a JSON array whose first object has a string "Coin". For example, with "120"
            // and coinAmount 10, 130 is saved. With "0", a local balance of 50 and coinAmount 10,
            // 60 is saved.
            JSONArray csip = new JSONArray(response1);
            JSONObject csObject = csip.getJSONObject(0);
            String ss = csObject.getString("Coin");
            int backC = ss.equals("0") ?  CoinPrefs.getCoinBalance(activity) : Integer.parseInt(ss);
            int totalc = backC + coins;
            Log.v("coin101",coins + "");
            CoinPrefs.setCoins(activity,totalc);

            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
            RemoteConfig.ensureConfigLoaded();
            String url = RemoteConfig.remoteConfig.getString("add_coin_api");
            //Pass the Listener Class objects
            ResponseLogger responseLogger = ResponseLogger.instance;
            VolleyErrorLogger errorLogger = VolleyErrorLogger.instance;
            // The report is sent only after setCoins, so CoinRequest includes the updated balance.
            requestQueue.add(new CoinRequest(com.android.volley.Request.Method.POST,url
                    ,responseLogger,errorLogger,activity));

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ds101", e + "");
            return;
        }

    }


}

/*
 * A Volley POST whose form body carries the device id and the locally stored coin balance.
 * CoinUpdateListener uses it to report the new total to the add-coin endpoint.
 */
package app.core;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class CoinRequest extends com.android.volley.toolbox.StringRequest {
    public final Activity activity;

    public CoinRequest(int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, Activity activity) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // The balance is read when Volley builds the body. By then CoinUpdateListener has already
        // saved the new total, so that total is what gets sent.
        Map<String, String> params = new HashMap<>();
        String deviceId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        Log.v("test1012", deviceId);
        params.put("d_ID",deviceId);
        int coins = CoinPrefs.getCoinBalance(this.activity);
        params.put("Coin",String.valueOf(coins));
        return params;
    }



}

package app.core;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class CoinRequest extends c.b.c.w.i_2 {
    public final Activity activity;

    public CoinRequest(int method, String url, c.b.c.p.b_2 listener, c.b.c.p.a_2 errorListener, Activity activity) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        String deviceId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        Log.v("test1012", deviceId);
        params.put("d_ID",deviceId);
        int coins = CoinPrefs.getCoinBalance(this.activity);
        params.put("Coin",String.valueOf(coins));
        return params;
    }



}

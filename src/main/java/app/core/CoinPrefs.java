/*
 * Reads and writes the app's counters and purchase flag in one private SharedPreferences file
 * named by the app_name string resource. Missing ints read as 0 and the missing Purchased flag
 * reads as false. fetchCoins starts the server coin sync: CoinUpdateListener handles the reply,
 * adds coinAmount and saves the total with setCoins.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.daltezo.modsforminecraft.R;

import java.util.HashMap;
import java.util.Map;

public class CoinPrefs {
    public static int getIntPref(Activity activity, String prefName) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prefs.getInt(prefName, 0);
    }

    /**
     * Does a read, add one, write cycle and returns the new count. For example, a stored 4 is
     * saved and returned as 5. apply() writes asynchronously, but later reads through the same
     * preferences object see the new value at once.
     */
    public static int incrementAllClick(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int allClick = prefs.getInt("allClick", 0);
        allClick++;
        editor.putInt("allClick", allClick).apply();
        return allClick;
    }

    public static int getCoins(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prefs.getInt("coins", 0);
    }

    /**
     * Reads the same "coins" key as getCoins.
     */
    public static int getCoinBalance(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prefs.getInt("coins", 0);
    }

    public static int getPermission(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prefs.getInt("permission", 0);
    }

    public static boolean isPurchased(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prefs.getBoolean("Purchased", false);
    }

    /**
     * Same read, add one, write pattern as incrementAllClick, for any key, without returning the
     * result.
     */
    public static void incrementIntPref(Activity activity, String prefName) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int currentValue = prefs.getInt(prefName, 0);
        prefs.edit().putInt(prefName, currentValue + 1).apply();
    }

    /**
     * A new Volley queue is created for each call. Failures are only logged by
     * ErrorResponseLogger, so local coins stay unchanged.
     */
    public static void fetchCoins(Activity activity, int coinAmount) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        com.android.volley.toolbox.Volley.newRequestQueue(activity).add(new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, RemoteConfig.getCoinApiUrl(),
                new CoinUpdateListener(activity, coinAmount),
                ErrorResponseLogger.instance) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The device's ANDROID_ID is sent as form field d_ID when Volley builds the POST
                // body.
                String uid = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                Log.v("test1012", uid);
                params.put("d_ID", uid);
                return params;
            }
        });
    }

    public static void setCoins(Activity activity, int coins) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        prefs.edit().putInt("coins", coins).apply();
    }

    /**
     * Takes a Context rather than an Activity so the billing listeners can pass the application
     * context.
     */
    public static void setPurchased(Context context, boolean purchased) {
        SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        prefs.edit().putBoolean("Purchased", purchased).apply();
    }

}

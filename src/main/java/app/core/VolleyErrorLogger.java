/*
 * Logs a Volley failure under the tag error101, shared through one static instance.
 * CoinUpdateListener uses it when reporting the coin total.
 */
package app.core;

import android.util.Log;

import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements com.android.volley.Response.ErrorListener {
    public static final VolleyErrorLogger instance = new VolleyErrorLogger();
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.v("error101",""+error);
    }
}

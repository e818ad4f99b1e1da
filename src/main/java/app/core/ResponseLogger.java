/*
 * Logs a successful Volley response body under the tag error101, shared through one static
 * instance.
 */
package app.core;

import android.util.Log;

public final class ResponseLogger implements com.android.volley.Response.Listener<String> {
    public static final ResponseLogger instance = new ResponseLogger();
    @Override
    public final void onResponse(String response) {
        Log.v("error101","response "+ response);
    }
}

/*
 * Logs a Volley request failure under the tag error101, shared through one static instance.
 */
package app.core;

import android.util.Log;

import com.android.volley.VolleyError;

public final class ErrorResponseLogger implements com.android.volley.Response.ErrorListener {
    public static final ErrorResponseLogger instance = new ErrorResponseLogger();
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.v("error101","" + error);
    }
}

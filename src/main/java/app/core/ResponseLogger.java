package app.core;

import android.util.Log;

public final class ResponseLogger implements c.b.c.p.b_2 {
    public static final ResponseLogger instance = new ResponseLogger();
    @Override
    public final void a(Object response) {
        Log.v("error101","response "+ ((String) response));
    }
}

package app.core;

import android.util.Log;

import c.b.c.t;

public final class ErrorResponseLogger implements c.b.c.p.a_2 {
    public static final ErrorResponseLogger instance = new ErrorResponseLogger();
    @Override
    public final void a(t error) {
        Log.v("error101","" + error);
    }
}

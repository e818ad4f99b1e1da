package app.core;

import android.util.Log;

import c.b.c.t;

public final class VolleyErrorLogger implements c.b.c.p.a_2 {
    public static final VolleyErrorLogger instance = new VolleyErrorLogger();
    @Override
    public final void a(t error) {
        Log.v("error101",""+error);
    }
}

// Stand-in for Play Core tasks (not rebuilt): an already successful task; success listeners run on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(getResult()));
        return this;
    }
}

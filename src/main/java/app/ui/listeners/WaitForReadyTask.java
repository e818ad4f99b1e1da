package app.ui.listeners;

import android.os.Handler;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class WaitForReadyTask implements Runnable {
    public final BlankActivity activity;
    public final Handler handler;

    public WaitForReadyTask(BlankActivity a, Handler h) {
        this.activity = a;
        this.handler = h;
    }

    @Override
    public void run() {
        // spin until ads are initialized
        while (!AppUtils.adsRemoved) {}
        // once ready, continue the start-up on the handler's thread
        handler.post(new BlankActivityInitTask(activity));
    }
}

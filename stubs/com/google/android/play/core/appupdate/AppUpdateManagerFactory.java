// Stand-in for Play Core app update (not rebuilt): a manager that finds no update and starts no flow.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * Unlike Play Core, nothing here contacts Google Play: update info comes as an already successful
 * task, listeners are dropped, no flow starts and completeUpdate succeeds at once.
 */
public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override public Task<AppUpdateInfo> getAppUpdateInfo() { return done(new AppUpdateInfo()); }

            @Override public void registerListener(InstallStateUpdatedListener listener) {}

            @Override public void unregisterListener(InstallStateUpdatedListener listener) {}

            @Override public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                return false;
            }

            @Override public Task<Void> completeUpdate() { return done(null); }
        };
    }

    private static <T> Task<T> done(T result) {
        return new Task<T>() {
            @Override public boolean isSuccessful() { return true; }

            @Override public T getResult() { return result; }
        };
    }
}

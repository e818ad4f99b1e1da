// Stand-in for Play Core app update (not rebuilt): the update manager interface.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * Has fewer methods than the real Play Core interface, which adds more update-flow overloads.
 */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;

    Task<Void> completeUpdate();
}

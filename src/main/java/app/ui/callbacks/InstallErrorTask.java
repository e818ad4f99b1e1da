/*
 * Error branch of the install flow: it fills the install button's progress to 100, logs an
 * onError_install analytics event, and one second later runs DelayedInstallTask with the same
 * owner and pack data. InstallProgressTask does the same for the dismiss branch, so both end by
 * checking the button for Complete before opening the run screen.
 */
package app.ui.callbacks;

import android.os.Handler;

public final class InstallErrorTask implements Runnable {
    public final InstallDelayCallback owner;
    public final String packId;
    public final String fileName;
    public final String filePath;

    public InstallErrorTask(InstallDelayCallback owner,
                            String packId,
                            String fileName,
                            String filePath) {
        this.owner = owner;
        this.packId = packId;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public final void run() {

        InstallDelayCallback owner = this.owner;

        owner.activity.installButton.setProgress(100);

        owner.activity.mBundle.putString(
                "onError_install",
                "onError_install");

        owner.activity.mFirebaseAnalytics.logEvent(
                "onError_install",
                owner.activity.mBundle);

        // new Handler() binds to the current thread's Looper, so this task must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(
                new DelayedInstallTask(
                        owner,
                        packId,
                        fileName,
                        filePath),
                1000);
    }
}

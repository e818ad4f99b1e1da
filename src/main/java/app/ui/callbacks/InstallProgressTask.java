/*
 * Dismiss branch of the install flow: it fills the install button's progress to 100, logs a
 * Dismiss_install analytics event, and one second later runs DelayedCompleteTask with the same
 * owner and pack data, which opens the run screen if the button shows Complete.
 */
package app.ui.callbacks;

import android.os.Handler;

public final class InstallProgressTask implements Runnable {
    public final InstallDelayCallback owner;
    public final String packId;
    public final String fileName;
    public final String filePath;

    public InstallProgressTask(InstallDelayCallback owner,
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
                "Dismiss_install",
                "Dismiss_install");

        owner.activity.mFirebaseAnalytics.logEvent(
                "Dismiss_install",
                owner.activity.mBundle);

        // new Handler() binds to the current thread's Looper, so this task must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(
                new DelayedCompleteTask(
                        owner,
                        packId,
                        fileName,
                        filePath),
                1000);
    }
}

/*
 * Last step of the dismiss branch of the install flow, run one second after InstallProgressTask:
 * it opens the run screen for the pack, passing the same packId, fileName and filePath to
 * startRunActivity.
 */
package app.ui.callbacks;

import app.util.ViewUtil;

public final class DelayedCompleteTask implements Runnable {
    public final InstallDelayCallback owner;
    public final String packId;
    public final String fileName;
    public final String filePath;

    public DelayedCompleteTask(InstallDelayCallback owner,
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

        // The run screen opens only when ViewUtil.matches accepts the install button against
        // Complete; if the check fails nothing happens and the flow ends here.
        if (ViewUtil.matches(
                owner.activity.installButton,
                "Complete")) {
            owner.activity.startRunActivity(
                    packId,
                    fileName,
                    filePath);
        }
    }
}

package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

/**
 * Runs registerDevice on the activity of the given preview callback when the task is posted and
 * later run.
 */
public final class PreviewStepRetryRunnable implements Runnable {
    public final MainPreviewActivity.PreviewCallback owner;

    public PreviewStepRetryRunnable(MainPreviewActivity.PreviewCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.registerDevice();
    }
}

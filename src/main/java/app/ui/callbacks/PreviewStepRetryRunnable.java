package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

/**
 * Runs registerDevice on the given activity when the task is posted and
 * later run.
 */
public final class PreviewStepRetryRunnable implements Runnable {
    public final MainPreviewActivity activity;

    public PreviewStepRetryRunnable(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.registerDevice();
    }
}

package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

/**
 * Same effect as PreviewRefreshRunnable: when run, it calls updatePreview() on the held
 * PreviewTask's outer activity.
 */
public final class PreviewUpdateRunnable implements Runnable {
    public final MainPreviewActivity.PreviewTask holder;

    public PreviewUpdateRunnable(MainPreviewActivity.PreviewTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.outer.updatePreview();
    }
}

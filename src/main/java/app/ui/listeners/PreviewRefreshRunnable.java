/*
 * When run, calls updatePreview() on the outer activity of the held PreviewTask, so the refresh
 * can be posted as a Runnable.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class PreviewRefreshRunnable implements Runnable {
    public final MainPreviewActivity.PreviewTask holder;

    public PreviewRefreshRunnable(MainPreviewActivity.PreviewTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.outer.updatePreview();
    }
}

/*
 * Completion callback for the preview screen. runOnUiThread makes MainPreviewVisibilityRunnable's
 * view changes run on the main thread, whichever thread calls onDone.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import app.core.AppUtils;

public final class MainPreviewUiCallback implements AppUtils.SimpleCallback {
    public final MainPreviewActivity activity;

    public MainPreviewUiCallback(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onDone() {
        MainPreviewActivity mainPreviewActivity = this.activity;
        mainPreviewActivity.runOnUiThread(new MainPreviewVisibilityRunnable(mainPreviewActivity));
    }
}

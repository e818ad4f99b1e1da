/*
 * Passes a finished SimpleCallback on to the main thread, where TemplateVisibilityTask refreshes
 * the preview screen's ad views for the same activity.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.AppUtils;

public final class AdLoadedCallback implements AppUtils.SimpleCallback {
    public final MainPreviewActivity activity;

    public AdLoadedCallback(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onDone() {
        activity.runOnUiThread(new TemplateVisibilityTask(activity));
    }
}

/*
 * When onDone fires, runs TemplateVisibilityRunnable through the skins preview activity's
 * runOnUiThread. That call runs it at once if already on the UI thread and posts it otherwise.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;

import app.core.AppUtils;

public final class SkinsReadyListener implements AppUtils.SimpleCallback {
    public final SkinsPreviewActivity activity;

    public SkinsReadyListener(SkinsPreviewActivity skinsPreviewActivity) {
        this.activity = skinsPreviewActivity;
    }

    @Override
    public final void onDone() {
        SkinsPreviewActivity skinsPreviewActivity = this.activity;
        skinsPreviewActivity.runOnUiThread(new TemplateVisibilityRunnable(skinsPreviewActivity));
    }
}

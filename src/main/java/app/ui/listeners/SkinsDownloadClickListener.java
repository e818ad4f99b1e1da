/*
 * Starts openApp's launchPurchaseFlow on every click for the skins preview screen. It passes a
 * SkinsReadyListener bound to the same activity, so the flow's completion reaches that listener's
 * onDone.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;
import com.daltezo.modsforminecraft.Util.openApp;

public final class SkinsDownloadClickListener implements View.OnClickListener {
    public final SkinsPreviewActivity activity;

    public SkinsDownloadClickListener(SkinsPreviewActivity skinsPreviewActivity) {
        this.activity = skinsPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        SkinsPreviewActivity skinsPreviewActivity = this.activity;
        openApp.getInstance().launchPurchaseFlow(skinsPreviewActivity, new SkinsReadyListener(skinsPreviewActivity));
    }
}

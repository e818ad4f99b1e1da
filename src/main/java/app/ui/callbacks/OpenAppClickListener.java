/*
 * Click listener that starts the openApp purchase flow from the preview screen, passing an
 * AdLoadedCallback whose onDone refreshes that screen's ad views on the main thread.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.Util.openApp;

public final class OpenAppClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public OpenAppClickListener(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        openApp.getInstance().launchPurchaseFlow(activity, new AdLoadedCallback(activity));
    }
}

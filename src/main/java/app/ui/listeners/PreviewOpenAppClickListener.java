/*
 * Starts the openApp purchase flow from the preview screen and sends its result to a
 * MainPreviewUiCallback for the same activity; a null activity fails fast with
 * NullPointerException.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class PreviewOpenAppClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public PreviewOpenAppClickListener(MainPreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        MainPreviewActivity host = this.activity;
        Objects.requireNonNull(host);
        openApp.getInstance().launchPurchaseFlow(host, new MainPreviewUiCallback(host));
    }
}

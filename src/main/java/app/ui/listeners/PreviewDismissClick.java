/*
 * Click listener that dismisses the loadingDialog held by MainPreviewActivity. That field must
 * already hold a dialog when the click arrives, or the call throws a NullPointerException.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class PreviewDismissClick implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public PreviewDismissClick(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadingDialog.dismiss();
    }
}

/*
 * Closes a MainPreviewActivity dialog through cancel(), skipped when the activity is finishing or
 * the dialog is already hidden.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class PreviewCancelClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final Dialog dialog;

    public PreviewCancelClickListener(MainPreviewActivity previewActivity, Dialog dialog) {
        this.activity = previewActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MainPreviewActivity host = this.activity;
        Dialog dialog = this.dialog;
        if (!host.isFinishing() && dialog.isShowing()) {
            // cancel() also fires any OnCancelListener set on the dialog before closing it.
            dialog.cancel();
        }
    }
}

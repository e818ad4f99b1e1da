/*
 * Click listener that only dismisses the preview activity's loading dialog; loadingDialog must
 * already be non-null when the click arrives.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public DismissDialogClickListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismiss the loading dialog
        activity.loadingDialog.dismiss();
    }
}

/*
 * Click handler that cancels a given dialog shown over MainPreviewActivity, but only while the
 * activity is not finishing and the dialog is still showing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class MainDialogDismissListener
    implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
                // Both checks keep cancel from running on a dialog that is already hidden or whose
                // activity window is being torn down.
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.cancel();
                }
            }

    public MainDialogDismissListener( MainPreviewActivity activity,
                                     Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

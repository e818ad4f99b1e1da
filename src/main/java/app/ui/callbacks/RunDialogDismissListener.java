/*
 * Click handler that cancels a given dialog shown over RunActivity, only while the activity is not
 * finishing and the dialog is still showing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

public final class RunDialogDismissListener
    implements View.OnClickListener {
    public final RunActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
                // Both checks keep cancel from running on a hidden dialog or on an activity that
                // is being torn down.
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.cancel();
                }
            }

    public RunDialogDismissListener(RunActivity activity,
                                    Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}

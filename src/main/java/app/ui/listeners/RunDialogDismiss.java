/*
 * Click listener that cancels a dialog shown over RunActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

public final class RunDialogDismiss implements View.OnClickListener {
    public final RunActivity activity;
    public final Dialog dialog;

    public RunDialogDismiss(RunActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity a = activity;
        Dialog d = dialog;
        // Cancelling only while the activity is not finishing and the dialog is still showing
        // avoids touching a window being torn down. It also makes a second tap harmless.
        if (!a.isFinishing() && d.isShowing()) {
            d.cancel();
        }
    }
}

/*
 * Maps the three outcomes of an AppUtils action dialog onto RunActivity. Confirm calls
 * showAdThenOpen and cancel calls openFile directly. Dismiss only shows a short Try again toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

import app.core.AppUtils;

public class RunDialogListener implements AppUtils.ActionDialogListener {
    public final RunActivity activity;

    public RunDialogListener(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showAdThenOpen();
    }

    @Override
    public void onCancel() {
        activity.openFile();
    }

    @Override
    public void onDismiss() {
        Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
    }
}

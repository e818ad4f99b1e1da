/*
 * Maps RunActivity's ad choice dialog to actions. Confirm shows an ad and then opens, cancel opens
 * the file directly, and dismissal only shows a "Try again" toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

import app.core.AppUtils;

public class RunAdCallback implements AppUtils.ActionDialogListener {
    public final RunActivity activity;

    public RunAdCallback(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.showAdThenOpen();
    }

    @Override
    public void onCancel() {
        this.activity.openFile();
    }

    @Override
    public void onDismiss() {
        Toast.makeText(this.activity, "Try again", Toast.LENGTH_SHORT).show();
    }
}

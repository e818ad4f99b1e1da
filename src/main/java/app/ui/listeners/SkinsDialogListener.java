/*
 * Maps the action dialog outcomes onto SkinsPreviewActivity. Confirm calls showInstallDialog and
 * cancel calls installSkins directly. Dismiss only shows a short Try again toast and leaves the
 * screen as it was.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;

import app.core.AppUtils;

public class SkinsDialogListener implements AppUtils.ActionDialogListener {
    public final SkinsPreviewActivity activity;

    public SkinsDialogListener(SkinsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showInstallDialog();
    }

    @Override
    public void onCancel() {
        activity.installSkins();
    }

    @Override
    public void onDismiss() {
        Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
    }
}

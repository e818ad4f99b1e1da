/*
 * Maps the three outcomes of a skin action dialog onto SkinsPreviewActivity. Confirm shows the
 * install dialog, cancel runs installSkins directly, and dismiss only shows a "Try again" toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;

/**
 * Callback for skin install dialog - delegates all actions to activity.
 */
public class SkinsDialogCallback implements AppUtils.ActionDialogListener {

    public final SkinsPreviewActivity activity;

    public SkinsDialogCallback(SkinsPreviewActivity activity) {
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

/*
 * Dialog listener for the preview screen in which confirming and cancelling both start the
 * download of the first listed file, while a dismissal only shows a Try again toast.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.AppUtils;

public class DownloadCallbacks implements AppUtils.ActionDialogListener {

    public final MainPreviewActivity activity;

    public DownloadCallbacks(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // downloads must hold at least one entry here and in onCancel.
        activity.downloadFile(activity.addon.downloads.get(0).originUrl);
    }

    @Override
    public void onCancel() {
        activity.downloadFile(activity.addon.downloads.get(0).originUrl);
    }

    /**
     * Called when the dialog is dismissed.
     */
    @Override
    public void onDismiss() {
        Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Receives the rewarded-ad outcome for a download. Confirm and cancel both start the download with
 * the stored key and value; only dismiss shows a try-again toast instead.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public class RetryDialogListener implements AppUtils.RewardListener {
    public final MainPreviewActivity activity;
    public final String key;
    public final String value;

    public RetryDialogListener(MainPreviewActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onConfirm() {
        activity.startDownload(key, value);
    }

    @Override
    public void onCancel() {
        activity.startDownload(key, value);
    }

    @Override
    public void onDismiss() {
        Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
    }
}

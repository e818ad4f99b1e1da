/*
 * Routes the three outcomes of an AppUtils action dialog to RunActivity: cancel starts the
 * download at once, confirm shows an ad before downloading, and dismiss only shows a "Try again"
 * toast and downloads nothing.
 */
package app.ui.callbacks;

import android.widget.Toast;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

public class RunRewardedInterstitialCallback
    implements AppUtils.ActionDialogListener {
    public final RunActivity activity;
    public RunRewardedInterstitialCallback(
            RunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.downloadFile();
    }

    @Override
    public void onConfirm() {
        activity.showAdThenDownload();
    }

    @Override
    public void onDismiss() {
        Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
    }

}

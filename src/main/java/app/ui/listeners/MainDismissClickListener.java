/*
 * Closes a MainActivity dialog, ignoring any tap within 2000 ms of the last accepted tap, timed
 * through the activity's lastClickTime.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainDismissClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = this.activity;
        Dialog dialog = this.dialog;
        // Example: after a tap accepted at 10000 ms of uptime, a tap at 11500 ms is dropped and
        // one at 12000 ms is accepted.
        if (SystemClock.elapsedRealtime() - host.lastClickTime < 2000) {
            return;
        }
        host.lastClickTime = SystemClock.elapsedRealtime();
        // Skips the dismiss when the activity is finishing or the dialog is already closed.
        if (!host.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

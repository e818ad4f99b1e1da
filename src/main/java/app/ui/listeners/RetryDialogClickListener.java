/*
 * Dialog button handler for the splash screen; it ignores which button was pressed and runs the
 * activity's network check again.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    public final BlankActivity activity;
    public RetryDialogClickListener(BlankActivity a){this.activity=a;}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.checkNetwork();
    }
}

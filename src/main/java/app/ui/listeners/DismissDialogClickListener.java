/*
 * Cancels the given dialog on click, but only while the dialog is still showing and its activity
 * is not finishing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public DismissDialogClickListener(MainActivity a, Dialog d){this.activity=a;this.dialog=d;}

    @Override
    public void onClick(View view) {
        // Together these checks turn a repeat click, or a click during finish, into a no-op.
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}

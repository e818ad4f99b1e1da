/*
 * Cancels the MainActivity's rateDialog on click; the field is read at click time, so it must be
 * set before any click arrives.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public CancelDialogClickListener(MainActivity a){this.activity=a;}

    @Override
    public void onClick(View view) {
        activity.rateDialog.cancel();
    }
}

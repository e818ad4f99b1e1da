/*
 * Cancels the alert dialog it was given when its view is clicked. Going through cancel rather than
 * dismiss also fires any cancel listener set on that dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCancelListener(next_to_continueActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}

/*
 * Dismisses a dialog when the back key is released and consumes that event; every other key or
 * action returns false.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public DismissOnBackKeyListener(MainPreviewActivity activity) {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK and action 1 is ACTION_UP, so the key-down event does nothing.
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        dialogInterface.dismiss();
        return true;
    }
}

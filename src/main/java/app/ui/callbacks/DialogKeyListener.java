/*
 * Key listener that closes a dialog when the back key is released and consumes that event; any
 * other key or action returns false, so the dialog handles it as usual.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public DialogKeyListener(MainPreviewActivity activity) {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP)
            return false;
        dialogInterface.dismiss();
        return true;
    }
}

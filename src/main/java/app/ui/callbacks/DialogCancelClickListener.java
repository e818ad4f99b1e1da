package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final b.b.c.h_2 dialog;

    public DialogCancelClickListener(b.b.c.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // cancel rather than dismiss, so a cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}

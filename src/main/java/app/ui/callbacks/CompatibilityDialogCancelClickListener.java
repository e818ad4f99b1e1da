/*
 * Click listener that cancels the given AlertDialog, so any cancel listener on it fires as if the
 * user backed out. The clicked view is unused.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

public final class CompatibilityDialogCancelClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public CompatibilityDialogCancelClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.cancel();
    }
}

/*
 * A dialog button handler that only dismisses the dialog, shared through one static instance.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = AppUtils.mode;
        dialog.dismiss();
    }

}

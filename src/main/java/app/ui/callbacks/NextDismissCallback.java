/*
 * Ad listener for NextActivity that calls openPreview on both accept and dismiss, so the preview
 * opens whichever way the ad ends.
 */
package app.ui.callbacks;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

public class NextDismissCallback
    implements AppUtils.DismissListener {
    public final NextActivity activity;
    public NextDismissCallback(
             NextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        activity.openPreview();
    }

    @Override
    public void onDismiss() {
        activity.openPreview();
    }

}

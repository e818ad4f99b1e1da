/*
 * Ad dismiss callback for call_fragment. Both onAccept and onDismiss call openPreview, so the user
 * reaches the preview however the ad ends.
 */
package app.ui.callbacks;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.Mods.activity.call_fragment;

public class DismissCallFragmentListener implements AppUtils.DismissListener {

    public final call_fragment activity;

    public DismissCallFragmentListener(call_fragment activity) {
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

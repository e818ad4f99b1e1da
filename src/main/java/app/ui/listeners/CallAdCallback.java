/*
 * Sends both outcomes of the dismiss listener to one place: accepting or dismissing the ad started
 * by CallFragmentClickListener opens the call_fragment preview.
 */
package app.ui.listeners;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.call_fragment;

public class CallAdCallback implements AppUtils.DismissListener {
    public final call_fragment activity;

    public CallAdCallback(call_fragment callFragment) {
        this.activity = callFragment;
    }

    @Override
    public void onAccept() {
        call_fragment host = this.activity;
        int i = call_fragment.zero;
        host.openPreview();
    }

    @Override
    public void onDismiss() {
        call_fragment host = this.activity;
        int i = call_fragment.zero;
        host.openPreview();
    }
}

package app.ui.listeners;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.call_fragment;

/**
 * Callback for call_fragment - refreshes its ad views on the UI thread.
 */
public final class CallFragmentCallback implements AppUtils.SimpleCallback {

    public final call_fragment fragment;

    public CallFragmentCallback(call_fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        call_fragment host = this.fragment;
        // Posted with runOnUiThread because CallAdRefreshRunnable changes view visibility.
        host.runOnUiThread(new CallAdRefreshRunnable(host));
    }
}

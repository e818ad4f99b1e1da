/*
 * Click listener that starts a purchase flow through the openApp singleton. The call_fragment host
 * is passed as the launching activity and is also wrapped in the CallFragmentCallback that
 * receives the result.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.call_fragment;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class CallFragmentClick implements View.OnClickListener {
    public final call_fragment activity;

    public CallFragmentClick(call_fragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        call_fragment host = activity;
        // A null host fails here with a NullPointerException, before any purchase flow is started.
        Objects.requireNonNull(host);
        openApp.getInstance().launchPurchaseFlow(host, new CallFragmentCallback(host));
    }
}

/*
 * Starts the openApp purchase flow when clicked, passing an InstallReadyListener bound to the same
 * InstallActivity to receive the outcome.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class InstallClickListener implements View.OnClickListener {
    public final InstallActivity activity;

    public InstallClickListener(InstallActivity installActivity) {
        this.activity = installActivity;
    }

    @Override
    public void onClick(View view) {
        InstallActivity host = this.activity;
        // Fails fast with NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(host);
        openApp.getInstance().launchPurchaseFlow(host, new InstallReadyListener(host));
    }
}

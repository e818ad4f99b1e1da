/*
 * Reacts to in-app update install states for MainActivity. DOWNLOADED shows a snackbar with an
 * Install action, and INSTALLED shows nothing. Every other state shows a long toast carrying the
 * status as a plain integer.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

import java.util.Objects;

public final class MainUpdateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // The snackbar stays until it is dismissed or replaced; its action does nothing.
            Snackbar.make(host.findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE).setAction("Install", new MainNoopClickListener(host)).setActionTextColor(host.getResources().getColor(R.color.purple_500)).show();
        } else if (state.installStatus() != InstallStatus.INSTALLED) {
            // Each update that is neither DOWNLOADED nor INSTALLED produces its own toast. A state
            // reported many times in a row therefore shows many toasts.
            Toast.makeText(host.getApplicationContext(), new StringBuilder("InstallStateUpdatedListener: state: ").append(state.installStatus()).toString(), Toast.LENGTH_LONG).show();
        }
    }
}

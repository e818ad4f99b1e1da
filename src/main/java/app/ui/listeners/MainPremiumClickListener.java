/*
 * Opens PremiumActivity from MainActivity. It refuses with a "Please wait" toast if an accepted
 * press sharing MainActivity.lastExitTime happened less than 2000 ms ago.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class MainPremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPremiumClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = this.activity;
        // The timestamp is static and MainSearchClickListener also writes it, so opening search
        // blocks this button for the same 2 seconds, and the reverse.
        if (SystemClock.elapsedRealtime() - MainActivity.lastExitTime < 2000) {
            Toast.makeText(host, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            // Updated only on an accepted press, so refused taps do not extend the wait.
            MainActivity.lastExitTime = SystemClock.elapsedRealtime();
            host.startActivity(new Intent(host, PremiumActivity.class));
        }
    }
}

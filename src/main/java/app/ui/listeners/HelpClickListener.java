/*
 * Opens PrivacyActivity with title "help" from RunActivity. Clicks are rate-limited by a
 * two-second gap measured against the static RunActivity.lastAdTime.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

import java.util.Objects;

public final class HelpClickListener implements View.OnClickListener {
    public final RunActivity activity;

    public HelpClickListener(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the gap. A click 1500
        // ms after the last recorded time shows "Please wait" and returns without opening
        // anything.
        if (SystemClock.elapsedRealtime() - RunActivity.lastAdTime < 2000) {
            Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        // The time is recorded before the launch, so another tap within 2000 ms of this one is
        // rejected.
        RunActivity.lastAdTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("title", "help");
        activity.startActivity(intent);
    }
}

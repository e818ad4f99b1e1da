package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;
import com.daltezo.modsforminecraft.R;

import java.util.Objects;

import app.core.CoinPrefs;

public final class RunAdToggle implements Runnable {
    public final RunActivity activity;

    public RunAdToggle(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RunActivity host = activity;
        Objects.requireNonNull(host);
        // Uses the same static lastAdTime as RunInstallClick, so both actions share one 2000 ms
        // window. For example, a call 1500 ms after an install click only shows "Please wait".
        if (SystemClock.elapsedRealtime() - RunActivity.lastAdTime < 2000) {
            Toast.makeText(host, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        // The timestamp updates only when the action goes through, so rejected taps do not extend
        // the wait.
        RunActivity.lastAdTime = SystemClock.elapsedRealtime();
        int vis = !CoinPrefs.isPurchased(host) ? View.VISIBLE : View.GONE;
        host.findViewById(R.id.adView1).setVisibility(vis);
        host.removeAdsLayout.setVisibility(vis);
    }
}

/*
 * Opens SearchViewActivity from MainActivity after logging two analytics events. It uses the same
 * 2000 ms guard as MainPremiumClickListener through the shared static lastExitTime.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;

public final class MainSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSearchClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = this.activity;
        if (SystemClock.elapsedRealtime() - MainActivity.lastExitTime < 2000) {
            Toast.makeText(host, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both events reuse host.bundle, so the second event carries both keys, along with any
        // keys the bundle already holds.
        host.bundle.putString("main_search_click", "main_search_click");
        host.firebaseAnalytics.logEvent("main_search_click", host.bundle);
        host.bundle.putString("home_search_click", "home_search_click");
        host.firebaseAnalytics.logEvent("home_search_click", host.bundle);
        // Set only after the guard passes, so a refused tap does not restart the wait.
        MainActivity.lastExitTime = SystemClock.elapsedRealtime();
        Intent searchIntent = new Intent(host, SearchViewActivity.class);
        // The search screen receives type "mods" and empty keyurl and downurl extras.
        searchIntent.putExtra("type", "mods");
        searchIntent.putExtra("keyurl", "");
        searchIntent.putExtra("downurl", "");
        host.startActivity(searchIntent);
    }
}

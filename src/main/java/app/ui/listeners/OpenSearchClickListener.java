/*
 * Starts SearchViewActivity from the held activity, with type set to mods and empty keyurl and
 * downurl extras.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final Activity activity;

    public OpenSearchClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity a = this.activity;
        Intent intent = new Intent(a, SearchViewActivity.class);
        // The extras are fixed strings, so every click opens the same search setup.
        intent.putExtra("type", "mods");
        intent.putExtra("keyurl", "");
        intent.putExtra("downurl", "");
        a.startActivity(intent);
    }
}

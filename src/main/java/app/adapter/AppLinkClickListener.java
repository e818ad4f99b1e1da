/*
 * Opens the tapped addon's app link through an ACTION_VIEW intent. It uses the same static
 * two-second debounce stamp, AddonsAdapter.lastShownTime, as the Debounced click listeners.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

public final class AppLinkClickListener implements View.OnClickListener {
    public final AddonsAdapter adapter;
    public final int position;

    public AppLinkClickListener(AddonsAdapter addonsAdapter, int i) {
        this.adapter = addonsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AddonsAdapter addonsAdapter = this.adapter;
        int i = this.position;
        // A tap less than 2000 ms after the last accepted tap only shows a short toast (0 is
        // LENGTH_SHORT) and leaves the stamp unchanged.
        if (SystemClock.elapsedRealtime() - AddonsAdapter.lastShownTime < 2000) {
            Toast.makeText(addonsAdapter.activity, "Please wait", 0).show();
            return;
        }
        // The stamp is set before launching, so the window starts even if no app handles the link.
        AddonsAdapter.lastShownTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(addonsAdapter.items.get(i).getAppLink()));
        try {
            addonsAdapter.activity.startActivity(intent);
        } catch (Exception unused) {
            intent.setData(Uri.parse(addonsAdapter.items.get(i).getAppLink()));
        }
    }
}

/*
 * Click handler that starts the openApp purchase flow from NextActivity, with a
 * NextActivityUiCallback bound to the same activity as its completion callback.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.Util.openApp;

public final class NextOpenAppClickListener
    implements View.OnClickListener {
    public final NextActivity activity;
    @Override
    public final void onClick(View view) {
                openApp.getInstance().launchPurchaseFlow(activity, new NextActivityUiCallback(activity));
            }

    public NextOpenAppClickListener(NextActivity activity) {
        this.activity = activity;
    }
}

/*
 * Last stage of the no-ad path in checkActivity, run 4000 ms after the click. It opens the call
 * fragment for the key only if the progress button matches "Complete". Otherwise it does nothing.
 */
package app.ui.callbacks;

import app.util.ViewUtil;
import com.daltezo.modsforminecraft.Mods.activity.checkActivity;

public final class NoAdCompleteCheckRunnable implements Runnable {
    public final checkActivity activity;
    public final String key;

    public NoAdCompleteCheckRunnable(checkActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        checkActivity activity = this.activity;
        String key = this.key;
        if (ViewUtil.matches(activity.progressButton, "Complete")) {
            activity.openCallFragment(key);
        }
    }
}

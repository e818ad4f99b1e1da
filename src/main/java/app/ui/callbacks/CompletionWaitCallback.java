/*
 * Ad dismiss callback for checkActivity. On accept or dismiss it waits 3000 ms, then a poll
 * runnable waits 1000 ms more. After that, a check opens the call fragment for the key if the
 * progress button matches "Complete".
 */
package app.ui.callbacks;

import app.core.AppUtils;
import app.util.ViewUtil;
import com.daltezo.modsforminecraft.Mods.activity.checkActivity;

public class CompletionWaitCallback implements AppUtils.DismissListener {

    public final checkActivity activity;
    public final String key;

    public CompletionWaitCallback(checkActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onAccept() {
        ViewUtil.newHandler(activity.progressButton, 50)
            .postDelayed(new AcceptCompletePollRunnable(this, key), 3000);
    }

    @Override
    public void onDismiss() {
        // Uses the same timing as onAccept but a separate pair of runnables.
        ViewUtil.newHandler(activity.progressButton, 50)
            .postDelayed(new DismissCompletePollRunnable(this, key), 3000);
    }
}

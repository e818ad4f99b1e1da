/*
 * Final stage of the dismiss path that CompletionWaitCallback starts. It opens the call fragment
 * for the stored key, but only when the progress button matches "Complete".
 */
package app.ui.callbacks;

import app.util.ViewUtil;

public final class DismissCompleteCheckRunnable implements Runnable {
    public final CompletionWaitCallback owner;
    public final String key;

    public DismissCompleteCheckRunnable(CompletionWaitCallback owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        CompletionWaitCallback owner = this.owner;
        String key = this.key;
        // If the button does not match, nothing happens and no retry is scheduled.
        if (ViewUtil.matches(owner.activity.progressButton, "Complete")) {
            owner.activity.openCallFragment(key);
        }
    }
}

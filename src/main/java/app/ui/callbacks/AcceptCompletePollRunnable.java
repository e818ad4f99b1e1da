/*
 * Middle stage of the accept path. CompletionWaitCallback.onAccept posts it after 3000 ms, and it
 * then posts AcceptCompleteCheckRunnable one second later, so the check runs about 4000 ms after
 * onAccept.
 */
package app.ui.callbacks;

import app.util.ViewUtil;

public final class AcceptCompletePollRunnable implements Runnable {
    public final CompletionWaitCallback owner;
    public final String key;

    public AcceptCompletePollRunnable(CompletionWaitCallback owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        CompletionWaitCallback owner = this.owner;
        String key = this.key;
        // The check is posted on a new handler from ViewUtil for the progress button, not run
        // directly.
        ViewUtil.newHandler(owner.activity.progressButton, 100).postDelayed(new AcceptCompleteCheckRunnable(owner, key), 1000);
    }
}

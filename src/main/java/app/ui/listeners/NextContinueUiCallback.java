/*
 * Completion callback for next_to_continueActivity that posts TemplateVisibilityTask to the UI
 * thread. The follow-up view work therefore runs on the main thread, whichever thread calls
 * onDone.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import app.core.AppUtils;

public final class NextContinueUiCallback implements AppUtils.SimpleCallback {
    public final next_to_continueActivity activity;

    public NextContinueUiCallback(next_to_continueActivity next_to_continueactivity) {
        this.activity = next_to_continueactivity;
    }

    @Override
    public final void onDone() {
        next_to_continueActivity next_to_continueactivity = this.activity;
        next_to_continueactivity.runOnUiThread(new TemplateVisibilityTask(next_to_continueactivity));
    }
}

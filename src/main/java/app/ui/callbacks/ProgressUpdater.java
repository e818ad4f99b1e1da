/*
 * Runnable that pushes a progress value into MainPreviewActivity's pgColoring bar and locks the
 * bar against user input, meant to be posted to the UI thread.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class ProgressUpdater
    implements Runnable {
    public final long progress;
    public final MainPreviewActivity activity;
    @Override
    public final void run() {
                // Disabled and not clickable, so touches cannot change the value being shown.
                activity.pgColoring.setEnabled(false);
                activity.pgColoring.setClickable(false);
                // The long is turned into a float through its decimal string; for example, 42
                // becomes 42.0f.
                activity.pgColoring.setProgress(Float.parseFloat(String.valueOf(progress)));
            }

    public ProgressUpdater(MainPreviewActivity activity,
                           long progress) {
        this.activity = activity;
        this.progress = progress;
    }
}

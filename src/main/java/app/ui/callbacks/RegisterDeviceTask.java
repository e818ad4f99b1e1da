/*
 * Runnable wrapper that calls the preview activity's registerDevice when run, so that call can be
 * posted to a Handler or thread.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public class RegisterDeviceTask implements Runnable {
    public final MainPreviewActivity activity;

    public RegisterDeviceTask(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.registerDevice();
    }
}

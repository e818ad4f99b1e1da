/*
 * Clears the static InstallService.downloading flag, so code reading it sees no download in
 * progress, then leaves the preview screen through its exit transition and stops the progress bar
 * from taking clicks.
 */
package app.ui.listeners;

import app.callback.ActionCallback;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.MCPE.Service.InstallService;

public final class InstallCallback implements ActionCallback {
    public final MainPreviewActivity activity;
    public InstallCallback(MainPreviewActivity a){this.activity=a;}

    @Override
    public void perform() {
        InstallService.downloading = false;
        activity.exitWithTransition();
        activity.progressBar.setClickable(false);
    }
}

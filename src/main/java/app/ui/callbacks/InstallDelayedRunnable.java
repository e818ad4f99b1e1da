/*
 * Middle step of the install delay chain, posted 3000 ms after the install click. It schedules
 * InstallCompleteCheck 1000 ms later on a handler from ViewUtil.newHandler for the install button,
 * passing the mod id, name and URL through unchanged.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

import app.util.ViewUtil;

public final class InstallDelayedRunnable
    implements Runnable {
    public final String modId;
    public final InstallActivity activity;
    public final String modName;
    public final String modUrl;
    @Override
    public final void run() {
                ViewUtil.newHandler(activity.installButton, 100)
                    .postDelayed(new InstallCompleteCheck(activity, modId, modName, modUrl), 1000L);
            }

    public InstallDelayedRunnable(InstallActivity activity,
                                  String modId,
                                  String modName,
                                  String modUrl) {
        this.activity = activity;
        this.modId = modId;
        this.modName = modName;
        this.modUrl = modUrl;
    }

}

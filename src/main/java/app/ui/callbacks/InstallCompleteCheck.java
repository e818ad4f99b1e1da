/*
 * Last step of the install delay chain: if ViewUtil.matches reports that the install button
 * matches Complete, it calls startRunActivity with the mod id, name and URL.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

import app.util.ViewUtil;

public final class InstallCompleteCheck
    implements Runnable {
    public final String modId;
    public final InstallActivity activity;
    public final String modName;
    public final String modUrl;
    @Override
    public final void run() {
                // If the button shows anything else when this runs, the chain stops here and
                // nothing is rescheduled.
                if (ViewUtil.matches(activity.installButton, "Complete")) {
                    activity.startRunActivity(modId, modName, modUrl);
                }
            }

    public InstallCompleteCheck(InstallActivity activity,
                                String modId,
                                String modName,
                                String modUrl) {
        this.activity = activity;
        this.modId = modId;
        this.modName = modName;
        this.modUrl = modUrl;
    }

}

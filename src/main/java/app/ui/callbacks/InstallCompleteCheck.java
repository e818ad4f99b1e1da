package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

public final class InstallCompleteCheck
    implements Runnable {
    public final String modId;
    public final InstallActivity activity;
    public final String modName;
    public final String modUrl;
    @Override
    public final void run() {
                if (c.b.b.a.a_2.O(activity.progressButton, "Complete")) {
                    activity.installMod(modId, modName, modUrl);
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

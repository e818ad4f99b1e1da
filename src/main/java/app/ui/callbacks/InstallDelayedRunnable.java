package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

public final class InstallDelayedRunnable
    implements Runnable {
    public final String modId;
    public final InstallActivity activity;
    public final String modName;
    public final String modUrl;
    @Override
    public final void run() {
                c.b.b.a.a_2.P(activity.progressButton, 100)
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

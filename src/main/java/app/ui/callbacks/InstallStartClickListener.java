package app.ui.callbacks;

import android.view.View;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

public final class InstallStartClickListener
    implements View.OnClickListener {
    public final String modId;
    public final InstallActivity activity;
    public final String modName;
    @Override
    public final void onClick(View view) {
                if (activity.canInstall) {
                    activity.canInstall = false;
                    String modUrl = activity.modUrl;
                    // Show an ad every N-th install when an interval is configured
                    if (RemoteConfig.getInstallAdInterval() != 0
                            && CoinPrefs.getInstallCount(activity) % RemoteConfig.getInstallAdInterval() == 0) {
                        c.h.a.d_2.X(activity, AppUtils.adListener = new InstallAfterAdCallback(activity, modId, modName, modUrl), 0);
                    } else {
                        c.b.b.a.a_2.P(activity.progressButton, 50)
                            .postDelayed(new InstallDelayedRunnable(activity, modId, modName, modUrl), 3000L);
                    }
                }
            }

    public InstallStartClickListener(InstallActivity activity,
                                     String modId,
                                     String modName) {
        this.activity = activity;
        this.modId = modId;
        this.modName = modName;
    }

}

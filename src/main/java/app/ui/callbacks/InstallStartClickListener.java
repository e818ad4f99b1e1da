/*
 * Install button handler for InstallActivity. It acts only while the activity's enabled flag is
 * set. It then either shows an interstitial whose dismissal continues the install, or starts the
 * delayed Complete check chain directly.
 */
package app.ui.callbacks;

import android.view.View;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ads.helper.AdHelper;
import app.util.ViewUtil;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

public final class InstallStartClickListener
    implements View.OnClickListener {
    public final String modId;
    public final InstallActivity activity;
    public final String modName;
    @Override
    public final void onClick(View view) {
                if (activity.enabled) {
                    // Clearing enabled before any work turns later taps into no-ops until other
                    // code sets it back, so the chain starts once per enable.
                    activity.enabled = false;
                    // The mod URL is read from the activity at click time rather than stored at
                    // construction.
                    String modUrl = activity.str3Extra;
                    // Show an ad every N-th install when an interval is configured
                    if (RemoteConfig.getAllButtonClicks() != 0
                            && CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks() == 0) {
                        // The interval is checked for zero first, so the click counter is
                        // incremented only when an interval is set and there is no modulo by zero;
                        // with interval 3, counts 3, 6 and 9 show the ad. The listener is also
                        // stored in the static AppUtils.dismissListener.
                        AdHelper.showInterstitial(activity, AppUtils.dismissListener = new InstallDelayCallback(activity, modId, modName, modUrl), 0);
                    } else {
                        // Without an ad, the chain waits 3000 ms here and then another 1000 ms in
                        // InstallDelayedRunnable before checking the button for Complete.
                        ViewUtil.newHandler(activity.installButton, 50)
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

/*
 * Ad dismiss callback for InstallActivity. Both outcomes wait 3000 ms on a handler tied to
 * installButton. onAccept then runs InstallErrorTask and onDismiss runs InstallProgressTask, each
 * given the key, name and extra held here.
 */
package app.ui.callbacks;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

import app.util.ViewUtil;

public class InstallDelayCallback implements AppUtils.DismissListener {

    public final InstallActivity activity;
    public final String key;
    public final String name;
    public final String extra;

    public InstallDelayCallback(InstallActivity activity, String key, String name, String extra) {
        this.activity = activity;
        this.key = key;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public void onAccept() {
        // Accept and dismiss lead to different tasks, unlike the check flow.
        ViewUtil.newHandler(activity.installButton, 50)
            .postDelayed(new InstallErrorTask(this, key, name, extra), 3000);
    }

    @Override
    public void onDismiss() {
        ViewUtil.newHandler(activity.installButton, 50)
            .postDelayed(new InstallProgressTask(this, key, name, extra), 3000);
    }
}

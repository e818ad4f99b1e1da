// Stand-in for Play Core app update (not rebuilt): always "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    AppUpdateInfo() {}

    public int updateAvailability() { return UpdateAvailability.UPDATE_NOT_AVAILABLE; }

    public boolean isUpdateTypeAllowed(int appUpdateType) { return false; }

    public int installStatus() { return InstallStatus.UNKNOWN; }

    public int availableVersionCode() { return 0; }
}

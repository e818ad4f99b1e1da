/*
 * ActionCallback for MainPreviewActivity. It clears the static InstallService.downloading flag and
 * counts the call in shared preferences. Then it either shows the watch dialog or closes the
 * activity. If any step throws, the activity still closes.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.callback.ActionCallback;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.MCPE.Service.InstallService;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.Objects;

public final class InstallClickCallback implements ActionCallback {
    public final MainPreviewActivity activity;

    public InstallClickCallback(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        MainPreviewActivity activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            // Cleared first, so the flag is reset even if a later step throws.
            InstallService.downloading = false;
            // The count is read, incremented and written back under no_of_click in MySharedPref,
            // so it keeps growing across launches. apply writes asynchronously.
            int clickCount = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("no_of_click", 0) + 1;
            SharedPreferences.Editor editor = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
            editor.putInt("no_of_click", clickCount);
            editor.apply();
            // The watch dialog needs all three conditions, otherwise the activity closes. A count
            // of zero never shows it.
            if (RemoteConfig.getTimerBackClickCount() != 0 && clickCount % RemoteConfig.getTimerBackClickCount() == 0 && !CoinPrefs.isPurchased(activity) && RemoteConfig.getTimerDialogRunHideShow() == 1) {
                // With a back click count of 3, the dialog can show on counts 3, 6 and 9. It shows
                // only for users who have not purchased and only when the timer dialog flag is 1.
                activity.showWatchDialog();
            } else {
                // finishAfterTransition plays the exit transition before closing. The window's
                // enter transition is cleared afterwards.
                activity.finishAfterTransition();
                activity.getWindow().setEnterTransition(null);
            }
        } catch (Exception e) {
            // A failing step still leaves, as the user asked.
            Log.w("InstallClick", e);
            // Plain finish closes the activity without the exit transition.
            activity.finish();
        }
    }
}

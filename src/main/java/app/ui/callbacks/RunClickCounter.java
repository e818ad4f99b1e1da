/*
 * Back-button handler for RunActivity. It counts clicks persistently in shared preferences and, at
 * configured intervals, shows the reward dialog instead of going back.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

public class RunClickCounter
    implements View.OnClickListener {
    public final RunActivity activity;
    @Override
    public void onClick(View view) {
        // The count survives restarts because it is read and written in the MySharedPref file on
        // every click.
        int clickCount = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
            .getInt("no_of_click", 0) + 1;
        SharedPreferences.Editor editor = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        editor.putInt("no_of_click", clickCount);
        editor.apply();
        // With interval 4 and the show flag set to 1, a user without a purchase sees the dialog on
        // clicks 4, 8 and 12 and goes back on the rest; interval 0 turns this off without dividing
        // by zero.
        if (RemoteConfig.getTimerBackClickCount() != 0 && (clickCount % RemoteConfig.getTimerBackClickCount()) == 0 &&
                !CoinPrefs.isPurchased(activity) &&
                (RemoteConfig.getTimerDialogRunHideShow() == 1)) {
            activity.showRewardDialog();
        } else {
            activity.onBackPressed();
        }
    }

    public RunClickCounter(
             RunActivity activity) {
        super();
        this.activity = activity;
    }
}

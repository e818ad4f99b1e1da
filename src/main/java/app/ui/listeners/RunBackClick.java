package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

/**
 * Back handler that counts taps in MySharedPref and can turn every Nth tap into the reward timer dialog
 * instead of going back.
 */
public class RunBackClick implements View.OnClickListener {
    public final RunActivity activity;

    public RunBackClick(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bundle.putString("RunActivity_srv_onback", "RunActivity_srv_onback");
        activity.firebaseAnalytics.logEvent("RunActivity_srv_onback", activity.bundle);
        SharedPreferences pref = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // An unset count reads as 0, so the first tap stores 1.
        int noOfClick = pref.getInt("no_of_click", 0) + 1;
        SharedPreferences.Editor editor = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        editor.putInt("no_of_click", noOfClick);
        editor.apply();

        int backCount = RemoteConfig.getTimerBackClickCount();
        // With backCount 3, taps 3, 6 and 9 show the dialog, but only when nothing is purchased and
        // the remote flag is 1. A backCount of 0 never shows it.
        if (backCount != 0 && noOfClick % backCount == 0 && !CoinPrefs.isPurchased(activity) && RemoteConfig.getTimerDialogRunHideShow() == 1) {
            activity.showRewardDialog();
        } else {
            activity.onBackPressed();
        }
    }
}

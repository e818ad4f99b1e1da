/*
 * Shows one downloadable item's name and subtitle with a button that opens its file path through a
 * chooser, and can hold back presses behind a countdown dialog that leads to a rewarded ad.
 * onCreate reads intent extras into fields and passes the activity to listener classes for the
 * run, back, help and remove-ads views. onBackPressed counts presses in shared preferences and, on
 * every Nth press set by remote config, shows the dialog instead of leaving. The dialog is shown
 * only when nothing is purchased and remote config enables it. When the six-second countdown ends
 * with rewardStatus not 1, a rewarded ad is loaded. onResume re-checks the remove-ads button and
 * loads banner ads.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;

import app.ads.listeners.RewardAdManager;
import app.ui.listeners.RunOpenAppClickListener;
import app.ui.listeners.HelpClickListener;
import app.ui.listeners.RewardDialogAdCallback;
import app.ui.listeners.CancelTimerClickListener;
import app.ui.listeners.RunBackClick;
import app.ui.listeners.RunInstallClick;
import app.ui.listeners.RunExitClickListener;
import app.core.CoinPrefs;
import app.core.AppUtils;
import app.core.RemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Objects;

public class RunActivity extends AppCompatActivity {

    public static long lastAdTime = 0;
    /**
     * Static, so one value is shared by every instance; showRewardDialog resets it to 0 and the
     * timer's onFinish loads a rewarded ad unless it has become 1.
     */
    public static int rewardStatus;
    public HashMap<String, String> adFlags;
    public int click_limit;
    public String className = getClass().getName();
    public RelativeLayout removeAdsLayout;
    public TextView nameText;
    public ImageView backButton;
    public ImageView helpButton;
    public RelativeLayout runLayout;
    public TextView pathText;
    public TextView descriptionText;
    public String title;
    public String subtitle;
    public String filePath;
    public TextView runText;
    /**
     * Both the dialog and its timer are replaced on each showRewardDialog call, so onDestroy can
     * cancel only the latest timer.
     */
    public Dialog rewardDialog;
    public CountDownTimer countDownTimer;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    public int type;


    public RunActivity() {
        new Handler();
        this.click_limit = 5;
        this.adFlags = new HashMap<>();
    }

    @Override
    public void onBackPressed() {
        // The count is kept in shared preferences, so it keeps growing across launches rather than
        // restarting with the screen.
        int backClickCount = this.getSharedPreferences("MySharedPref", MODE_PRIVATE).getInt("no_of_click", 0) + 1;
        SharedPreferences.Editor editor = this.getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
        editor.putInt("no_of_click", backClickCount);
        editor.apply();
        // The non-zero check keeps the modulo from dividing by zero. With a remote count of 3, the
        // stored count reaching 3, 6 or 9 shows the dialog, as long as nothing is purchased and
        // the dialog flag is 1; any other press leaves normally.
        if (RemoteConfig.getTimerBackClickCount() != 0 && ((backClickCount % RemoteConfig.getTimerBackClickCount()) == 0) && (!CoinPrefs.isPurchased(this)) && (RemoteConfig.getTimerDialogRunHideShow() == 1)) {
            showRewardDialog();
        } else {
            super.onBackPressed();
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Status bar colour set on the window only takes effect when the window draws system bar
        // backgrounds.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(com.daltezo.modsforminecraft.R.color.status_bar_main));
        setContentView(com.daltezo.modsforminecraft.R.layout.activity_run);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("RunActivity_srv_in", "RunActivity_srv_in");
        // One analytics event is logged each time the screen is created, not on every resume.
        firebaseAnalytics.logEvent("RunActivity_srv_in", bundle);
        this.nameText = this.findViewById(com.daltezo.modsforminecraft.R.id.name);
        runText = this.findViewById(com.daltezo.modsforminecraft.R.id.run_txt);
        runLayout = findViewById(com.daltezo.modsforminecraft.R.id.RUN);
        this.backButton = this.findViewById(com.daltezo.modsforminecraft.R.id.back);
        this.helpButton = this.findViewById(com.daltezo.modsforminecraft.R.id.help);
        this.pathText = this.findViewById(com.daltezo.modsforminecraft.R.id.txt_pathname);
        TextView nameText = findViewById(com.daltezo.modsforminecraft.R.id.txt_run);
        this.descriptionText = this.findViewById(com.daltezo.modsforminecraft.R.id.txt_run1);
        subtitle = getIntent().getStringExtra("str3");
        filePath = getIntent().getStringExtra("path");
        int pack = getIntent().getIntExtra("Pack", 0);
        int position = getIntent().getIntExtra("Position", 0);
        int remoteID = getIntent().getIntExtra("RemoteId", 0);
        type = this.getIntent().getIntExtra("TYPE", 0);
        Log.d("type101", type + filePath);
        String action = getIntent().getAction();
        // Replaces the empty map from the constructor with the one passed in the intent, whose
        // "RunActivity" entry decides the remove-ads button.
        adFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(com.daltezo.modsforminecraft.R.id.remove_ads_run);
        // The button shows only when nothing is purchased and the flag is exactly the string
        // "true"; onResume repeats this so a purchase made elsewhere hides it on return.
        if (!CoinPrefs.isPurchased(this) && Objects.equals(adFlags.get("RunActivity"), "true")) {
            removeAdsLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdsLayout.setVisibility(View.GONE);
        }
        removeAdsLayout.setOnClickListener(new RunOpenAppClickListener(this));
        // The string resource holds markup, which Html.fromHtml turns into styled text.
        this.descriptionText.setText(Html.fromHtml(getString(com.daltezo.modsforminecraft.R.string.run_text)));
        this.pathText.setText(this.subtitle);
        this.title = this.getIntent().getStringExtra("name");
        String iconUrl = getIntent().getStringExtra("str");
        this.nameText.setText(this.title);
        this.helpButton.setOnClickListener(new HelpClickListener(this));

        runLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new RunBackClick(this));
        runLayout.setOnClickListener(new RunInstallClick(this));

    }
    /**
     * Both the dismiss and accept callbacks call openFile, so the file opens after the
     * interstitial whichever way it closes.
     */
    public void showAdThenOpen() {
        AdHelper.showInterstitial(this, new AppUtils.DismissListener() {
            @Override
            public void onDismiss() {
                openFile();
            }

            @Override
            public void onAccept() {
                openFile();
            }
        }, 0);
    }
    /**
     * filePath comes from the "path" extra and is parsed as a URI before the chooser is shown.
     */
    public void openFile() {
// Open the file using custom function
        AppUtils.openWithChooser(this, Uri.parse(filePath));
    }

    public final void showRewardDialog() {
        RunActivity.rewardStatus = 0;
        RunActivity.this.rewardDialog = new Dialog(RunActivity.this);
        RunActivity.this.rewardDialog.setContentView(com.daltezo.modsforminecraft.R.layout.watch_reward);
        // Not cancelable, so back presses and outside taps do not close it; it closes through its
        // two buttons or when the countdown finishes.
        RunActivity.this.rewardDialog.setCancelable(false);
        TextView textView_name = RunActivity.this.rewardDialog.findViewById(com.daltezo.modsforminecraft.R.id.txt_name);
        final TextView textView_timerText = RunActivity.this.rewardDialog.findViewById(com.daltezo.modsforminecraft.R.id.tv_countdown_timer);
        LinearLayout accept = RunActivity.this.rewardDialog.findViewById(com.daltezo.modsforminecraft.R.id.accept);
        LinearLayout skipAd = RunActivity.this.rewardDialog.findViewById(com.daltezo.modsforminecraft.R.id.skip_ad);
        // The timer runs 6000 ms with 1000 ms ticks, and onTick receives the milliseconds left.
        // For example, millisUntilFinished = 5400 gives minute 0 and second 5, shown as "00:05".
        countDownTimer = new CountDownTimer(6000L, 1000) {
            public void onTick(long millisUntilFinished) {
                NumberFormat format = new DecimalFormat("00");
                long minute_time = (millisUntilFinished / (1000 * 60)) % 60;
                long second_time = (millisUntilFinished / 1000) % 60;
                textView_timerText.setText(format.format(minute_time) + ":" + format.format(second_time));
            }

            public void onFinish() {
                // Cancels the dialog only while the activity is not finishing and the dialog is
                // still up, since a button may already have closed it.
                if (!RunActivity.this.isFinishing() && RunActivity.this.rewardDialog.isShowing()) {
                    RunActivity.this.rewardDialog.cancel();
                }
                if (RunActivity.rewardStatus != 1) {
                    // Stops this timer before the rewarded ad is requested; the callback receives
                    // the activity to act on the result.
                    cancel();
                    RewardAdManager.loadRewardedAd(RunActivity.this, new RewardDialogAdCallback(RunActivity.this));
                }
            }
        }.start();
        textView_name.setText("You don't have to worry about it. Watch the ad to unlock this ");
        // Both listeners get the running timer so they can stop it before the countdown ends.
        accept.setOnClickListener(new CancelTimerClickListener(RunActivity.this, countDownTimer));
        skipAd.setOnClickListener(new RunExitClickListener(RunActivity.this, countDownTimer));
        RunActivity.this.rewardDialog.show();
    }

    @Override
    public void onDestroy() {
        // A dialog's timer still running stops with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views are checked for null before the remove-ads rule is applied again.
        if (removeAdsLayout != null && adFlags != null) {
            if (!CoinPrefs.isPurchased(this) && Objects.equals(adFlags.get("RunActivity"), "true")) {
                removeAdsLayout.setVisibility(View.VISIBLE);
            } else {
                removeAdsLayout.setVisibility(View.GONE);
            }
        }
        // Banner ads load only when the layout contains both ad views.
        if (findViewById(com.daltezo.modsforminecraft.R.id.adView) != null && findViewById(com.daltezo.modsforminecraft.R.id.adView1) != null) {
            AdHelper.loadBannerAds(this,
                    findViewById(com.daltezo.modsforminecraft.R.id.adView),
                    findViewById(com.daltezo.modsforminecraft.R.id.adView1));
        }
    }
}

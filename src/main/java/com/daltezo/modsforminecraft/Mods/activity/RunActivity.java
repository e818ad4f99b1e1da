/*
 * Screen for one item that shows its name, a path, the coin count from DataBaseHelper, and a run
 * button. downloadFile does not fetch anything; it builds a path in the public Downloads folder
 * from the URL's last segment and opens it through a chooser, and showAdThenDownload runs it after
 * an interstitial. Back presses are counted in SharedPreferences, and on every Nth press set by
 * RemoteConfig the user gets a non-cancelable reward dialog with a six-second countdown instead of
 * leaving. The static rewardState is reset when the dialog opens and decides whether the timer's
 * end loads a rewarded ad.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;
import app.ads.listeners.RewardAdManager;
import app.ui.callbacks.RunDownloadClickListener;
import app.ui.callbacks.OpenAppRunClickListener;
import app.ui.callbacks.RunExitClickListener;
import app.ui.callbacks.HelpClickListener;
import app.ui.callbacks.RunTimerClickListener;
import app.ui.callbacks.RewardDialogCallback;
import app.ui.callbacks.RunClickCounter;
import app.core.CoinPrefs;
import app.core.AppUtils;
import app.core.RemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Mods.ui.DataBaseHelper;
import com.daltezo.modsforminecraft.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Objects;

public class RunActivity extends AppCompatActivity {
    public TextView nameText,pathText,run1Text;
    public ImageView backButton,helpButton;
    public int coins = 0;
    public String name,fileUrl,pathName;

    /**
     * Static, so it is shared with code outside this instance. showRewardDialog sets it to 0, and
     * when the countdown ends a rewarded ad loads unless something has set it to 1 by then.
     */
    public static int rewardState = 0;

    public Dialog rewardDialog;


    public DataBaseHelper dbHelper;
    public TextView coinsText;
    public RelativeLayout runButton,removeAdsButton;
    public static long downloadTime;

    public FirebaseAnalytics analytics;
    public Bundle bundle;
    public HashMap<String, String> removeAdsFlags = new HashMap<>();
    /**
     * The file name is the text after the last "/" in fileUrl, so ".../files/pack.zip" gives
     * ".../Download/pack.zip". String.split drops trailing empty parts, so "a/b/" gives "b". A
     * null fileUrl throws NullPointerException.
     */
    public void downloadFile() {
        String directory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;


        String[] segments = fileUrl.split("/");
        String fileName = segments[segments.length-1];

        // The string is a bare file path with no scheme, parsed as it is.
        Uri dataUri = Uri.parse(directory +"/"+fileName);
        AppUtils.openWithChooser(RunActivity.this, dataUri);


    }
    @Override
    public void onBackPressed() {



        // The counter lives under "no_of_click" in "MySharedPref", so it persists across launches
        // and keeps growing with every back press on this screen.
        SharedPreferences pref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        int clicks = pref.getInt("no_of_click", 0);
        clicks++;
        SharedPreferences.Editor edit = getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
        edit.putInt("no_of_click", clicks);
        edit.apply();
        // The zero check comes first so the modulo never divides by zero. With a count of 3,
        // presses 3, 6 and 9 open the dialog, provided nothing is purchased and the remote show
        // flag is 1; all other presses go back normally.
        if (RemoteConfig.getTimerBackClickCount() != 0 && clicks % RemoteConfig.getTimerBackClickCount() == 0 && !CoinPrefs.isPurchased(RunActivity.this) &&
                RemoteConfig.getTimerDialogRunHideShow() == 1) {
            showRewardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run);
        // Let the window draw the status bar background in the chosen color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        analytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("RunActivity_in", "RunActivity_in");
        analytics.logEvent("RunActivity_in", bundle);

        // Unchecked cast of the serialized map. It is null when the extra is missing, and onResume
        // checks for that before using it.
        removeAdsFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsButton = findViewById(R.id.remove_ads_run);
        removeAdsButton.setOnClickListener(new OpenAppRunClickListener(this));

        dbHelper = new DataBaseHelper(this);
        nameText = findViewById(R.id.name);
        runButton = findViewById(R.id.RUN);
        backButton = findViewById(R.id.back);
        coinsText = findViewById(R.id.txt_coins);
        helpButton = findViewById(R.id.help);
        pathText = findViewById(R.id.txt_pathname);
        TextView run_txt = findViewById(R.id.txt_run);
        run1Text = findViewById(R.id.txt_run1);
        // The coin count is read once here and is not refreshed in onResume.
        coins = dbHelper.getintscroe();
        coinsText.setText(coins + "");

        // "str3" is shown as the path, and "str" (read below) is the URL whose last segment names
        // the file to open.
        pathName = getIntent().getStringExtra("str3");

        run1Text.setText(Html.fromHtml(getString(R.string.run_text)));
        pathText.setText(pathName);

        TextView run_temp = findViewById(R.id.run_txt);
        Resources res = getResources();
        String text = res.getString(R.string.preview_play);
        run_temp.setText(text);
        name = getIntent().getStringExtra("name");
        fileUrl = getIntent().getStringExtra("str");
        nameText.setText(name);
        backButton.setOnClickListener(new RunClickCounter(this));


        helpButton.setOnClickListener(new HelpClickListener(this));

        runButton.setOnClickListener(new RunDownloadClickListener(this));
    }
    /**
     * Both interstitial callbacks call downloadFile, so the file is opened whichever way the ad
     * flow ends.
     */
    public void showAdThenDownload() {

        AdHelper.showInterstitial(this, new AppUtils.DismissListener() {
            @Override
            public void onAccept() {
                downloadFile();
            }

            @Override
            public void onDismiss() {
                downloadFile();
            }
        }, 0);
    }

    public final void showRewardDialog() {
        rewardState = 0;
        rewardDialog = new Dialog(RunActivity.this);
        rewardDialog.setContentView(R.layout.watch_reward);
        rewardDialog.setCancelable(false);
        TextView des = rewardDialog.findViewById(R.id.txt_name);
        TextView timerText = rewardDialog.findViewById(R.id.tv_countdown_timer);
        LinearLayout accept = rewardDialog.findViewById(R.id.accept);
        LinearLayout skipAd = rewardDialog.findViewById(R.id.skip_ad);

        // Six seconds with one-second ticks. Each tick formats the remaining time as mm:ss, so
        // 5400 ms gives minutes 0 and seconds 5, which is "00:05".
        CountDownTimer timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                timerText.setText(f.format(min) + ":" + f.format(sec));
            }

            @Override
            public void onFinish() {
                // The dialog is not touched once the activity is finishing. It is closed here only
                // if still visible, since setCancelable(false) means only the buttons or this
                // timer can close it.
                if (!RunActivity.this.isFinishing()) {
                    if (rewardDialog.isShowing())
                        rewardDialog.cancel();
                }
                // rewardState equal to 1 means the reward was already handled, so the rewarded ad
                // loads only in the other case, with RewardDialogCallback tied to this activity.
                if (rewardState != 1) {
                    cancel();
                    RewardAdManager.loadRewardedAd(RunActivity.this, new RewardDialogCallback(RunActivity.this));
                }
            }
        }.start();

        des.setText("You don't have to worry about it. Watch the ad to unlock this ");
        // Both buttons' listeners receive the running timer along with the activity.
        accept.setOnClickListener(new RunTimerClickListener(this, timer));
        skipAd.setOnClickListener(new RunExitClickListener(this, timer));
        rewardDialog.show();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so a purchase made on another screen hides the button when
        // the user returns. The button shows only when nothing is purchased and the "RunActivity"
        // flag equals the string "true".
        if (removeAdsButton != null && removeAdsFlags != null) {
            removeAdsButton.setVisibility(CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("RunActivity"), "true") ? View.GONE : View.VISIBLE);
        }
        if (findViewById(R.id.adView) != null && findViewById(R.id.adView1) != null) {
            AdHelper.loadBannerAds(this, (RelativeLayout) findViewById(R.id.adView), (RelativeLayout) findViewById(R.id.adView1));
        }
    }
}

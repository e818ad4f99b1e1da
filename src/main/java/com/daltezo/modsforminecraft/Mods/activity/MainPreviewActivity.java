/*
 * Shows the preview screen for one downloadable item passed in the launching intent, and drives
 * its download, unlock and open flow. onCreate fills the views from the Addons extra and picks one
 * of three controls. RUN shows when the file already sits in the Downloads folder, the free
 * download button when no price extra came, and the coin/premium unlock button otherwise, with
 * coin ranges built from the remote SKU JSON. downloadFile fetches into Downloads and tracks
 * progress through downloadResult; on success it either hands the file to install, which waits for
 * InstallService, or switches straight to RUN. Back presses and a countdown dialog lead to
 * showRewardAd, whose callbacks credit coins through CoinPrefs and schedule follow-up runnables.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.toolbox.StringRequest;
import modules.fetch.core.DownloadInfo;
import modules.fetch.core.Downloader;
import modules.fetch.core.DownloadRequest;
import modules.fetch.core.DownloadListener;
import app.ads.helper.AdHelper;
import app.ads.listeners.RewardAdManager;
import app.db.PurchaseDatabase;
import app.adapter.PreviewPagerAdapter;
import app.ui.callbacks.RunButtonClickListener;
import app.ui.callbacks.OpenAppClickListener;
import app.ui.callbacks.DownloadButtonClickListener;
import app.ui.callbacks.SliderDotsSetup;
import app.ui.callbacks.MainDialogDismissListener;
import app.ui.callbacks.PremiumClickListener;
import app.ui.callbacks.MainExitClickListener;
import app.ui.callbacks.ProgressUpdater;
import app.ui.callbacks.MainPurchasesListener;
import app.ui.callbacks.PreviewStepRunnable;
import app.ui.callbacks.PreviewStepRetryRunnable;
import app.ui.callbacks.PreviewStepDelayRunnable;
import app.ui.callbacks.PremiumPurchaseClickListener;
import app.ui.callbacks.UnlockTimerClickListener;
import app.ui.callbacks.BackPressClickListener;
import app.ui.callbacks.CoinResponseListener;
import app.ui.callbacks.InstallClickCallback;
import app.ui.callbacks.CoinErrorListener;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.MCPE.Service.InstallService;
import com.daltezo.modsforminecraft.MCPE.Models.RangeModel;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPreviewActivity extends AppCompatActivity {
    /**
     * Set in onCreate to a MainPurchasesListener bound to this activity.
     */
    public PurchasesUpdatedListener callback;
    public FirebaseAnalytics mFirebaseAnalytics;
    public Bundle bundle;
    //Coin function
    public TextView coinTxt;
    public int counter;
    public TextView descTV;
    public TextView fileSize;
    public LinearLayout ll_next_premium, llAddCoins;
    //ad dialog
    public Dialog loadingDialog;
    /**
     * Records unlocked items by title; showRewardAd inserts the current item's title once the
     * snapshot balance plus the reward covers the price.
     */
    public PurchaseDatabase unlockManager;

    public BillingClient adLoader;
    public ImageView btnBack;
    public SharedPreferences adSharePref;
    public SharedPreferences.Editor editor;

    /**
     * The previewed item from the "data" extra. Its first download entry supplies the size and the
     * file name, and its images feed the pager.
     */
    public Addons addon;
    public TextView supportVersion;

    public ImageView[] dots;
    public LoopingViewPager mybannerPager;
    public PreviewPagerAdapter myCustomPagerAdapter;

    //PurchaseData
    public TextView btn_price;
    /**
     * Price string from the "price" extra. Null marks a free item; otherwise it is parsed as an
     * integer for the coin comparisons in onCreate and showRewardAd.
     */
    public String price;
    public Boolean isPremium;
    //This Flag is for Remove Ads Button
    public HashMap<String, String> removeADsFlags = new HashMap<>();


    public SharedPreferences themePref;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public RoundCornerProgressBar pgColoring;
    public RelativeLayout progressLayoutGift, relativeMain, runPreviewLayout;


    /**
     * Static, so shared by every instance of this screen. showRewardAd sets coinBalance to the
     * stored coins and then adds the reward. showWatchDialog resets adSkiped to 0, and a value of
     * 1 at the end of the countdown stops the reward ad.
     */
    public static int coinBalance = 0, adSkiped = 0;
    /**
     * Set to 1 when the watch-dialog countdown ends without a skip; the reward callback then takes
     * the retry branch and clears it back to 0.
     */
    public int rewardPending = 0;
    // 2 while a download is running, 5 otherwise
    public int downloadResult = 5;
    /**
     * The countdown dialog; every reward-ad callback cancels it and sets this field to null so a
     * later callback does not cancel it twice.
     */
    public Dialog rewardDialog;
    /**
     * One RangeModel per in-app SKU whose coin count covers the price, holding that SKU alone and
     * the coins left after paying.
     */
    public List<RangeModel> mRangeModel = new ArrayList<>();
    public List<PremiumModel> mPreModel = new ArrayList<>();
    /**
     * Maps each in-app SKU's purchase key to its coin count, filled for every in-app entry whether
     * or not it covers the price.
     */
    public HashMap<String, Integer> purchase_detials = new HashMap<>();
    /** InstallService's action for each typePos (maps, -, addons, textures, -, seeds). */
    public static final String[] INSTALL_ACTIONS = {"install_map", null, "install_addon", "install_texture", null, "install_seed"};
    /** The file name an own-server item's install left, which RUN opens. */
    public String installedName;

    /**
     * Builds and shows the congratulation dialog. It is static but reads the activity's bundle and
     * analytics, so it must run only after onCreate has set them. With a watch-ad coin value of
     * 20, the text reads "20 Coins are credited to your account...". The shared bundle keeps every
     * key put into it, so this event also carries keys added earlier.
     */
    public static void getReward(MainPreviewActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.gain_reward);
        // Called after setContentView so the dialog's window spans the screen width and wraps its
        // content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView rewardText = dialog.findViewById(R.id.tv_reward_success);
        TextView doneButton = dialog.findViewById(R.id.tv_close);
        doneButton.setText("DONE");
        activity.bundle.putString("congratulation_dialog_downloadactivity", "congratulation_dialog_downloadactivity");
        activity.mFirebaseAnalytics.logEvent("congratulation_dialog_downloadactivity", activity.bundle);
        rewardText.setText(RemoteConfig.getWatchAdCoin() + " Coins are credited to your account. use it to install desired Mods ");
        doneButton.setOnClickListener(new MainDialogDismissListener(activity, dialog));
        dialog.show();

    }


    /**
     * Saves url into the public Downloads folder under its last path segment, so
     * ".../packs/castle.zip" becomes Downloads/castle.zip. overwrite replaces an older copy, and
     * with no notification the in-page bar is the only progress shown.
     */
    public void downloadFile(String url) {
        String maindir = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        // Same last-segment split as onCreate and openFile, so the existence check and RUN find
        // the file this writes.
        final String filename = url.split("/")[url.split("/").length - 1];
        DownloadRequest request = Downloader.with(this).load(url);
        request.into(new File(maindir + "/" + filename));
        request.options.showNotification = false;
        request.options.overwrite = true;
        request.start(new DownloadListener() {
            @Override
            public void onProgress(String fileUrl, long downloaded, long total, long rate) {

                // Multiplying before dividing keeps integer precision: 3,500,000 of 7,000,000
                // bytes gives 50, and 999 of 1000 truncates to 99.
                long percent = (downloaded * 100) / total;
                // While this is 2, onBackPressed shows the leave dialog instead of closing the
                // screen.
                downloadResult = 2;
                // The bar update is posted through runOnUiThread because views may only change on
                // the main thread.
                runOnUiThread(new ProgressUpdater(MainPreviewActivity.this, percent));
                Log.v("progress101", "" + Float.parseFloat(String.valueOf(percent)));
            }

            @Override
            public boolean onComplete(Throwable error, Uri uri, String path, DownloadInfo info) {
                // Reset first, so back presses behave normally again whether the download failed
                // or finished.
                downloadResult = 5;
                // Re-enables the button that onStart disabled.
                progressLayoutGift.setEnabled(true);
                // A failed download leaves the download button for another try, and no part of the
                // file that onCreate's existence check would take for a finished download.
                if (error != null) {
                    new File(maindir + "/" + filename).delete();
                    Toast.makeText(MainPreviewActivity.this, "Download failed, try again", Toast.LENGTH_LONG).show();
                    return false;
                }
                AppUtils.mode = 1;
                Toast.makeText(MainPreviewActivity.this, "Download successfully", Toast.LENGTH_LONG).show();
                // An own-server item shows RUN once InstallService has installed it.
                if (install(filename)) return false;
                // A download that install did not take: switch straight from the download button
                // to RUN.
                progressLayoutGift.setVisibility(View.GONE);
                ll_next_premium.setVisibility(View.GONE);
                runPreviewLayout.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public void onStart(String fileUrl, String name, String type, String path, long length, DownloadInfo info) {

                // Disabling the button stops further taps from starting a second download of the
                // same file while this one runs.
                progressLayoutGift.setEnabled(false);
            }
        });
    }


    /**
     * During a download, shows the leave dialog with an InstallClickCallback. Otherwise it counts
     * back presses in the "no_of_click" preference, which persists across launches, and every Nth
     * press shows the watch dialog to non-purchasers when the remote run flag is 1. With N = 3,
     * presses 3, 6 and 9 show it. N = 0 turns the dialog off, and the zero check comes first so
     * the modulo never divides by zero.
     */
    @Override
    public void onBackPressed() {
        if (downloadResult == 2) {
            AdHelper.showLeaveDialog(this, new InstallClickCallback(this));
        } else {
            int click_count;

            SharedPreferences pref = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            click_count = pref.getInt("no_of_click", 0);
            click_count++;
            SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
            editor.putInt("no_of_click", click_count);
            editor.apply();
            if (RemoteConfig.getTimerBackClickCount() != 0 && click_count % RemoteConfig.getTimerBackClickCount() == 0
                    && !CoinPrefs.isPurchased(this)
                    && RemoteConfig.getTimerDialogRunHideShow() == 1) {
                showWatchDialog();

            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with a six-second countdown. onTick writes the time left as
     * mm:ss, so 4,300 ms gives min 0 and sec 4, shown as "00:04". When the countdown ends, the
     * dialog closes. Unless adSkiped became 1, it sets rewardPending and shows the reward ad to
     * non-purchasers. The accept and close buttons receive the timer so they can act on it.
     */
    public final void showWatchDialog() {
        // Cleared so a skip in an earlier dialog does not suppress the ad for this one.
        adSkiped = 0;
        rewardDialog = new Dialog(MainPreviewActivity.this);
        rewardDialog.setContentView(R.layout.watch_reward);
        // Not cancelable, so only the two buttons or the timer close it, never the back key or an
        // outside tap.
        rewardDialog.setCancelable(false);
        TextView name = rewardDialog.findViewById(R.id.txt_name);
        TextView time_left = rewardDialog.findViewById(R.id.tv_countdown_timer);
        LinearLayout accept = rewardDialog.findViewById(R.id.accept);
        LinearLayout close = rewardDialog.findViewById(R.id.skip_ad);
        CountDownTimer showtimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Used for formatting digit to be in 2 digits only
                NumberFormat f = new DecimalFormat("00");
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                time_left.setText(f.format(min) + ":" + f.format(sec));
            }

            @Override
            public void onFinish() {
                // The isFinishing check keeps the timer from touching the dialog of a screen that
                // is already closing.
                if (!isFinishing() && rewardDialog.isShowing()) {
                    rewardDialog.cancel();
                }
                if (adSkiped != 1) {
                    rewardPending = 1;
                    this.cancel();
                    if (!CoinPrefs.isPurchased(MainPreviewActivity.this))
                        showRewardAd();

                }
            }
        }.start();
        String msg = "You don't have to worry about it. Watch the ad to unlock this " + addon.title;
        name.setText("" + msg);
        accept.setOnClickListener(new UnlockTimerClickListener(this, showtimer));
        close.setOnClickListener(new MainExitClickListener(this, showtimer));
        rewardDialog.show();
    }

    /**
     * Reads the isPrem, price, data and remove-ads extras, fills the views, and decides which
     * action control shows before wiring every click listener.
     */
    @Override
    @SuppressLint({"ResourceType", "SetTextI18n", "CommitPrefEdits"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themePref = getSharedPreferences("Mine", Context.MODE_PRIVATE);
        themePref.edit();
        Window window = getWindow();
        // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs for
        // the setStatusBarColor call below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        unlockManager = new PurchaseDatabase(this);
        setContentView((int) R.layout.activity_preview);
        isPremium = getIntent().getBooleanExtra("isPrem", false);
        price = getIntent().getStringExtra("price");
        addon = (Addons) getIntent().getSerializableExtra("data");
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        progressLayoutGift = (RelativeLayout) findViewById(R.id.progress_one_layout);
        runPreviewLayout = (RelativeLayout) findViewById(R.id.run_preview);
        btn_price = (TextView) findViewById(R.id.premium_modes_price);
        ll_next_premium = (LinearLayout) findViewById(R.id.next_premium);
        llAddCoins = (LinearLayout) findViewById(R.id.addCoins_Toolbar);
        relativeMain = (RelativeLayout) findViewById(R.id.remove_ads_preview);
        TextView disText = (TextView) findViewById(R.id.textProgress_one);
        // The bundle created here is reused by later analytics events, so they also carry the
        // "Download_in" key.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("Download_in", "Download_in");
        mFirebaseAnalytics.logEvent("Download_in", bundle);

        collapsingToolbar.setTitle(getTitle());

        collapsingToolbar.setExpandedTitleTextAppearance(R.style.AppBarCollapsed);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);

        // The remove-ads banner shows only to non-purchasers whose flag map has "PreviewActivity"
        // set to "true"; onResume repeats this check.
        removeADsFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        if (!CoinPrefs.isPurchased(this) && Objects.equals(removeADsFlags.get("PreviewActivity"), "true")) {
            relativeMain.setVisibility(View.VISIBLE);
        } else relativeMain.setVisibility(View.GONE);

        relativeMain.setOnClickListener(new OpenAppClickListener(this));
        btnBack = (ImageView) findViewById(R.id.backs);
        btnBack.setOnClickListener(new BackPressClickListener(this));
        ((TextView) findViewById(R.id.tittle)).setText(addon.title);
        mybannerPager = (LoopingViewPager) findViewById(R.id.viewPager);
        fileSize = (TextView) findViewById(R.id.fileSize);
        supportVersion = (TextView) findViewById(R.id.supportVersion);
        descTV = (TextView) findViewById(R.id.description);
        pgColoring = (RoundCornerProgressBar) findViewById(R.id.progress_one);
        supportVersion.setText("" + addon.mcversion.required);
        descTV.setText(addon.text);
        // Length is in bytes, and integer division truncates: 5,400,000 shows "5MB" and 800,000
        // shows "781KB". Under 1024 bytes, the text is left as the layout set it.
        if (addon.downloads.get(0).length / (1024 * 1024) > 0)
            fileSize.setText((addon.downloads.get(0).length / (1024 * 1024)) + "MB");
        else if (addon.downloads.get(0).length / (1024) > 0)
            fileSize.setText((addon.downloads.get(0).length / (1024)) + "KB");


        coinTxt = findViewById(R.id.txt_coin);
        coinTxt.setText("" + CoinPrefs.getCoins(this));
        myCustomPagerAdapter = new PreviewPagerAdapter(getApplicationContext(), addon.images);
        mybannerPager.setAdapter(myCustomPagerAdapter);
        adSharePref = getSharedPreferences("ad_show", Context.MODE_PRIVATE);
        editor = adSharePref.edit();
        adSharePref.getString("ad_show_no", "yes");
        String maindir = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        // Derived the same way as in downloadFile, so a finished download is recognised on the
        // next visit.
        final String filename = addon.downloads.get(0).originUrl.split("/")[addon.downloads.get(0).originUrl.split("/").length - 1];
        // Presence of the file alone selects RUN, and both the free and the paid controls stay
        // hidden.
        if (new File(maindir + "/" + filename).exists()) {
            progressLayoutGift.setVisibility(View.GONE);
            ll_next_premium.setVisibility(View.GONE);
            runPreviewLayout.setVisibility(View.VISIBLE);
        } else {
            runPreviewLayout.setVisibility(View.GONE);
            // A null price marks a free item: only the download button shows.
            if (price == null) {
                progressLayoutGift.setVisibility(View.VISIBLE);
                ll_next_premium.setVisibility(View.GONE);
            } else {
                btn_price.setText(price);
                progressLayoutGift.setVisibility(View.GONE);
                ll_next_premium.setVisibility(View.VISIBLE);
                try {
                    // Reads "premium_data" entries and keeps those whose lowercased type contains
                    // "inapp". With coin_cnt "500" and price "120", the leftover is 380 and a
                    // RangeModel is added; coin_cnt "100" gives -20 and is left out of the ranges.
                    JSONObject obj = new JSONObject(RemoteConfig.getPurchaseSkuJson());
                    JSONArray m_jArry = obj.getJSONArray("premium_data");
                    for (int i = 0; i < m_jArry.length(); i++) {
                        JSONObject jo_inside = m_jArry.getJSONObject(i);
                        if (jo_inside.getString("type").toLowerCase().contains("inapp")) {
                            PremiumModel pre_data = new PremiumModel(jo_inside.getString("title"), jo_inside.getString("imageUrl"), jo_inside.getString("description"), jo_inside.getString("type"), jo_inside.getString("purchase_key"), jo_inside.getString("coin_cnt"), false);
                            mPreModel.add(pre_data);
                            purchase_detials.put(jo_inside.getString("purchase_key"), Integer.parseInt(jo_inside.getString("coin_cnt")));
                            int coins = Integer.parseInt(jo_inside.getString("coin_cnt")) - Integer.parseInt(price);
                            if (coins >= 0)
                                mRangeModel.add(new RangeModel(mPreModel, coins));
                            // A fresh list per SKU, so each RangeModel keeps only its own
                            // PremiumModel instead of sharing one growing list.
                            mPreModel = new ArrayList<>();
                        }

                    }
                } catch (JSONException e) {
                    Log.v("error101", "" + e);
                    Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
                    this.finish();
                    e.printStackTrace();
                }

            }
        }
        // Listeners are wired after the visibility choice and apply to whichever control ended up
        // visible.
        runPreviewLayout.setOnClickListener(new RunButtonClickListener(this));

        callback = new MainPurchasesListener(this);

        ll_next_premium.setOnClickListener(new PremiumPurchaseClickListener(this));

        llAddCoins.setOnClickListener(new PremiumClickListener(this));
        progressLayoutGift.setOnClickListener(new DownloadButtonClickListener(this));


        // Posting to a Handler made on the main thread defers the dot setup until after onCreate
        // returns.
        new Handler().post(new SliderDotsSetup(this));


    }

    //Reward ad Show Code
    public void showRewardAd() {

        // Takes a snapshot of the stored coins, then loads a rewarded ad. onConfirm is handled as
        // a failure: it logs reward_err and shows a toast. onCancel credits the reward. onDismiss
        // closes the dialogs with a "Try again" toast.
        coinBalance = CoinPrefs.getCoins(this);
        RewardAdManager.loadRewardedAd(this, new AppUtils.ActionDialogListener() {
            @Override
            public void onConfirm() {
                bundle.putString("reward_err_downloadactivity", "reward_err_downloadactivity");
                mFirebaseAnalytics.logEvent("reward_err_downloadactivity", bundle);
                if (loadingDialog != null) loadingDialog.dismiss();
                if (rewardDialog != null) {
                    rewardDialog.cancel();
                    rewardDialog = null;
                }
                Toast.makeText(MainPreviewActivity.this, "Please try after some time", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel() {
                bundle.putString("reward_onEarnedReward_downloadactivity", "reward_onEarnedReward_downloadactivity");
                mFirebaseAnalytics.logEvent("reward_onEarnedReward_downloadactivity", bundle);
                if (loadingDialog != null) loadingDialog.dismiss();
                if (rewardDialog != null) {
                    rewardDialog.cancel();
                    rewardDialog = null;
                }
                int coins = RemoteConfig.getWatchAdCoin();
                Log.d("Pointssss", "gg" + RemoteConfig.getWatchAdCoin());
                // Only the snapshot grows here; the stored balance changes through
                // CoinPrefs.fetchCoins in the branches below.
                coinBalance = coinBalance + coins;

                // There are three paths. A countdown-triggered reward credits coins and retries
                // after 3 s. A balance that covers the price unlocks the item by title. Otherwise
                // coins are credited and the next step runs after 3 s. With price "50", 40 stored
                // coins and a 20-coin reward, 60 ≥ 50 unlocks.
                if (rewardPending == 1) {
                    rewardPending = 0;
                    CoinPrefs.fetchCoins(MainPreviewActivity.this, coins);
                    new Handler().postDelayed(new PreviewStepRetryRunnable(MainPreviewActivity.this), 3000);
                } else if (coinBalance >= Integer.parseInt(price)) {
                    getReward(MainPreviewActivity.this);
                    Toast.makeText(MainPreviewActivity.this, "Unlocked", Toast.LENGTH_SHORT).show();
                    unlockManager.insertPurchase(addon.title, true);
                    CoinPrefs.fetchCoins(MainPreviewActivity.this, coins);
                    new Handler().postDelayed(new PreviewStepDelayRunnable(MainPreviewActivity.this), 3000);
                    // Returns early because this branch already showed the congratulation dialog;
                    // the call below would show it again.
                    return;

                } else {
                    CoinPrefs.fetchCoins(MainPreviewActivity.this, coins);
                    new Handler().postDelayed(new PreviewStepRunnable(MainPreviewActivity.this), 3000);

                }
                // Reached by the retry path and the not-yet-enough path, so each reward shows the
                // dialog exactly once.
                getReward(MainPreviewActivity.this);
            }

            @Override
            public void onDismiss() {
                if (loadingDialog != null) loadingDialog.dismiss();
                if (rewardDialog != null) {
                    rewardDialog.cancel();
                    rewardDialog = null;
                }
                Toast.makeText(MainPreviewActivity.this, "Try again", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Hands a downloaded own-server item (one that came from next_to_continueActivity with its
     * typePos) to InstallService's action for its type; false for any other item. On done RUN opens
     * the file the install left, on an error the service's message is shown.
     */
    public boolean install(String filename) {
        int typePos = getIntent().getIntExtra("typePos", 1);  // none sent: 1, a type with no action
        if (INSTALL_ACTIONS[typePos] == null) return false;
        // Every path handed to the service is rooted in Downloads with a trailing slash, and the
        // three pack folders are its subfolders.
        String downloads = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + "/";
        // Needs a dot in filename. "castle.zip" gives "castle", and new_filename then adds the
        // extension for typePos from AppUtils.addonExtensions.
        String name = filename.substring(0, filename.lastIndexOf('.'));
        // The action name is a fixed prefix followed by the typePos entry from INSTALL_ACTIONS.
        startService(new Intent(this, InstallService.class).setAction("com.oneappmods.addons.minecraft.test." + INSTALL_ACTIONS[typePos])
                .putExtra("version", AppUtils.getMinecraftVersion(this)).putExtra("tmp_path", downloads)
                .putExtra("map_path", downloads + "games/com.mojang/minecraftWorlds/")
                .putExtra("beh_path", downloads + "games/com.mojang/behavior_packs/")
                .putExtra("res_path", downloads + "games/com.mojang/resource_packs/")
                .putExtra("filename", filename).putExtra("new_filename", name + AppUtils.addonExtensions[typePos])
                .putExtra("local_filename", name)
                .putExtra("receiver", new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        runOnUiThread(() -> {
                            // Result code 6 carries the service's "install_error" message; any
                            // other code is handled as a finished install.
                            if (code == 6) {
                                Toast.makeText(MainPreviewActivity.this, data.getString("install_error"), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Set before RUN shows, so openFile opens the renamed file instead of
                            // the downloaded archive.
                            installedName = name + AppUtils.addonExtensions[typePos];
                            progressLayoutGift.setVisibility(View.GONE);
                            ll_next_premium.setVisibility(View.GONE);
                            runPreviewLayout.setVisibility(View.VISIBLE);
                        });
                    }
                }));
        // Tells downloadFile's onComplete to leave the view as it is until the receiver reports
        // back.
        return true;
    }

    /**
     * Builds a Uri from a bare path without a scheme, Downloads folder plus name, and passes it to
     * AppUtils.openWithChooser.
     */
    public void openFile(String fileName) {
        String maindir = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        // Accepts either a URL or a path, since only the last segment is used, and looks it up in
        // the same Downloads folder as downloadFile; an installed own-server item under its new name.
        final String filename = installedName != null ? installedName : fileName.split("/")[fileName.split("/").length - 1];

        Uri uri = Uri.parse(maindir + "/" + filename);
        AppUtils.openWithChooser(this, uri);
    }

    /**
     * POSTs a form parameter d_ID holding the device's ANDROID_ID to the remote coin API URL.
     * CoinResponseListener handles the reply and CoinErrorListener any failure. Each call creates
     * a new Volley request queue.
     */
    public void registerDevice() {
        String url = RemoteConfig.getCoinApiUrl();
        StringRequest stringReq = new StringRequest(Request.Method.POST, url,
                new CoinResponseListener(this), new CoinErrorListener(this)) {
            @Override
            public Map<String, String> getParams() {

                HashMap<String, String> params = new HashMap<String, String>();
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.v("test1012", androidId);
                params.put("d_ID", androidId);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringReq);

    }

    /**
     * On every resume, resets the app bar to a fixed height of 750 pixels and expands it. It
     * re-checks the remove-ads banner because purchase state may have changed while the screen was
     * away, then loads a native ad if the layout has its template.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoordinatorLayout.LayoutParams layoutParams_app = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        int height = 750;
        layoutParams_app.height = height;
        appBarLayout.setLayoutParams(layoutParams_app);
        appBarLayout.setExpanded(true);
        // The null checks skip the banner update when views or the flag map are not set.
        if (relativeMain != null && removeADsFlags != null) {
            if (!CoinPrefs.isPurchased(this) && Objects.equals(removeADsFlags.get("PreviewActivity"), "true")) {
                relativeMain.setVisibility(View.VISIBLE);
            } else relativeMain.setVisibility(View.GONE);
        }
        TemplateView templateView = findViewById(R.id.my_template);
        if (templateView != null) {
            AdHelper.loadNativeAd(this, (TemplateView) findViewById(R.id.my_template));
        }
    }

}

package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;

import app.mods.core.ui.activity.MainLaunchRunnable;
import app.mods.core.ui.activity.PrivacyLaunchRunnable;
import app.mods.core.ui.activity.PurchaseLaunchRunnable;
import app.mods.core.ui.activity.RetryClickListener;
import app.mods.core.ui.activity.SplashStartTask;
import app.mods.core.util.AccountUtils;
import app.mods.core.util.AppLog;
import app.mods.core.util.ConfigStore;
import b.c.a.a.g_2;
import b.c.a.a.j_2;
import b.c.a.a.k_2;
import b.h.d.z.p;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Ads.AppOpenManager;
import com.daltezo.modsforminecraft.Mods.activity.Privacy_Dialog_Activity;
import com.daltezo.modsforminecraft.Notification.AlarmNotificationReceiver;
import com.daltezo.modsforminecraft.R;

import d.b.c.i_2;
import d.b.c.l_2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint({"WrongConstant", "ObsoleteSdkInt"})
public class BlankActivity_New extends l_2 implements k_2, Serializable {
    public int notiCoin = 0;
    public static int launchedFromIntent;
    public static boolean splashShown;
    public boolean canLaunch = true;
    public List<j_2> yourPurchases = new ArrayList();
    public ProgressBar progressBar;
    public p mFirebaseRemoteConfig;
    public FirebaseAnalytics mFirebaseAnalytics;
    public Bundle bundle;
    public b.h.b.c.a.v.a adObject = null;
    public int first = 0;
    public SharedPreferences prefs;
    public b.h.d.z.k_2 consentInformation;
    public b.h.b.c.a.v.a.a_2 mInterstitialAd;

    public void Update() {
        if (((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo() == null) {
            i_2.a builder = new i_2.a(this);
            builder.a.k = false;
            String string = getResources().getString(R.string.app_name);
            AlertController.AlertParams params = builder.a;
            params.d = string;
            params.f = "Please Check your internet connection...";
            RetryClickListener retryListener = new RetryClickListener(this);
            AlertController.AlertParams alertParams = builder.a;
            alertParams.g = "retry";
            alertParams.h = retryListener;
            builder.a().show();
            return;
        }
        ExecutorService service = Executors.newSingleThreadExecutor();
        new Handler(Looper.getMainLooper());
        progressBar.setVisibility(View.VISIBLE);
        service.execute(new SplashStartTask(this));
    }

    public final void nextActivity() {
        if (AppOpenManager.adShowing == 0 && canLaunch) {
            canLaunch = false;
            if (AccountUtils.isPremium(this)) {
                Intent intent = this.first == 0 ? new Intent(this, Privacy_Dialog_Activity.class) : new Intent(this, MainActivity.class);
                intent.setFlags(268566528);
                intent.putExtra("Noti_coin", notiCoin);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            } else if (ConfigStore.purchaseScreenMode() == 1) {
                if (this.first == 0) {
                    int size = this.yourPurchases.size();
                    int i = AppLog.level;
                    Intent intent = new Intent(this, Privacy_Dialog_Activity.class);
                    intent.setFlags(268566528);
                    intent.putExtra("Noti_coin", notiCoin);
                    startActivity(intent);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new PrivacyLaunchRunnable(this), 2000);
                    return;
                }
                if (AccountUtils.isPremium(this) || ConfigStore.purchaseScreenMode() != 1) {
                    int size = this.yourPurchases.size();
                    int i = AppLog.level;
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(268566528);
                    intent.putExtra("Noti_coin", notiCoin);
                    startActivity(intent);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new MainLaunchRunnable(this), 2000);
                } else {
                    int size = this.yourPurchases.size();
                    int i = AppLog.level;
                    Intent intent = new Intent(this, SplashPurchaseActivity_New.class);
                    intent.setFlags(268566528);
                    intent.putExtra("Noti_coin", notiCoin);
                    startActivity(intent);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new PurchaseLaunchRunnable(this), 2000);
                }
            } else {
                Intent intent = this.first == 0 ? new Intent(this, Privacy_Dialog_Activity.class) : new Intent(this, MainActivity.class);
                intent.setFlags(268566528);
                intent.putExtra("Noti_coin", notiCoin);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        }
    }

    public void scheduleDailyAlarm(int hour, int minute, int second) {
        int i = AppLog.level;
        Calendar nextNotifyTime = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();

        nextNotifyTime.set(Calendar.HOUR_OF_DAY, hour);
        nextNotifyTime.set(Calendar.MINUTE, minute);
        nextNotifyTime.set(Calendar.SECOND, second);

        Intent intent = new Intent(getApplicationContext(), AlarmNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (currentTime <= nextNotifyTime.getTimeInMillis()) {
            long triggerTime = nextNotifyTime.getTimeInMillis();
            ConfigStore.ensureConfig();
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, Integer.parseInt(ConfigStore.config.getString("notification_per_day")) * 86400000L, pendingIntent);
        }
    }

    @Override
    public void e(g_2 result, List<Purchase> list) {
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_splash);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsBundle = new Bundle();
        bundle = analyticsBundle;
        analyticsBundle.putString("BlankActivity_In", "BlankActivity_In");
        mFirebaseAnalytics.logEvent("BlankActivity_In", bundle);
        progressBar = (ProgressBar) findViewById(R.id.Progressbar);
        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        SharedPreferences sharedPreferences = getSharedPreferences("key", 0);
        prefs = sharedPreferences;
        sharedPreferences.edit();
        first = prefs.getInt("first", 0);
        int i = AppLog.level;
        Intent intent = getIntent();
        try {
            notiCoin = intent.getIntExtra("Noti_coin", 0);
        } catch (Exception e) {
            notiCoin = 10;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Check for Android Oreo or higher
            NotificationChannel notificationChannel = new NotificationChannel("notify", "123456", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel); // Create the notification channel
            int level = AppLog.level;
        }

        ConfigStore.ensureConfig();
        String notificationValue = ConfigStore.config.getString("notification");
        SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", 0).edit();
        editor.putString("object", notificationValue);

        ConfigStore.ensureConfig();
        int notificationCoins = Integer.parseInt(ConfigStore.config.getString("notification_coin"));
        editor.putInt("coinget", notificationCoins);
        editor.apply();

        ConfigStore.ensureConfig();
        String[] timeParts = ConfigStore.config.getString("notification_time").split(":");

        try {
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int second = Integer.parseInt(timeParts[2]);
            scheduleDailyAlarm(hour, minute, second);
        } catch (Exception e) {

            e.printStackTrace();
        }


        if (notiCoin != 0) {

            AccountUtils.addCoins(this, notiCoin, 1, new AccountUtils.ResultCallback() {
                @Override
                public void onResult(String str) {
                    int i = AppLog.level;
                }
            });
        }

        if (!getSharedPreferences(getResources().getString(R.string.app_name), 0).getString("dailyDate", "").equals(format)) {
            String format2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
            SharedPreferences.Editor dateEditor = getSharedPreferences(getResources().getString(R.string.app_name), 0).edit();
            dateEditor.putString("dailyDate", format2).apply();
            SharedPreferences.Editor countEditor = getSharedPreferences(getResources().getString(R.string.app_name), 0).edit();
            countEditor.putInt("BannerCount", 0).apply();
            countEditor.putInt("InterstitialCount", 0).apply();
            countEditor.putInt("NativeCount", 0).apply();
            countEditor.putInt("watchAds", 0).apply();
        }

        // Activity was brought to the front of an existing task
        if ((getIntent().getFlags() & 4194304) != 0) {
            launchedFromIntent = 1;
            finish();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        int i = AppLog.level;
    }

    @Override
    public void onResume() {
        super.onResume();
        int i = AppLog.level;
        Update();
    }

    @Override
    public void onStop() {
        int i = AppLog.level;
        super.onStop();
    }
}

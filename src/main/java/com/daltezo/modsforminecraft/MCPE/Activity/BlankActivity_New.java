/*
 * A splash screen that, on each resume, checks for a network connection, waits on a background
 * thread until the shared AppUtils.adsRemoved flag is set, and then picks the next screen on the
 * main thread. onCreate logs an analytics event and copies remote config values into
 * SharedPreferences. It also schedules a repeating notification alarm, credits coins passed in the
 * launching intent, and resets per-day ad counters when the stored date is not today. nextActivity
 * chooses between the privacy dialog, the main screen and the purchase screen. It uses the
 * purchase state, the "splash_purchase_hide_show" config value and the stored "first" value, and
 * the canLaunch field limits routing to once per instance.
 */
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
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Ads.AppOpenManager;
import com.daltezo.modsforminecraft.Mods.activity.Privacy_Dialog_Activity;
import com.daltezo.modsforminecraft.Notification.AlarmNotificationReceiver;
import com.daltezo.modsforminecraft.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint({"WrongConstant", "ObsoleteSdkInt"})
public class BlankActivity_New extends AppCompatActivity implements PurchasesUpdatedListener, Serializable {
    // Coin amount read from the "Noti_coin" extra in onCreate; it is credited there and forwarded
    // unchanged to whichever screen nextActivity opens.
    public int notiCoin = 0;
    // Set to 1 when this activity was only brought to the front of an existing task, just before
    // it finishes.
    public static int launchedFromIntent;
    public static boolean splashShown;
    // Cleared on the first pass through nextActivity, so later onResume calls that reach it again
    // start no second activity.
    public boolean canLaunch = true;
    public List<Purchase> yourPurchases = new ArrayList();
    public ProgressBar progressBar;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public FirebaseAnalytics mFirebaseAnalytics;
    public Bundle bundle;
    public AppOpenAd adObject = null;
    // Loaded from the "key" preferences under "first", defaulting to 0; while it is 0 nextActivity
    // routes to the privacy dialog rather than the main screen.
    public int first = 0;
    public SharedPreferences prefs;
    public AppOpenAd.AppOpenAdLoadCallback mInterstitialAd;

    // With no active network, it shows a non-cancelable dialog whose retry button calls Update
    // again, so the user loops here until a connection exists; otherwise it hands off to
    // nextActivity once the flag is set.
    public void Update() {
        if (((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            String string = getResources().getString(R.string.app_name);
            builder.setTitle(string);
            builder.setMessage("Please Check your internet connection...");
            builder.setPositiveButton("retry", (dialog, which) -> Update());
            builder.create().show();
            return;
        }
        ExecutorService service = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        progressBar.setVisibility(View.VISIBLE);
        // Waits for the remote config like BlankActivity's WaitForReadyTask, then moves on.
        service.execute(() -> {
            // Spins on the worker thread, not the UI thread; the following post moves the call
            // onto the main looper because starting activities and touching views must happen
            // there.
            while (!AppUtils.adsRemoved) {}
            handler.post(this::nextActivity);
        });
        // Shutdown only stops new submissions; the already queued wait task still runs to
        // completion.
        service.shutdown();
    }

    // Routes only while AppOpenManager.showCount is 0 and canLaunch is true. If showCount is
    // nonzero this call does nothing, and nothing here retries it.
    public final void nextActivity() {
        if (AppOpenManager.showCount == 0 && canLaunch) {
            canLaunch = false;
            if (CoinPrefs.isPurchased(this)) {
                Intent intent = this.first == 0 ? new Intent(this, Privacy_Dialog_Activity.class) : new Intent(this, MainActivity.class);
                // NEW_TASK with REORDER_TO_FRONT brings an existing instance of the target
                // activity forward instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("Noti_coin", notiCoin);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
                // Finishing two seconds later keeps the splash visible while the next activity
                // starts, instead of removing it before the new screen appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            } else if (Integer.parseInt(RemoteConfig.remoteConfig.getString("splash_purchase_hide_show")) == 1) {
                if (this.first == 0) {
                    int size = this.yourPurchases.size();
                    int i = AppUtils.mode;
                    Intent intent = new Intent(this, Privacy_Dialog_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("Noti_coin", notiCoin);
                    startActivity(intent);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::finish, 2000);
                    return;
                }
                // In this branch the earlier purchase check returned false and the config read 1,
                // so unless either call now answers differently, control reaches the purchase
                // screen below.
                if (CoinPrefs.isPurchased(this) || Integer.parseInt(RemoteConfig.remoteConfig.getString("splash_purchase_hide_show")) != 1) {
                    int size = this.yourPurchases.size();
                    int i = AppUtils.mode;
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("Noti_coin", notiCoin);
                    startActivity(intent);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::finish, 2000);
                } else {
                    int size = this.yourPurchases.size();
                    int i = AppUtils.mode;
                    Intent intent = new Intent(this, SplashPurchaseActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("Noti_coin", notiCoin);
                    startActivity(intent);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::finish, 2000);
                }
            } else {
                Intent intent = this.first == 0 ? new Intent(this, Privacy_Dialog_Activity.class) : new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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

    // Combines today's date with the given time; the millisecond field keeps the current value.
    // For example, at 21:30 with 20:00:00 the time has passed, so the first trigger is 20:00
    // tomorrow.
    public void scheduleDailyAlarm(int hour, int minute, int second) {
        Calendar nextNotifyTime = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();

        nextNotifyTime.set(Calendar.HOUR_OF_DAY, hour);
        nextNotifyTime.set(Calendar.MINUTE, minute);
        nextNotifyTime.set(Calendar.SECOND, second);

        Intent intent = new Intent(getApplicationContext(), AlarmNotificationReceiver.class);
        // Request code 0 with the same receiver intent yields a matching PendingIntent on every
        // call, so scheduling again replaces the earlier alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Once today's time has passed, the first alarm is tomorrow's.
        if (currentTime > nextNotifyTime.getTimeInMillis()) {
            nextNotifyTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (currentTime <= nextNotifyTime.getTimeInMillis()) {
            long triggerTime = nextNotifyTime.getTimeInMillis();
            RemoteConfig.ensureConfigLoaded();
            // The repeat interval is the config value times one day: "1" repeats daily, and "2"
            // repeats every 48 hours.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, Integer.parseInt(RemoteConfig.remoteConfig.getString("notification_per_day")) * AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    // Purchase updates are ignored; nextActivity reads purchase state from CoinPrefs.isPurchased
    // instead.
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_splash);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("BlankActivity_In", "BlankActivity_In");
        mFirebaseAnalytics.logEvent("BlankActivity_In", bundle);
        progressBar = findViewById(R.id.Progressbar);
        // Today's date in the default locale, as day, short month name and year; compared below
        // against the stored "dailyDate".
        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        prefs = getSharedPreferences("key", MODE_PRIVATE);
        prefs.edit();
        first = prefs.getInt("first", 0);
        Intent intent = getIntent();
        try {
            // A missing extra yields 0, which skips the coin credit below; the catch sets 10 only
            // if reading the extra throws.
            notiCoin = intent.getIntExtra("Noti_coin", 0);
        } catch (Exception e) {
            notiCoin = 10;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Check for Android Oreo or higher
            NotificationChannel notificationChannel = new NotificationChannel("notify", "123456", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel); // Create the notification channel
        }

        RemoteConfig.ensureConfigLoaded();
        String notificationValue = RemoteConfig.remoteConfig.getString("notification");
        SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
        // Stored under "object" in "MySharedPref"; the apply call below commits it together with
        // "coinget".
        editor.putString("object", notificationValue);

        RemoteConfig.ensureConfigLoaded();
        // A non-numeric "notification_coin" value throws here and aborts onCreate, leaving the
        // alarm unscheduled and the edits unsaved.
        int notificationCoins = Integer.parseInt(RemoteConfig.remoteConfig.getString("notification_coin"));
        editor.putInt("coinget", notificationCoins);
        editor.apply();

        RemoteConfig.ensureConfigLoaded();
        // Expects "hours:minutes:seconds"; a value with fewer parts or non-numbers throws inside
        // the try below, and then no alarm is scheduled.
        String[] timeParts = RemoteConfig.remoteConfig.getString("notification_time").split(":");

        try {
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int second = Integer.parseInt(timeParts[2]);
            scheduleDailyAlarm(hour, minute, second);
        } catch (Exception e) {

            e.printStackTrace();
        }


        if (notiCoin != 0) {

            CoinPrefs.fetchCoins(this, notiCoin);
        }

        // Runs once per calendar day: when the stored date differs from today, it saves today and
        // zeroes the banner, interstitial, native and watch-ads counters.
        if (!getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).getString("dailyDate", "").equals(format)) {
            String format2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
            SharedPreferences.Editor dateEditor = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
            dateEditor.putString("dailyDate", format2).apply();
            SharedPreferences.Editor countEditor = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
            countEditor.putInt("BannerCount", 0).apply();
            countEditor.putInt("InterstitialCount", 0).apply();
            countEditor.putInt("NativeCount", 0).apply();
            countEditor.putInt("watchAds", 0).apply();
        }

        // Activity was brought to the front of an existing task
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            launchedFromIntent = 1;
            // Finishing inside onCreate makes the system skip onStart and onResume, so Update
            // never runs for this instance.
            finish();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the no-network dialog state; canLaunch in
        // nextActivity keeps repeated runs from opening a second screen.
        Update();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

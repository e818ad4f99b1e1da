/*
 * Application subclass that runs once per process, before any activity. attachBaseContext installs
 * multidex. onCreate then forces the light theme, resets the ads-removed flag, starts the mobile
 * ads and OneSignal SDKs, and publishes itself through the static instance. It finishes by
 * registering Remote Config defaults and starting a fetch whose completion goes to
 * OpenAppCompleteListener. launchPurchaseFlow reads the public billing fields and starts a
 * purchase for the first SKU in skuDetailsList, so billingClient and skuDetailsList have to be
 * assigned before it can do anything.
 */
package com.daltezo.modsforminecraft.Util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;

import com.android.billingclient.api.SkuDetails;
import app.core.AppUtils;
import app.core.OpenAppCompleteListener;
import app.core.OpenAppHolder;
import app.core.RemoteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class openApp extends MultiDexApplication {
    /**
     * Null until onCreate reaches its assignment. From then on it holds the Application object for
     * the process.
     */
    public static openApp instance;
    public String cachedText = "";

    /**
     * Returns whatever instance holds, so callers running before onCreate assigns it get null.
     */
    public static synchronized openApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Adds the secondary dex files to the class loader. This has to happen in
        // attachBaseContext, before onCreate touches classes that may live in them.
        MultiDex.install(this);
    }
    /**
     * When non-empty, launchPurchaseFlow uses only element 0.
     */
    public List<SkuDetails> skuDetailsList;
    public BillingClient billingClient;
    /**
     * Replaced on each launchPurchaseFlow call, even when no billing flow is started.
     */
    public AppUtils.SimpleCallback purchaseListener;


    @Override
    public void onCreate() {
        super.onCreate();

        // Night mode 1 (MODE_NIGHT_NO) for every delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Set to false on every process start, before any activity can read it.
        AppUtils.adsRemoved = false;

        // Mobile ads initialization
        MobileAds.initialize(this);

        // The first level governs logcat output and the second governs on-screen alert dialogs, so
        // verbose logging appears only in logcat.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppUtils.oneSignalKey);
        // Assigned only after the ads and OneSignal setup above, so code reached from those calls still
        // sees null from getInstance().
        instance = this;

        Log.v("dsfsdf", "1");

        // Every value here must be non-null; each one is kept as its string. For example, 500
        // becomes "500", and "" stays "".
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // Firebase returns these values until a fetched config is activated, and also for any key
        // the fetched config lacks. Keys absent from this map fall back to the library's static
        // defaults, such as 0 for numbers.
        remoteConfigDefaults.put("startint", 1);
        remoteConfigDefaults.put("start_Open_App", 1);
        remoteConfigDefaults.put("app_update", 0);
        remoteConfigDefaults.put("ad_b", "");
        remoteConfigDefaults.put("ad_i", "");
        remoteConfigDefaults.put("ad_ri", "");
        remoteConfigDefaults.put("ad_n", "");
        remoteConfigDefaults.put("ad_b_bf", "");
        remoteConfigDefaults.put("ad_i_bf", "");
        remoteConfigDefaults.put("ad_ri_bf", "");
        remoteConfigDefaults.put("ad_n_bf", "");
        remoteConfigDefaults.put("ad_ao", "");
        remoteConfigDefaults.put("ad_ao_recent", "");
        remoteConfigDefaults.put("all_btn_clk", 1);
        remoteConfigDefaults.put("all_mods_link", "");
        remoteConfigDefaults.put("mail_feedback", "");
        remoteConfigDefaults.put("recommended_apps", "");
        remoteConfigDefaults.put("all_home_list", "");
        remoteConfigDefaults.put("onesignal", "");
        remoteConfigDefaults.put("category_trending", "");
        remoteConfigDefaults.put("sus_dialoge_app_link", "");
        remoteConfigDefaults.put("int_bnr_limit_onoff", 1);
        // Numeric defaults can still be read as numbers: getLong("int_request_limit") gives 500,
        // while getString gives the text form.
        remoteConfigDefaults.put("int_request_limit", 500);
        remoteConfigDefaults.put("banner_request_limit", 500);
        remoteConfigDefaults.put("native_request_limit", 500);
        remoteConfigDefaults.put("home_native", 1);
        remoteConfigDefaults.put("reward_methode", 1);
        remoteConfigDefaults.put("srv1_api", "");
        remoteConfigDefaults.put("srv2_api", "");
        remoteConfigDefaults.put("imageload_url", "");
        remoteConfigDefaults.put("timer_show_onbackclick_count", 0);
        remoteConfigDefaults.put("next_extra_page_hideshow", 0);
        remoteConfigDefaults.put("timer_dialog_downloads_hideshow", 0);
        remoteConfigDefaults.put("timer_dialog_run_hideshow", 0);
        remoteConfigDefaults.put("ad_start_int", "");
        remoteConfigDefaults.put("ad_start_int_bf", "");
        remoteConfigDefaults.put("ad_home_n_bf", "");
        remoteConfigDefaults.put("ad_home_n", "");
        remoteConfigDefaults.put("reward_hide_show_run", 0);
        remoteConfigDefaults.put("int_hide_show_run", 1);
        remoteConfigDefaults.put("privacy_policy", "");
        remoteConfigDefaults.put("terms_use_link", "");
        remoteConfigDefaults.put("watch_ad_coin", 50);
        remoteConfigDefaults.put("ads_dialog_title", "Watch ad for continue.");
        remoteConfigDefaults.put("watch_ads_count", 5);
        remoteConfigDefaults.put("premium_modes_json", "");
        remoteConfigDefaults.put("remove_ads_button_hide_show", "");
        remoteConfigDefaults.put("remove_ads_button_purchase_key", "");
        remoteConfigDefaults.put("splash_purchase_sku_json", "");
        remoteConfigDefaults.put("purchase_activity_sku_json", "");
        remoteConfigDefaults.put("smart_banner_hide_show", 0);
        remoteConfigDefaults.put("splash_purchase_hide_show", 1);
        remoteConfigDefaults.put("exit_int", 1);
        remoteConfigDefaults.put("splash_purchase_go_premium", "Go Premium");
        remoteConfigDefaults.put("premium_console_key", "");
        remoteConfigDefaults.put("splash_purchase_benefits_title", "Benefits of Premium");
        remoteConfigDefaults.put("splash_purchase_benefits_des_0_1", "Remove ads");
        remoteConfigDefaults.put("splash_purchase_benefits_des_1_1", "Easy access to all mods");
        remoteConfigDefaults.put("splash_purchase_benefits_des_1_2", "without ads");
        remoteConfigDefaults.put("splash_purchase_benefits_des_2_1", "Free mods without ads");
        remoteConfigDefaults.put("splash_purchase_benefits_img", "");
        remoteConfigDefaults.put("splash_purchase_skip_ads", 1);
        remoteConfigDefaults.put("splash_purchase_continue_button_txt", "Continue");
        remoteConfigDefaults.put("splash_purchase_select_pack_card_position", 1);
        remoteConfigDefaults.put("splash_purchase_des1", "- All subscription plans are auto-renewable.");
        remoteConfigDefaults.put("splash_purchase_des2", "- If any subscription not working after payment, please restart application again.");
        remoteConfigDefaults.put("splash_purchase_des3", "- Subscription may be managed by the user and auto-renewal may be turned off by going to the user's account setting after purchase.");
        remoteConfigDefaults.put("splash_purchase_popular_tag_position_to_show", 3);
        remoteConfigDefaults.put("splash_purchase_popular_tag_position_to_txt", "74% off");
        remoteConfigDefaults.put("purchase_activity_button_click", 1);
        remoteConfigDefaults.put("purchase_activity_sku_json_coin", "");
        remoteConfigDefaults.put("get_coin_api", "");
        remoteConfigDefaults.put("add_device_api", "");
        remoteConfigDefaults.put("add_coin_api", "");
        remoteConfigDefaults.put("notification", "");
        remoteConfigDefaults.put("notification_time", "");
        remoteConfigDefaults.put("notification_per_day", 0);
        remoteConfigDefaults.put("notification_coin", 0);
        remoteConfigDefaults.put("search_data_showhide", 0);
        remoteConfigDefaults.put("start_int_onprivacy_on_off", 1);

        // Remote config: zero fetch interval, then the defaults as strings
        RemoteConfig.remoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval lets every fetch go to the server instead of returning cached
        // values, though the server may still throttle frequent requests.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        RemoteConfig.remoteConfig.setConfigSettingsAsync(configSettings);
        RemoteConfig.remoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // The listener runs once the task completes, whether the fetch succeeded or failed. It
        // receives this Application through OpenAppHolder.
        RemoteConfig.remoteConfig.fetchAndActivate().addOnCompleteListener(new OpenAppCompleteListener(new OpenAppHolder(this)));
        // Lets AppCompat inflate vector drawables from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void launchPurchaseFlow(Activity activity, AppUtils.SimpleCallback purchaseListener) {
        this.purchaseListener = purchaseListener;
        // Does nothing when the list is null or empty. Otherwise billingClient must already be
        // non-null, or the call below throws NullPointerException.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            // The purchase result arrives asynchronously through the client's purchases-updated
            // listener, not as a return value of this method.
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    public interface Callback {
    }


}

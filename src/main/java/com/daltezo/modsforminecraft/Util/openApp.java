package com.daltezo.modsforminecraft.Util;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import b.b.c.m;
import b.u.b_2;

import c.b.a.a.c_2;
import c.b.a.a.f_2;
import c.g.b.c.a.a0.b.h1;
import c.g.b.c.h.a.dw;
import c.g.b.c.h.a.is;
import c.g.b.c.h.a.lw;
import c.g.b.c.h.a.r60;
import c.g.b.c.h.a.s53;
import c.g.b.c.h.a.v60;
import c.g.b.c.h.a.wu;
import c.g.b.c.h.a.xu;
import c.g.d.g0.k_2;
import c.g.d.g0.p;
import c.j.j3;

import com.android.billingclient.api.SkuDetails;
import app.core.AppUtils;
import com.apphelper.remote.config.FetchCompleteListener;
import app.core.RemoteConfig;
import com.apphelper.remote.config.RemoteConfigHolder;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class openApp extends b_2 {
    /**
     * Set only at the end of onCreate, so getInstance() returns null until then.
     */
    public static openApp instance;
    public String cachedText = "";

    public static synchronized openApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        b.u.a_2.e(this);
    }
    public List<SkuDetails> skuDetailsList;
    public c_2 billingClient;
    public AppUtils.SimpleCallback purchaseListener;


    @Override
    public void onCreate() {
        super.onCreate();

        // Switch every live delegate to night mode 1
        int previousNightMode = m.m_2;
        if (m.m_2 != 1) {
            m.m_2 = 1;
            // The lock is held while iterating. Cleared references are skipped, not removed.
            synchronized (m.o) {
                for (WeakReference<m> reference : m.n) {
                    m delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        AppUtils.launchFlag = false;

        // Mobile ads initialization
        xu adsSettingManager = xu.a();
        synchronized (adsSettingManager.c_4) {
            // Setting e to true inside the lock means initialization runs at most once. Once f is
            // set, it never runs.
            if (!adsSettingManager.e && !adsSettingManager.f) {
                adsSettingManager.e = true;
                try {
                    // keeps the RemoteException catch below valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Created lazily and reused on later calls.
                    if (r60.a == null) {
                        r60.a = new r60();
                    }
                    r60.a.a(this, null);
                    adsSettingManager.c(this);
                    adsSettingManager.d.p3(new v60());
                    adsSettingManager.d.i();
                    adsSettingManager.d.D1(null, new c.g.b.c.f.b_2<>(null));
                    lw.c(this);
                    dw<Boolean> initializationFlag = lw.n3;
                    if (!is.a.d.a(initializationFlag).booleanValue() && !adsSettingManager.b().endsWith("0")) {
                        h1.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.h = new wu(adsSettingManager);
                    }
                } catch (RemoteException e) {
                    h1.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        j3.g = 7;
        j3.f_4 = 1;
        j3.z(this);
        j3.O(AppUtils.oneSignalAppId);
        // Assigned only after the ads and j3 setup above, so code reached from those calls still
        // sees null from getInstance().
        instance = this;

        RemoteConfig remoteConfig= new RemoteConfig(this);

        Log.v("dsfsdf", "1");

        // Every value here must be non-null, because each one is turned into a string with
        // toString() below. For example, 500 becomes "500", and "" stays "".
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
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
        // The three request limits share the same default of 500.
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

        // Remote config: zero fetch interval, then the defaults as strings
        RemoteConfigHolder.firebaseConfig = k_2.b();
        p.b_2 settingsBuilder = new p.b_2();
        settingsBuilder.a = 0L;
        p configSettings = new p(settingsBuilder, null);
        k_2 settingsTarget = RemoteConfigHolder.firebaseConfig;
        s53.c(settingsTarget.b, new c.g.d.g0.a_2(settingsTarget, configSettings));
        k_2 defaultsTarget = RemoteConfigHolder.firebaseConfig;
        Map<String, String> defaultsAsStrings = new HashMap<>();
        for (Map.Entry<String, Object> entry : remoteConfigDefaults.entrySet()) {
            Object value = entry.getValue();
            // No value in this map is a byte[], so every entry takes the toString() branch. A
            // byte[] would be decoded with the platform default charset.
            if (value instanceof byte[]) {
                defaultsAsStrings.put(entry.getKey(), new String((byte[]) value));
            } else {
                defaultsAsStrings.put(entry.getKey(), value.toString());
            }
        }
        c.g.d.g0.r.k_2 defaultsContainer;
        try {
            Date defaultFetchTime = c.g.d.g0.r.k_2.a;
            new JSONObject();
            Date fetchTime = c.g.d.g0.r.k_2.a;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONObject defaultsJson = new JSONObject(defaultsAsStrings);
            defaultsContainer = new c.g.d.g0.r.k_2(defaultsJson, fetchTime, emptyArray, emptyObject);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            s53.e(null);
            defaultsContainer = null;
        }
        if (defaultsContainer != null) {
            defaultsTarget.e.c(defaultsContainer).p(c.g.d.g0.c_2.a);
        }
        // Registered last, after the settings and defaults have been submitted.
        RemoteConfigHolder.firebaseConfig.a().b(new FetchCompleteListener(remoteConfig));
        b.b.g.h1.a = true;
    }

    public void launchPurchaseFlow(Activity activity, AppUtils.SimpleCallback purchaseListener) {
        // The listener is stored even when no SKU is available, which replaces any earlier one
        // without starting a flow.
        this.purchaseListener = purchaseListener;
        // With a null or empty list nothing is launched. Otherwise only the first SKU is used, and
        // billingClient must be non-null.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            f_2.a_2 paramsBuilder = new f_2.a_2();
            paramsBuilder.b(skuDetailsList.get(0));
            f_2 billingFlowParams = paramsBuilder.a();
            billingClient.d(activity, billingFlowParams);
        }
    }

    public interface Callback {
    }


}

/*
 * Static access to Firebase Remote Config values. Each getter first calls ensureConfigLoaded and
 * then reads one key as a string. The int getters pass the string to Integer.parseInt, which
 * throws NumberFormatException to the caller if the value is not a whole number. Nothing here
 * fetches or activates values, so getters return whatever the instance currently holds.
 */
package app.core;

import android.annotation.SuppressLint;

public class RemoteConfig {

    /**
     * Null until the first ensureConfigLoaded call, then kept for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    /**
     * Returns the parsed int, for example "3" becomes 3.
     */
    public static int getTimerDialogRunHideShow() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("timer_dialog_run_hideshow"));
    }

    public static int getWatchAdCoin() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("watch_ad_coin"));
    }

    public static String getCategoryTrending() {
        ensureConfigLoaded();
        return remoteConfig.getString("category_trending");
    }

    public static String getAllModsLink() {
        ensureConfigLoaded();
        return remoteConfig.getString("all_mods_link");
    }

    public static int getAllButtonClicks() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("all_btn_clk"));
    }

    public static String getAdBanner() {
        ensureConfigLoaded();
        return remoteConfig.getString("ad_b");
    }

    public static String getAdNative() {
        ensureConfigLoaded();
        return remoteConfig.getString("ad_n");
    }

    public static String getAdNativeBeforeFlag() {
        ensureConfigLoaded();
        return remoteConfig.getString("ad_n_bf");
    }

    public static String getAdRewarded() {
        ensureConfigLoaded();
        return remoteConfig.getString("ad_r");
    }

    public static String getAdStartInterstitial() {
        ensureConfigLoaded();
        return remoteConfig.getString("ad_start_int");
    }

    public static String getAdsDialogTitle() {
        ensureConfigLoaded();
        return remoteConfig.getString("ads_dialog_title");
    }

    /**
     * getInstance returns the default app's instance, so the field always ends up pointing at the
     * same object.
     */
    public static void ensureConfigLoaded() {
        if (remoteConfig == null) {
            remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        }
    }

    public static String getCoinApiUrl() {
        ensureConfigLoaded();
        return remoteConfig.getString("get_coin_api");
    }


    /**
     * Parsed like the other int getters; a value such as "42" returns 42.
     */
    public static int getAppUpdateVersion() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("app_update"));
    }

    public static String getImageLoadUrl() {
        ensureConfigLoaded();
        return remoteConfig.getString("imageload_url");
    }

    /**
     * A non-numeric value throws NumberFormatException here rather than returning a default.
     */
    public static int getInterstitialBannerLimit() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("int_bnr_limit_onoff"));
    }

    public static String getPremiumModesJson() {
        ensureConfigLoaded();
        return remoteConfig.getString("premium_modes_json");
    }

    public static String getPrivacyPolicy() {
        ensureConfigLoaded();
        return remoteConfig.getString("privacy_policy");
    }

    public static String getPurchaseSkuJson() {
        ensureConfigLoaded();
        return remoteConfig.getString("purchase_activity_sku_json");
    }

    public static String getRemoveAdsButtonVisibility() {
        ensureConfigLoaded();
        return remoteConfig.getString("remove_ads_button_hide_show");
    }

    /**
     * Reads the key spelled "reward_methode" exactly as stored in the config.
     */
    public static int getRewardMethod() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("reward_methode"));
    }

    public static int getTimerBackClickCount() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("timer_show_onbackclick_count"));
    }

    public static int getSearchDataVisibility() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("search_data_showhide"));
    }

    public static int getSplashPopularTagPosition() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("splash_purchase_popular_tag_position_to_show"));
    }
    public static String getSplashPopularTagText() {
        ensureConfigLoaded();
        return remoteConfig.getString("splash_purchase_popular_tag_position_to_txt");
    }

    public static int getSplashSelectPackCardPosition() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.getString("splash_purchase_select_pack_card_position"));
    }

    /**
     * A null or empty key falls back to "srv1_api". For example, getApiUrl("") and
     * getApiUrl("srv1_api") read the same value.
     */
    public static String getApiUrl(String key) {
        ensureConfigLoaded();
        if (key == null || key.equals("")) key = "srv1_api";
        return remoteConfig.getString(key);
    }

    public static String getTermsOfUseLink() {
        ensureConfigLoaded();
        return remoteConfig.getString("terms_use_link");
    }

}

package app.core;

import android.annotation.SuppressLint;

public class RemoteConfig {

    @SuppressLint("StaticFieldLeak")
    public static c.g.d.g0.k_2 remoteConfig;

    public static int getTimerDialogRunHideShow() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("timer_dialog_run_hideshow"));
    }

    public static int getWatchAdCoin() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("watch_ad_coin"));
    }

    public static String getCategoryTrending() {
        ensureConfigLoaded();
        return remoteConfig.c("category_trending");
    }

    public static String getAllModsLink() {
        ensureConfigLoaded();
        return remoteConfig.c("all_mods_link");
    }

    public static int getAllButtonClicks() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("all_btn_clk"));
    }

    public static String getAdBanner() {
        ensureConfigLoaded();
        return remoteConfig.c("ad_b");
    }

    public static String getAdNative() {
        ensureConfigLoaded();
        return remoteConfig.c("ad_n");
    }

    public static String getAdNativeBeforeFlag() {
        ensureConfigLoaded();
        return remoteConfig.c("ad_n_bf");
    }

    public static String getAdRewarded() {
        ensureConfigLoaded();
        return remoteConfig.c("ad_r");
    }

    public static String getAdStartInterstitial() {
        ensureConfigLoaded();
        return remoteConfig.c("ad_start_int");
    }

    public static String getAdsDialogTitle() {
        ensureConfigLoaded();
        return remoteConfig.c("ads_dialog_title");
    }

    public static void ensureConfigLoaded() {
        if (remoteConfig == null) {
            remoteConfig = c.g.d.g0.k_2.b();
        }
    }

    public static String getCoinApiUrl() {
        ensureConfigLoaded();
        return remoteConfig.c("get_coin_api");
    }


    public static int getAppUpdateVersion() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("app_update"));
    }

    public static String getImageLoadUrl() {
        ensureConfigLoaded();
        return remoteConfig.c("imageload_url");
    }

    public static int getInterstitialBannerLimit() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("int_bnr_limit_onoff"));
    }

    public static String getPremiumModesJson() {
        ensureConfigLoaded();
        return remoteConfig.c("premium_modes_json");
    }

    public static String getPrivacyPolicy() {
        ensureConfigLoaded();
        return remoteConfig.c("privacy_policy");
    }

    public static String getPurchaseSkuJson() {
        ensureConfigLoaded();
        return remoteConfig.c("purchase_activity_sku_json");
    }

    public static String getRemoveAdsButtonVisibility() {
        ensureConfigLoaded();
        return remoteConfig.c("remove_ads_button_hide_show");
    }

    public static int getRewardMethod() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("reward_methode"));
    }

    public static int getTimerBackClickCount() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("timer_show_onbackclick_count"));
    }

    public static int getSearchDataVisibility() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("search_data_showhide"));
    }

    public static int getSplashPopularTagPosition() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("splash_purchase_popular_tag_position_to_show"));
    }
    public static String getSplashPopularTagText() {
        ensureConfigLoaded();
        return remoteConfig.c("splash_purchase_popular_tag_position_to_txt");
    }

    public static int getSplashSelectPackCardPosition() {
        ensureConfigLoaded();
        return Integer.parseInt(remoteConfig.c("splash_purchase_select_pack_card_position"));
    }

    public static String getApiUrl(String key) {
        ensureConfigLoaded();
        if (key == null || key.equals("")) key = "srv1_api";
        return remoteConfig.c(key);
    }

    public static String getTermsOfUseLink() {
        ensureConfigLoaded();
        return remoteConfig.c("terms_use_link");
    }

}

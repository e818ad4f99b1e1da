/*
 * Gates, loads and shows the app's interstitial, banner and native ads, and also builds Retrofit
 * clients and checks purchase signatures. Each ad entry point first skips the ad for a purchased
 * user or when its daily counter is over the remote-config limit. Otherwise it bumps that counter
 * and loads the primary unit named in RemoteConfig, and a first failure triggers one retry with
 * the unit whose key ends in _bf. The interstitial load callbacks store the ad in the static slot,
 * close the loading dialog and show the ad with a full-screen callback that holds the caller's
 * listener.
 */
package app.ads.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.ads.listeners.BannerAdLoadedAnalytics;
import app.ads.listeners.BfInterstitialLoadListener;
import app.ads.listeners.BfInterstitialRetryLoadListener;
import app.ads.listeners.BfNativeAdFailTrackingListener;
import app.ads.listeners.InterstitialFullScreenCallback;
import app.ads.listeners.InterstitialFullScreenListener;
import app.ads.listeners.NativeAdLoadedListener;
import app.callback.ActionCallback;
import app.common.helper.LoadingDialog;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one ad helper: interstitial, banner and native loads with the daily request limits
 * (prefs InterstitialCount / BannerCount / NativeCount, reset in BlankActivity), the Retrofit
 * clients and the purchase signature check. A purchased user gets no ad.
 */
public class AdHelper {
   // The one interstitial slot; AppOpenManager shows no app-open ad while it is held.
   public static InterstitialAd interstitialAd;

   // True when the daily limit of prefName is switched on (int_bnr_limit_onoff) and used up.
   static boolean overLimit(Activity activity, String prefName, String limitKey) {
      // The remote values must be present before the switch and the limit are read below.
      RemoteConfig.ensureConfigLoaded();
      // The limit is parsed only when the switch is 1, so a non-numeric limit matters only then.
      // The test is strictly greater, so a limit of 5 allows counts 0 to 5 and six loads per day
      // before the count of 6 blocks.
      return RemoteConfig.getInterstitialBannerLimit() == 1
            && CoinPrefs.getIntPref(activity, prefName) > Integer.parseInt(RemoteConfig.remoteConfig.getString(limitKey));
   }

   /**
    * Shows a loading dialog and an interstitial: type 0 = ad_i, 1 = start interstitial ad_start_int,
    * each retried once with its _bf unit. Closed -> onDismiss; no ad (purchased, limit, failure) -> onAccept.
    */
   public static void showInterstitial(Activity activity, AppUtils.DismissListener listener, int type) {
      // These checks come before the increment, so a skipped ad never uses up the daily count, and
      // the caller goes on at once through onAccept.
      if (CoinPrefs.isPurchased(activity) || activity.isFinishing() || overLimit(activity, "InterstitialCount", "int_request_limit")) {
         listener.onAccept();
         return;
      }
      // The count goes up before the load, so a load that fails still counts toward the limit.
      CoinPrefs.incrementIntPref(activity, "InterstitialCount");
      LoadingDialog dialog = new LoadingDialog(activity);
      dialog.setStyle(1);
      dialog.setTitle("Please wait");
      dialog.setMessage("Ads loading..");
      // The user cannot close the dialog while the load runs; the load callbacks are what end it.
      dialog.setCancelable(false);
      dialog.maxProgress = 2;
      dialog.setDimAmount(0.5F);
      dialog.show();
      RemoteConfig.ensureConfigLoaded();
      AdRequest request = new AdRequest.Builder().build();
      // Only type 1 selects the start unit; every other value falls through to ad_i.
      if (type == 1) {
         InterstitialAd.load(activity, RemoteConfig.remoteConfig.getString("ad_start_int"), request, new InterstitialRetryCallback(dialog, listener, activity));
      } else {
         InterstitialAd.load(activity, RemoteConfig.remoteConfig.getString("ad_i"), request, new InterstitialCallback(dialog, listener, activity));
      }
   }

   /** Asks before leaving a screen while a download runs; "Leave" -> callback.perform(). */
   public static void showLeaveDialog(Activity activity, ActionCallback callback) {
      // A null listener on "Stay" just closes the dialog without calling the callback.
      new AlertDialog.Builder(activity)
            .setTitle("Download in progress")
            .setMessage("The download is still running. Leave anyway?")
            .setPositiveButton("Leave", (d, which) -> callback.perform())
            .setNegativeButton("Stay", null)
            .show();
   }

   /** Banner into adView (unit ad_b, retried once with ad_b_bf); adView1 (the outer box) is hidden when no ad. */
   public static void loadBannerAds(Activity activity, RelativeLayout adView, RelativeLayout adView1) {
      // The outer box is hidden at once, so no empty banner space is left on screen.
      if (CoinPrefs.isPurchased(activity) || overLimit(activity, "BannerCount", "banner_request_limit")) {
         adView1.setVisibility(View.GONE);
         return;
      }
      CoinPrefs.incrementIntPref(activity, "BannerCount");
      RemoteConfig.ensureConfigLoaded();
      // newBanner puts this view into adView, and the retry below puts its own view there in place
      // of it.
      AdView banner = newBanner(activity, adView, RemoteConfig.remoteConfig.getString("ad_b"));
      banner.setAdListener(new AdListener() {
         @Override
         public void onAdLoaded() {
            new BannerAdLoadedAnalytics(activity).onAdLoaded();
         }

         @Override
         public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.v("bannerError101", "" + loadAdError);
            AdView retry = newBanner(activity, adView, RemoteConfig.remoteConfig.getString("ad_b_bf"));
            retry.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                  new BannerAdLoadedAnalytics(activity).onAdLoaded();
               }

               @Override
               public void onAdFailedToLoad(LoadAdError loadAdError) {
                  adView1.setVisibility(View.GONE);
               }
            });
            retry.loadAd(new AdRequest.Builder().build());
         }
      });
      // The box is shown before the load ends and is hidden again only if the retry also fails.
      adView1.setVisibility(View.VISIBLE);
      banner.loadAd(new AdRequest.Builder().build());
   }

   static AdView newBanner(Activity activity, RelativeLayout adView, String unitId) {
      AdView banner = new AdView(activity);
      // A config value of exactly "1" picks SMART_BANNER; any other value, including empty, picks
      // BANNER.
      banner.setAdSize(RemoteConfig.remoteConfig.getString("smart_banner_hide_show").equals("1") ? AdSize.SMART_BANNER : AdSize.BANNER);
      banner.setAdUnitId(unitId);
      // Clearing first keeps one banner in the container, so the retry banner replaces the one
      // that failed.
      adView.removeAllViews();
      adView.addView(banner);
      return banner;
   }

   /** Native ad into the template (unit ad_n, retried once with ad_n_bf); hidden when no ad. */
   public static void loadNativeAd(Activity activity, TemplateView templateView) {
      // The template stays hidden here; NativeAdLoadedListener makes it visible only once an ad
      // arrives.
      if (CoinPrefs.isPurchased(activity) || overLimit(activity, "NativeCount", "native_request_limit")) {
         templateView.setVisibility(View.GONE);
         return;
      }
      CoinPrefs.incrementIntPref(activity, "NativeCount");
      RemoteConfig.ensureConfigLoaded();
      // Both loaders put their ad into the same template through their own NativeAdLoadedListener.
      new AdLoader.Builder(activity, RemoteConfig.remoteConfig.getString("ad_n"))
            .forNativeAd(new NativeAdLoadedListener(activity, templateView))
            .withAdListener(new AdListener() {
               @Override
               public void onAdFailedToLoad(LoadAdError loadAdError) {
                  new AdLoader.Builder(activity, RemoteConfig.remoteConfig.getString("ad_n_bf"))
                        .forNativeAd(new NativeAdLoadedListener(activity, templateView))
                        .withAdListener(new BfNativeAdFailTrackingListener(activity, templateView))
                        .build().loadAd(new AdRequest.Builder().build());
               }
            })
            .build().loadAd(new AdRequest.Builder().build());
   }

   /** Retrofit client on the base URL held by the remote-config key (srv1_api when empty); replies on the main thread. */
   public static Retrofit getClient(String key) {
      // A new Retrofit instance is built on each call. The callback executor posts onto the main
      // looper, so enqueued replies can touch views directly. Retrofit rejects a base URL whose
      // path does not end in "/".
      return new Retrofit.Builder().baseUrl(RemoteConfig.getApiUrl(key)).callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
            .addConverterFactory(GsonConverterFactory.create()).build();
   }

   // The ModApi client: the all_mods_link server.
   public static Retrofit getClient() {
      return getClient("all_mods_link");
   }

   /** Play Billing sample check of a purchase's signature (SHA1withRSA on the base64 X.509 key). */
   public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
      // Any empty input gives false with a warning, before any key parsing.
      if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
         Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
         return false;
      }
      PublicKey key;
      try {
         // Bad base64 or a key that is not X.509 RSA ends up in the catch below.
         byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
         key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
      } catch (Exception e) {
         // Key problems are the only case reported by exception; every signature problem returns
         // false.
         throw new IOException("Invalid key specification: " + e);
      }
      try {
         Signature sig = Signature.getInstance("SHA1withRSA");
         sig.initVerify(key);
         // getBytes uses the platform default charset, which must match the bytes that were
         // signed.
         sig.update(signedData.getBytes());
         // A signature that is not valid base64 throws here and is caught as a false result.
         return sig.verify(Base64.decode(signature, Base64.DEFAULT));
      } catch (Exception e) {
         Log.w("IABUtil/Security", "Signature verification failed: " + e);
         return false;
      }
   }

   // Load callback of the ad_i unit; a failure retries once with ad_i_bf.
   public static final class InterstitialCallback extends InterstitialAdLoadCallback {
      /**
       * Carried over so the full-screen callback and the retry listener close the same dialog and
       * report to the same caller.
       */
      public final LoadingDialog loadingDialog;
      public final AppUtils.DismissListener callback;
      public final Activity activity;

      InterstitialCallback(LoadingDialog loadingDialog, AppUtils.DismissListener callback, Activity activity) {
         this.loadingDialog = loadingDialog;
         this.callback = callback;
         this.activity = activity;
      }

      @Override
      public void onAdLoaded(InterstitialAd ad) {
         // The slot is filled before show, so it holds the ad while it is on screen.
         interstitialAd = ad;
         loadingDialog.dismiss();
         // The callback is set before show, so no full-screen event is missed.
         ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
         ad.show(activity);
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
         Log.i("MyActivity", "intError " + loadAdError.getMessage());
         // The dialog stays open during the retry; the same dialog, listener and activity pass to
         // the _bf listener.
         InterstitialAd.load(activity, RemoteConfig.remoteConfig.getString("ad_i_bf"), new AdRequest.Builder().build(),
               new BfInterstitialLoadListener(loadingDialog, callback, activity));
      }
   }

   // Load callback of the ad_start_int unit; a failure retries once with ad_start_int_bf.
   public static final class InterstitialRetryCallback extends InterstitialAdLoadCallback {
      public final LoadingDialog loadingDialog;
      public final AppUtils.DismissListener callback;
      public final Activity activity;

      InterstitialRetryCallback(LoadingDialog loadingDialog, AppUtils.DismissListener callback, Activity activity) {
         this.loadingDialog = loadingDialog;
         this.callback = callback;
         this.activity = activity;
      }

      @Override
      public void onAdLoaded(InterstitialAd ad) {
         // Same flow as InterstitialCallback, but the full-screen events go to
         // InterstitialFullScreenListener.
         interstitialAd = ad;
         loadingDialog.dismiss();
         ad.setFullScreenContentCallback(new InterstitialFullScreenListener(this));
         ad.show(activity);
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
         Log.i("MyActivity", "intError " + loadAdError.getMessage());
         // The retry uses the start unit's own _bf key, not ad_i_bf.
         InterstitialAd.load(activity, RemoteConfig.remoteConfig.getString("ad_start_int_bf"), new AdRequest.Builder().build(),
               new BfInterstitialRetryLoadListener(loadingDialog, callback, activity));
      }
   }
}

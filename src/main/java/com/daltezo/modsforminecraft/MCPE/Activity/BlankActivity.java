/*
 * Splash screen that resets daily ad counters, checks the network and then either starts
 * MainActivity or, for users without a purchase, loads the purchase keys from remote config and
 * connects to Play Billing. onCreate does the date reset and reads the "Noti_coin" extra. Each
 * onResume runs checkNetwork, whose background task is handed a main-thread handler, and proceed
 * makes the routing decision at most once per instance. The static splashState and isLoading
 * fields are shared with AppOpenManager, which loads app-open ads only when they allow it.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.WaitForReadyTask;
import app.ui.listeners.RetryDialogClickListener;
import app.ui.listeners.BlankBillingListener;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.daltezo.modsforminecraft.Ads.AppOpenManager;
import com.daltezo.modsforminecraft.MCPE.Models.SubscriptionModel;
import com.daltezo.modsforminecraft.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlankActivity extends AppCompatActivity implements PurchasesUpdatedListener {
  public AppOpenAd appOpenAd = null;

  public boolean isFirstLaunch=true;
  /**
   * AppOpenManager requests an app-open ad only while this equals 1; it starts at 0.
   */
  public  static int splashState=0;
  /**
   * Shared with AppOpenManager, which loads nothing while this is true.
   */
  public static boolean isLoading=false;
  public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;

  /**
   * Filled in proceed with one "purchase_key" per remote-config entry, kept in the order of the
   * array.
   */
  public List<String> purchaseKeys= new ArrayList<>();

  public List<SubscriptionModel> subscriptions= new ArrayList<>();

  public Activity activity;
  /**
   * Coin count from the "Noti_coin" extra, forwarded unchanged to MainActivity; it is 0 when the
   * extra is missing.
   */
  public int notiCoin=0;

  public BillingClient billingClient;
  public FirebaseAnalytics firebaseAnalytics;
  public Bundle analyticsBundle;

  public FirebaseRemoteConfig remoteConfig;
  public FirebaseRemoteConfigSettings configSettings;


  /**
   * When the acknowledgement succeeds, the purchase flag is stored and the activity is recreated.
   * The new instance starts with isFirstLaunch true, so proceed runs its check again with the flag
   * now set. Any other response code leaves everything unchanged.
   */
  public AcknowledgePurchaseResponseListener billingListener =new AcknowledgePurchaseResponseListener() {
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
      if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK)
      {
        CoinPrefs.setPurchased(activity,true);
        activity.recreate();
      }

    }
  };

  /**
   * Required by setListener in proceed, but purchase updates delivered here are ignored.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

  }

  /**
   * With no active network, a dialog that cannot be cancelled waits for retry. Otherwise
   * WaitForReadyTask runs on a new single-thread executor with a main-looper handler. onResume
   * calls this every time, so each resume creates another executor, shut down after its task.
   */
  public void checkNetwork(){
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    if (activeNetworkInfo == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setCancelable(false);
      String name = getResources().getString(R.string.app_name);
      builder.setTitle(name)
              .setMessage("Please Check your internet connection...")
              .setPositiveButton("retry", new RetryDialogClickListener(this))
              .create().show();
    } else {

      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Handler handler = new Handler(Looper.getMainLooper());


      executorService.execute(new WaitForReadyTask(this,handler));
      executorService.shutdown();
    }
  }

  @SuppressLint("WrongConstant")
  public final void proceed(){

    // The body runs only on this instance's first call, and only while AppOpenManager.showCount is
    // 0. Later onResume calls therefore cannot start MainActivity twice, and a nonzero showCount
    // makes the call do nothing.
    if (AppOpenManager.showCount==0 && isFirstLaunch) {
      isFirstLaunch=false;
      if (!CoinPrefs.isPurchased(this)) {
        RemoteConfig.ensureConfigLoaded();
        // parseInt sits outside the try, so a non-numeric value throws NumberFormatException
        // instead of taking the MainActivity fallback below. Only the value 1 leads to the
        // purchase flow.
        if (Integer.parseInt(RemoteConfig.remoteConfig.getString("splash_purchase_hide_show"))==1){
        try {
          RemoteConfig.ensureConfigLoaded();
          String purchaseSkuJSON= RemoteConfig.remoteConfig.getString("splash_purchase_sku_json");

          // Expected shape, for example
          // {"premium_data":"[{\"purchase_key\":\"k1\"},{\"purchase_key\":\"k2\"}]"}, which yields
          // the keys k1 and k2.
          JSONObject jsonObject = new JSONObject(purchaseSkuJSON);
          String premiumData = jsonObject.getString("premium_data");
          JSONArray clipdataArray = new JSONArray(premiumData);
          for(int i = 0; i < clipdataArray.length(); i++) {

            JSONObject object = clipdataArray.getJSONObject(i);
            String purchase_key = object.getString("purchase_key");
            purchaseKeys.add(purchase_key);

          }
        } catch (JSONException e) {
          Log.v("test101",""+e);
          // On bad JSON this starts MainActivity and finishes.
          Intent intent = new Intent(this, MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          intent.putExtra("Noti_coin",notiCoin);
          startActivity(intent);
          finish();
          e.printStackTrace();
          return;
        }
        // This local client is separate from the billingClient field. BlankBillingListener
        // receives this client and the activity.
        BillingClient billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BlankBillingListener(this,billingClient));
        // The splash stays open here; MainActivity is not started on this path.
        return;
      }
      }
      // Reached when the user has purchased or the flag is not 1. The flags clear the task, so
      // Back from MainActivity does not come back to the splash.
      Intent intent = new Intent(this, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("Noti_coin",notiCoin);
      startActivity(intent);
      finish();
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window=getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(getResources().getColor(R.color.white));
    setContentView(R.layout.activity_splash);
    activity=this;
    // The format uses the default locale, so month names, and therefore the stored string, depend
    // on the device language.
    DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    Calendar calendar = Calendar.getInstance();
    Date dateToday = calendar.getTime();
    final String date = df.format(dateToday);
    notiCoin =this.getIntent().getIntExtra("Noti_coin",0);
    // Only a nonzero notification coin value is passed to CoinPrefs.fetchCoins.
    if(notiCoin!=0){
      CoinPrefs.fetchCoins(this,notiCoin);
    }

    // Today is compared to the stored "dd-MMM-yyyy" string by plain equality. Any difference,
    // including a change of default locale that renames the month, resets BannerCount,
    // InterstitialCount, NativeCount and reward_count (PremiumActivity's daily watch-ad count) to 0.
    final String savedDate=getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).getString("dailyDate","");
    if(!savedDate.equals(date)){
      DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
      Calendar cal = Calendar.getInstance();
      Date datedate = cal.getTime();
      String currentDate = dateFormat.format(datedate);
      // Each key is written with its own apply call, one after another.
      getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit().putString("dailyDate",currentDate).apply();
      getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit().putInt("BannerCount",0).apply();
      getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit().putInt("InterstitialCount",0).apply();
      getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit().putInt("NativeCount",0).apply();
      getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit().putInt("reward_count",0).apply();
    }

    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    analyticsBundle = new Bundle();
    analyticsBundle.putString("BlankActivity", "Spalsh_IN");
    firebaseAnalytics.logEvent("Spalsh_IN",analyticsBundle);
  }


  @Override
  public void onResume() {
    super.onResume();
    Log.v("dsfsdf", "2");
    checkNetwork();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
  @Override
  public void onStart() {
    super.onStart();
  }

}

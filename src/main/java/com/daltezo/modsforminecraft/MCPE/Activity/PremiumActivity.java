/*
 * Sells premium items and coin packs through Google Play Billing, and gives coin rewards for
 * watching rewarded ads. onCreate parses the remote-config purchase JSON into PremiumModel rows, a
 * map from each purchase key to its type and coin count, and key lists split into subscription and
 * in-app keys. It then posts the device id to the coin API and starts a BillingClient, whose
 * connection is handled by PremiumBillingListener. It also builds the
 * PurchaseAdapter.PurchaseCallback that runs for buy and watch-ad taps. Billing results arrive in
 * onPurchasesUpdated, which passes each purchase to handlePurchase; the connection is ended in
 * onStop.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.mods.adapters.PurchaseAdapter;
import app.ui.listeners.CoinResponseListener;
import app.ui.listeners.PremiumBackListener;
import app.ui.listeners.PremiumBillingListener;
import app.ui.listeners.PremiumErrorListener;
import app.ui.listeners.PremiumPurchaseListener;
import app.ui.listeners.PurchaseConsumeListener;
import app.ui.listeners.RewardAdLoadCallback;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetTextI18n"})
public class PremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public int selectedIndex = 0;
    public TextView scoreText, waitText;
    public ImageView scoreImage;
    public int rewardCount;
    // Number of config entries whose type contains "collect"; handlePurchase zeroes it after
    // removing those rows.
    public int collectCount = 0;
    public PurchaseAdapter.PurchaseCallback callback;

    // Static, so the two-second tap guard is shared by buy and watch-ad taps and by every instance
    // of this screen in the process.
    public static long lastClickTime = 0;

    public BillingClient billingClient;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView purchaseList;
    public PurchaseAdapter adapter;

    // Maps each purchase key to its coin_cnt value parsed as an int.
    public HashMap<String, Integer> coinCounts = new HashMap<>();
    // Maps each purchase key to its type exactly as written in the config; handlePurchase compares
    // it with "inapp".
    public HashMap<String, String> purchaseTypes = new HashMap<>();
    public List<String> allKeys = new ArrayList<>();
    public List<String> subscriptionKeys = new ArrayList<>();
    public List<String> inAppKeys = new ArrayList<>();

    public List<SkuDetails> skuDetails;
    public List<SkuDetails> skuList = new ArrayList<>();

    public ArrayList<PremiumModel> models = new ArrayList<>();


    @SuppressLint({"SetTextI18n", "CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));

        // An empty config string closes the screen; the return stops the rest of onCreate, because
        // finish alone does not.
        if (RemoteConfig.getPurchaseSkuJson().equals("")) {
            Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        JSONObject obj = null;
        try {
            String json = RemoteConfig.getPurchaseSkuJson();
            obj = new JSONObject(json);
            JSONArray dataObj = obj.getJSONArray("premium_data");

            for (int i = 0; i < dataObj.length(); i++) {
                JSONObject jsonObject = dataObj.getJSONObject(i);
                // The type match ignores case, so "Collect" and "COLLECT_COINS" both count.
                if (jsonObject.getString("type").toLowerCase().contains("collect")) {
                    collectCount += 1;
                }
                PremiumModel model = new PremiumModel(jsonObject.getString("title"), jsonObject.getString("imageUrl"), jsonObject.getString("description"), jsonObject.getString("type"), jsonObject.getString("purchase_key"), jsonObject.getString("coin_cnt"), false);
                models.add(model);

                purchaseTypes.put(jsonObject.getString("purchase_key"), jsonObject.getString("type"));
                coinCounts.put(jsonObject.getString("purchase_key"), Integer.parseInt(jsonObject.getString("coin_cnt")));
                allKeys.add(jsonObject.getString("purchase_key"));
                // A "subs" entry goes to subscriptionKeys only while nothing has been bought yet.
                // After a purchase it falls to the else branch and is listed as in-app only if its
                // type also contains "inapp"; a plain "subs" entry is then in neither list.
                if (!CoinPrefs.isPurchased(this) && jsonObject.getString("type").toLowerCase().contains("subs")) {
                    subscriptionKeys.add(jsonObject.getString("purchase_key"));
                } else if (jsonObject.getString("type").toLowerCase().contains("inapp")) {
                    inAppKeys.add(jsonObject.getString("purchase_key"));
                }


            }

        } catch (JSONException e) {
            Log.v("error101", e + "");
            Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
            finish();
            e.printStackTrace();
            return;
        }

        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        prefsEditor = prefs.edit();
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate = df.format(new Date());
        String lastStoredDated = prefs.getString("last_stored_date", "");
        // Number of rewarded ads already watched, compared with the remote limit in onWatchAd.
        rewardCount = prefs.getInt("reward_count", 0);

        scoreText = findViewById(R.id.txt_score);
        scoreImage = findViewById(R.id.img_score);
        waitText = findViewById(R.id.txt_score_please_wait);
        purchaseList = findViewById(R.id.purchase_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PremiumActivity.this, LinearLayoutManager.VERTICAL, false);
        purchaseList.setLayoutManager(mLayoutManager);
        purchaseList.setHasFixedSize(true);
        // The coin request is sent before the billing client exists; it does not depend on the
        // client.
        loadPremiumData();

        Context context = getApplicationContext();
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // setListener(this) sends purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new PremiumBillingListener(this));
        ImageView backImg = findViewById(R.id.img_back);
        callback = new PurchaseAdapter.PurchaseCallback() {
            @Override
            public void onPurchase(SkuDetails skuDetails) {
                // Taps less than 2000 ms apart are refused. For example, taps at 10.0 s and 11.5 s
                // are 1500 ms apart and the second only shows a toast, while a tap at 12.1 s goes
                // through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    Toast.makeText(PremiumActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(PremiumActivity.this, billingFlowParams);

                // The coin data is requested again right after the billing flow is launched.
                loadPremiumData();
            }

            @Override
            public void onWatchAd() {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    Toast.makeText(PremiumActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                rewardCount = prefs.getInt("reward_count", 0);
                RemoteConfig.ensureConfigLoaded();
                // The remote config is made sure to be loaded before reading the limit. The check
                // is strict: with a limit of 5, a count of 5 still loads an ad, and only 6 is
                // refused. A non-numeric "watch_ads_count" makes parseInt throw.
                if (rewardCount > Integer.parseInt(RemoteConfig.remoteConfig.getString("watch_ads_count"))) {
                    Toast.makeText(getApplicationContext(), "You've reached the maximum try. Please come back tomorrow.", Toast.LENGTH_LONG).show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The dialog is handed to RewardAdLoadCallback together with this activity.
                    ProgressDialog progressDialog = new ProgressDialog(PremiumActivity.this);
                    progressDialog.setTitle("Please wait");
                    progressDialog.setMessage("Ads Loading...");
                    progressDialog.show();
                    String adUnitId= RemoteConfig.getAdRewarded();
                    RewardedAd.load(PremiumActivity.this, adUnitId, adRequest,
                            new RewardAdLoadCallback(PremiumActivity.this,progressDialog));
                }

            }
        };

        backImg.setOnClickListener(new PremiumBackListener(this));
    }

    // Purchases in any state other than PURCHASED, such as pending, are ignored. The first SKU
    // must be a key from the config JSON, because purchaseTypes.get returns null for any other
    // key.
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        String key = purchase.getSkus().get(0);
        if (!purchaseTypes.get(key).equals("inapp")) {
            // Decrementing i after a removal makes the loop check the item that moved into slot i.
            // For example, with [subs, subs, inapp], both subs entries are removed and the inapp
            // entry stays.
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).getType().equals("subs")) {
                    skuList.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < models.size(); i++) {
                // "subs" entries and the watch-ad rows (a type containing "collect", as counted in
                // onCreate) are removed, and the collect count is zeroed below.
                if (models.get(i).getType().equals("subs") || models.get(i).getType().toLowerCase().contains("collect")) {
                    models.remove(i);
                    i--;
                }
            }

            collectCount = 0;
            // The adapter gets the trimmed lists and a zero offset, then redraws everything.
            adapter.skuDetails = skuList;
            adapter.premiumItems = models;
            adapter.offset = 0;
            adapter.notifyDataSetChanged();

            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // A subscription or other non-consumable purchase is acknowledged and not consumed, so
            // it stays owned.
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token)
                    .build();
            PremiumPurchaseListener acknowledgePurchaseResponseListener = new PremiumPurchaseListener(this);
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

        } else {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // In-app items are consumed, which lets the same item be bought again;
            // PurchaseConsumeListener gets the key so it can act on the result.
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            PurchaseConsumeListener listner = new PurchaseConsumeListener(this, key, purchase);
            billingClient.consumeAsync(params, listner);
        }
    }


    // Posts the device's ANDROID_ID as form field "d_ID" to the coin API URL from remote config.
    // CoinResponseListener gets the response and PremiumErrorListener gets failures. A new request
    // queue is created on each call.
    public void loadPremiumData() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                RemoteConfig.getCoinApiUrl(),
                new CoinResponseListener(this),
                new PremiumErrorListener(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Log.v("test1012",android_id);
                params.put("d_ID", android_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Cancelled or failed results, and an OK result with no purchase list, are ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                Log.v("Subscription sku", purchase.getSkus().get(0) + "-----------");
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onStop() {
        // The client is null when onCreate returned early on a config error, before it was built.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onStop();
    }

}

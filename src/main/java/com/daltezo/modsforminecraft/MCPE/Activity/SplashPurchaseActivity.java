/*
 * onCreate reads the extras and leaves for MainActivity when fewer than four plans arrive.
 * Otherwise it shows a non-cancelable wait dialog and fills the three cards from plans 1 to 3 and
 * the first-pack button from plan 0. It then applies the remote-config texts, image and popular
 * tag, wires the click listeners, preselects a card and only then connects billing through
 * SplashBillingListener. Purchase results come back to onPurchasesUpdated, and acknowledgments are
 * answered by BillingResponseListener.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.daltezo.modsforminecraft.MCPE.Models.SubscriptionModel;
import com.daltezo.modsforminecraft.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.core.AppUtils;
import app.core.RemoteConfig;
import app.ui.listeners.BillingResponseListener;
import app.ui.listeners.PrivacyPolicyClickListener;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.SplashBillingListener;
import app.ui.listeners.SplashCloseClickListener;
import app.ui.listeners.SplashOneMonthClick;
import app.ui.listeners.SplashOneYearClick;
import app.ui.listeners.SplashPurchaseClickListener;
import app.ui.listeners.TermsOfUseClickListener;
import app.ui.listeners.ThreeMonthPackClickListener;

/**
 * Splash subscription offer for users who have not bought. subscriptionList holds the plans sorted
 * by price: [0] first pack, [1] one month, [2] three months, [3] one year. Every way out ends in
 * MainActivity with the Noti_coin extra passed on.
 */
public class SplashPurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static int zero = 0;

    public List<SubscriptionModel> subscriptionList;
    /**
     * Null until the SKU query answers; launchBilling looks plans up in it by SKU string.
     */
    public List<SkuDetails> skuDetailsList;
    public String selectedSku;
    /**
     * Stays 0 when the launching intent has no Noti_coin extra.
     */
    public int notiCoin = 0;

    public BillingClient billingClient;
    /**
     * Set on every launchBilling call, even when no flow starts, so it holds the last callback
     * passed.
     */
    public AppUtils.SimpleCallback purchaseListener;
    public ProgressDialog progressDialog;

    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;
    public String analyticsTag = "Subscription Splash";

    public LinearLayout oneMonthLayout, threeMonthLayout, oneYearLayout;
    public TextView oneMonthLimitText, oneMonthPriceText, oneMonthDescriptionText;
    public TextView threeMonthLimitText, threeMonthPriceText, threeMonthDescriptionText;
    public TextView oneYearLimitText, oneYearPriceText, oneYearDescriptionText;

    /**
     * getSerializableExtra returns a plain Serializable, and the cast at the subscriptionList line
     * assumes a List of SubscriptionModel, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_purchase);
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        notiCoin = getIntent().getIntExtra("Noti_coin", 0);
        subscriptionList = (List<SubscriptionModel>) getIntent().getSerializableExtra("subscriptionList");
        // The listeners read the four plans by index.
        if (subscriptionList == null || subscriptionList.size() < 4) {
            // openMain finishes this activity, and the return skips all view and billing setup.
            // progressDialog and billingClient stay null on this path.
            openMain();
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled by the user, so the screen waits here until something
        // dismisses it.
        progressDialog.show();

        ImageView closeImg = findViewById(R.id.img_close);
        oneMonthLayout = findViewById(R.id.layout_one_month);
        threeMonthLayout = findViewById(R.id.layout_three_month);
        oneYearLayout = findViewById(R.id.layout_one_year);
        oneMonthLimitText = findViewById(R.id.txt_one_month_limit);
        oneMonthPriceText = findViewById(R.id.txt_one_month_price);
        oneMonthDescriptionText = findViewById(R.id.txt_one_month_description);
        threeMonthLimitText = findViewById(R.id.txt_three_month_limit);
        threeMonthPriceText = findViewById(R.id.txt_three_month_price);
        threeMonthDescriptionText = findViewById(R.id.txt_three_month_description);
        oneYearLimitText = findViewById(R.id.txt_one_year_limit);
        oneYearPriceText = findViewById(R.id.txt_one_year_price);
        oneYearDescriptionText = findViewById(R.id.txt_one_year_description);
        TextView firstPackButton = findViewById(R.id.btn_first_pack);
        TextView continueButton = findViewById(R.id.btn_continue);

        // Index 1 fills the one-month card, 2 the three-month card and 3 the one-year card. Plan 0
        // appears only on the first-pack button, as name, two spaces, then price, for example
        // "Pack  1.99".
        fillCard(subscriptionList.get(1), oneMonthLimitText, oneMonthPriceText, oneMonthDescriptionText);
        fillCard(subscriptionList.get(2), threeMonthLimitText, threeMonthPriceText, threeMonthDescriptionText);
        fillCard(subscriptionList.get(3), oneYearLimitText, oneYearPriceText, oneYearDescriptionText);
        firstPackButton.setText(subscriptionList.get(0).getName() + "  " + subscriptionList.get(0).getPrice());

        RemoteConfig.ensureConfigLoaded();
        ((TextView) findViewById(R.id.txt_go_premium)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_go_premium"));
        ((TextView) findViewById(R.id.txt_benefits_title)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_benefits_title"));
        ((TextView) findViewById(R.id.txt_benefits_des_0_1)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_benefits_des_0_1"));
        ((TextView) findViewById(R.id.txt_benefits_des_1_1)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_benefits_des_1_1"));
        ((TextView) findViewById(R.id.txt_benefits_des_1_2)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_benefits_des_1_2"));
        ((TextView) findViewById(R.id.txt_benefits_des_2_1)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_benefits_des_2_1"));
        ((TextView) findViewById(R.id.txt_des1)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_des1"));
        ((TextView) findViewById(R.id.txt_des2)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_des2"));
        ((TextView) findViewById(R.id.txt_des3)).setText(RemoteConfig.remoteConfig.getString("splash_purchase_des3"));
        continueButton.setText(RemoteConfig.remoteConfig.getString("splash_purchase_continue_button_txt"));
        String benefitsImg = RemoteConfig.remoteConfig.getString("splash_purchase_benefits_img");
        // An empty URL skips the Glide load, so the image keeps whatever the layout gives it.
        if (!benefitsImg.equals("")) {
            Glide.with(this).load(benefitsImg).into((ImageView) findViewById(R.id.img_benefits));
        }
        // The close image shows only when splash_purchase_skip_ads is exactly "1". Any other
        // value, empty included, hides it, yet the back key still leaves through onBackPressed.
        if (!RemoteConfig.remoteConfig.getString("splash_purchase_skip_ads").equals("1")) {
            closeImg.setVisibility(View.GONE);
        }

        // Card p shows the popular tag when p is the configured position.
        int[] tagIds = {R.id.txt_popular_tag_1, R.id.txt_popular_tag_2, R.id.txt_popular_tag_3};
        // A position outside 1 to 3, such as 0, hides all three tags; 2 shows the tag only on the
        // three-month card.
        int tagPosition = RemoteConfig.getSplashPopularTagPosition();
        for (int p = 1; p <= 3; p++) {
            TextView tag = findViewById(tagIds[p - 1]);
            if (p == tagPosition) {
                tag.setText(RemoteConfig.getSplashPopularTagText());
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.GONE);
            }
        }

        closeImg.setOnClickListener(new SplashCloseClickListener(this));
        oneMonthLayout.setOnClickListener(new SplashOneMonthClick(this));
        threeMonthLayout.setOnClickListener(new ThreeMonthPackClickListener(this));
        oneYearLayout.setOnClickListener(new SplashOneYearClick(this));
        continueButton.setOnClickListener(new SplashPurchaseClickListener(this));
        firstPackButton.setOnClickListener(new PurchaseClickListener(this));
        findViewById(R.id.txt_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.txt_terms_of_use).setOnClickListener(new TermsOfUseClickListener(this));

        // performClick runs the card's listener at once, which is why the listeners are set first.
        // A value of 2 selects three months, 3 selects one year, and anything else, 0 and 1
        // included, selects one month. billingClient is still null when this click runs.
        int selectPosition = RemoteConfig.getSplashSelectPackCardPosition();
        if (selectPosition == 2) {
            threeMonthLayout.performClick();
        } else if (selectPosition == 3) {
            oneYearLayout.performClick();
        } else {
            oneMonthLayout.performClick();
        }

        // This activity is its own PurchasesUpdatedListener, so every purchase result lands in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new SplashBillingListener(this));
    }

    /**
     * Copies a plan's name, price and description into a card's three texts; the limit text gets
     * the plan name.
     */
    private void fillCard(SubscriptionModel model, TextView limitText, TextView priceText, TextView descriptionText) {
        limitText.setText(model.getName());
        priceText.setText(model.getPrice());
        descriptionText.setText(model.getDescription());
    }

    /**
     * REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one, and
     * finish removes this screen from the back stack.
     */
    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("Noti_coin", notiCoin);
        startActivity(intent);
        finish();
    }

    /** Launches the flow for sku; does nothing until the SKU details have arrived. */
    public void launchBilling(Activity activity, AppUtils.SimpleCallback callback, String sku) {
        purchaseListener = callback;
        if (skuDetailsList == null || sku == null) {
            return;
        }
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(sku)) {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                billingClient.launchBillingFlow(activity, params);
                return;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only purchases in the PURCHASED state that are not yet acknowledged get acknowledged,
        // each with its own BillingResponseListener. Pending ones are left alone.
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(params, new BillingResponseListener(this));
                }
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item is passed straight to the acknowledgment handler with this
            // result, as if an acknowledgment had answered. Other codes, such as a user cancel, do
            // nothing and the offer stays open.
            new BillingResponseListener(this).onAcknowledgePurchaseResponse(billingResult);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close image even when that image is hidden; the view passed is
        // null.
        new SplashCloseClickListener(this).onClick(null);
    }
}

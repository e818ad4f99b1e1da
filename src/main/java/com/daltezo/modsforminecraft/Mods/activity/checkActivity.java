/*
 * Check screen showing the item name and a CircularProgressButton in indeterminate mode. It hands
 * the next step to a CheckActivityClickListener. openCallFragment logs the check event, forwards
 * the name, addon, price and ad-flag map to call_fragment, and finishes. A remove-ads layout is
 * shown only for the "CheckActivity" flag when nothing is purchased, and banner ads reload on
 * resume.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;
import app.ui.callbacks.CheckActivityClickListener;
import app.ui.callbacks.CheckActivityBackClickListener;
import app.ui.callbacks.CheckOpenAppClickListener;
import app.core.CoinPrefs;

import com.dd.CircularProgressButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.HashMap;
import java.util.Objects;

public class checkActivity extends AppCompatActivity {

    public TextView nameText;
    public ImageView backButton;
    public CircularProgressButton progressButton;

    public boolean checkEnabled = true;
    public String price;
    public Addons addons;
    public HashMap<String, String> removeAdsFlags = new HashMap<>();
    public RelativeLayout removeAdsLayout;
    public FirebaseAnalytics analytics;
    public Bundle bundle;
    /**
     * Hands the press to the back-pressed dispatcher, as the default back handling does.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }
    /**
     * Uses the analytics and bundle fields set in onCreate, so it must run after onCreate. finish
     * removes this screen, so back from the guide skips it.
     */
    public void openCallFragment(String name) {
                Intent intent = new Intent(checkActivity.this, call_fragment.class);
                bundle.putString("check_buttonclick", "check_buttonclick");
                analytics.logEvent("check_buttonclick", bundle);
                intent.putExtra("name", name);
                intent.putExtra("data", addons);
                intent.putExtra("price", price);
                intent.putExtra("remove_ads_button_hide_show",removeAdsFlags);
                startActivity(intent);
                finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chack);
        // Let the window draw the status bar background in the chosen color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        analytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("checkactivity_in", "checkactivity_in");
        analytics.logEvent("checkactivity_in", bundle);
        nameText = findViewById(R.id.name);
        RelativeLayout checkLayout = findViewById(R.id.check);
        backButton = findViewById(R.id.back);
        getIntent().getStringExtra("str3");
        price = getIntent().getStringExtra("price");
        progressButton = findViewById(R.id.circularProgressButton);
        // Unchecked cast; the map must be present because the visibility line after it calls get
        // with no null check.
        removeAdsFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(R.id.remove_ads_check);
        removeAdsLayout.setVisibility(CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("CheckActivity"), "true") ? View.GONE : View.VISIBLE);
        removeAdsLayout.setOnClickListener(new CheckOpenAppClickListener(this));

        backButton.setOnClickListener(new CheckActivityBackClickListener(this));

        String name = getIntent().getStringExtra("name");
        // The addon and price are not used here and only pass through to call_fragment.
        addons = (Addons) getIntent().getSerializableExtra("data");
        nameText.setText(name);

        progressButton.setIndeterminateProgressMode(true); // turn on indeterminate progress

        progressButton.setOnClickListener(new CheckActivityClickListener(this,name));


    }
    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so that a purchase made on another screen hides the layout
        // when the user comes back.
        if (removeAdsLayout != null && removeAdsFlags != null) {
            removeAdsLayout.setVisibility(CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("CheckActivity"), "true") ? View.GONE : View.VISIBLE);
        }
        if (findViewById(R.id.adView) != null && findViewById(R.id.adView1) != null) {
            AdHelper.loadBannerAds(this, (RelativeLayout) findViewById(R.id.adView), (RelativeLayout) findViewById(R.id.adView1));
        }
    }
}

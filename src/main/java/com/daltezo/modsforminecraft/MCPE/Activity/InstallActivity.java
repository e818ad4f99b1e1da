/*
 * Confirmation screen for installing one add-on file. It reads the title, type, path and
 * remove-ads settings from the intent, shows a remove-ads banner when the settings ask for it and
 * the user has not purchased, and attaches click listeners that act on this activity.
 * openRunActivity forwards the same data to RunActivity and closes this screen, and onResume
 * re-checks the banner and loads banner ads.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;
import app.ui.listeners.InstallBackClick;
import app.ui.listeners.InstallDelayedClick;
import app.ui.listeners.InstallClickListener;
import app.core.CoinPrefs;

import com.dd.CircularProgressButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.HashMap;
import java.util.Objects;

public class InstallActivity extends AppCompatActivity {
    public TextView titleText;
    public ImageView backButton;
    public ProgressBar progressBar;
    public CircularProgressButton installButton;
    public RelativeLayout removeAdsLayout;
    /**
     * The empty map is replaced in onCreate by the "remove_ads_button_hide_show" extra, which must
     * be present for the check that follows.
     */
    public HashMap<String, String> removeAdsSettings = new HashMap<>();
    public  boolean isReady = true;
    public  String addonType;
    public String filePath;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;

    /**
     * Passes the file name together with the type, path and settings received by this screen, then
     * finishes so Back skips this screen.
     */
    public void openRunActivity(String fileName) {
        Intent intent = new Intent(InstallActivity.this, RunActivity.class);
        intent.putExtra("name",fileName);
        intent.putExtra("type",addonType);
        intent.putExtra("path",filePath);
        Log.d("pathinstall",filePath);
        intent.putExtra("remove_ads_button_hide_show", removeAdsSettings);
        startActivity(intent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("InstallActivity__srv_in", "InstallActivity__srv_in");
        firebaseAnalytics.logEvent("InstallActivity__srv_in",bundle);

        setContentView(R.layout.activity_install);
        String title = getIntent().getStringExtra("str3");
        addonType = getIntent().getStringExtra("type");
        filePath = getIntent().getStringExtra("path");
        Addons item = (Addons) getIntent().getSerializableExtra("data");

        removeAdsSettings = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(R.id.remove_ads_install);
        // Shown only for users without a purchase when the "InstallActivity" entry is exactly
        // "true"; a missing key gives null, which compares false.
        if (!CoinPrefs.isPurchased(this) && Objects.equals(removeAdsSettings.get("InstallActivity"), "true")) {
            removeAdsLayout.setVisibility(View.VISIBLE);
        } else removeAdsLayout.setVisibility(View.GONE);
        // The listener is attached even when the layout is hidden, so it becomes active once
        // onResume shows it.
        removeAdsLayout.setOnClickListener(new InstallClickListener(this));
        titleText=findViewById(R.id.name);
        RelativeLayout permission = findViewById(R.id.INSTALL);
        progressBar=findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        backButton=findViewById(R.id.back);
        installButton= findViewById(R.id.circularProgressButton);
        backButton.setOnClickListener(new InstallBackClick(this));
        String fileName = getIntent().getStringExtra("name");

        titleText.setText(fileName);
        // The install button gets the file name shown in the title.
        installButton.setOnClickListener(new InstallDelayedClick(this,fileName));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every return, so a purchase made elsewhere hides the banner; the null
        // checks guard against an onCreate that did not finish.
        if (removeAdsLayout != null && removeAdsSettings != null) {
            if (!CoinPrefs.isPurchased(this) && Objects.equals(removeAdsSettings.get("InstallActivity"), "true")) {
                removeAdsLayout.setVisibility(View.VISIBLE);
            } else removeAdsLayout.setVisibility(View.GONE);
        }
        // Banner ads load only when the layout has both ad containers.
        if(findViewById(R.id.adView)!=null&&findViewById(R.id.adView1)!=null){
            AdHelper.loadBannerAds(this, findViewById(R.id.adView), findViewById(R.id.adView1));
        }
    }
}

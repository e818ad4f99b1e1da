/*
 * Shows an install screen for an item named by the launching intent, logs an entry analytics
 * event, and shows a remove-ads panel based on a purchase flag and a string map passed in the
 * intent. The install button's listener gets this activity and the "name" and "str" extras. The
 * button's progress decides whether back navigation is allowed. startRunActivity passes the name,
 * two strings and the same ad-flag map to RunActivity and closes this screen. onResume checks the
 * panel's visibility again and loads banner ads when both ad containers exist.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;
import app.core.CoinPrefs;
import app.ui.callbacks.InstallBackClickListener;
import app.ui.callbacks.InstallOpenAppClickListener;
import app.ui.callbacks.InstallStartClickListener;

import com.dd.CircularProgressButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.R;

import java.util.HashMap;
import java.util.Objects;

public class InstallActivity extends AppCompatActivity {
    // View references
    public TextView nameText ;
    public ImageView backButton ;
    public ProgressBar progressBar ;
    public CircularProgressButton installButton ;
    public RelativeLayout removeAdsLayout ;
    // Logic states
    public boolean enabled = true ;
    /**
     * This default map is replaced in onCreate by the intent extra, which is read without a null
     * check, so the launching intent must carry it.
     */
    public HashMap<String, String> adFlags = new HashMap<>();
    // String references from intent
    public String str3Extra  ;
    // Firebase
    public FirebaseAnalytics mFirebaseAnalytics ;
    public Bundle mBundle ;
    @Override
    public void onBackPressed() {
        // Leaving is only allowed while the install is idle or finished
        if(installButton.getProgress() == 0 || installButton.getProgress() == 100){
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    /**
     * The parameters are re-keyed: str3 goes out as "str" and apk as "str3", the same keys this
     * activity reads. finish() removes this screen from the back stack.
     */
    public void startRunActivity(String name , String str3 , String apk){
        Intent intent = new Intent(this , RunActivity.class);
        intent.putExtra("name" , name);
        intent.putExtra("str" , str3);
        intent.putExtra("str3" , apk);
        intent.putExtra("remove_ads_button_hide_show" , adFlags);
        startActivity(intent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for setStatusBarColor
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_main));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mBundle = new Bundle();
        mBundle.putString("InstallActivityy_in" , "InstallActivity_in");
        mFirebaseAnalytics.logEvent("InstallActivity_in" , mBundle);
        str3Extra = getIntent().getStringExtra("str3");
        adFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(R.id.remove_ads_install);
        // Visible only when nothing is purchased and the map's "InstallActivity" entry is exactly
        // "true". A missing key gives null, which Objects.equals treats as not equal, so
        // {"InstallActivity":"false"} or {} both give GONE.
        if(!CoinPrefs.isPurchased(this) && Objects.equals(adFlags.get("InstallActivity"), "true") ){
            removeAdsLayout.setVisibility(View.VISIBLE);
        }else {
            removeAdsLayout.setVisibility(View.GONE);
        }
        removeAdsLayout.setOnClickListener(new InstallOpenAppClickListener(this));
        nameText = findViewById(R.id.name);
        RelativeLayout linearLayout =  findViewById(R.id.INSTALL);
        progressBar =  findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        backButton = findViewById(R.id.back);
        installButton = findViewById(R.id.circularProgressButton);
        backButton.setOnClickListener(new InstallBackClickListener(this));
        String name = getIntent().getStringExtra("name");
        String str =  getIntent().getStringExtra("str");
        nameText.setText(name);
        // The name and str values are captured now and handed to the listener.
        installButton.setOnClickListener(new InstallStartClickListener(this , name , str));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onCreate rule so that a change in purchase state is reflected each time the
        // screen resumes. It is skipped when the map is null.
        if(removeAdsLayout != null && adFlags != null){
            if (!CoinPrefs.isPurchased(this) && Objects.equals(adFlags.get("InstallActivity") , "true")) {
                removeAdsLayout.setVisibility(View.VISIBLE);
            }
            else {
                removeAdsLayout.setVisibility(View.GONE);
            }
        }
        // Banner ads load only when the inflated layout contains both containers.
        if((findViewById(R.id.adView) != null)&&(findViewById(R.id.adView1) != null)){
            RelativeLayout adView = findViewById(R.id.adView);
            RelativeLayout adView1 = findViewById(R.id.adView1);
            AdHelper.loadBannerAds(this , adView , adView1);
        }

    }
}

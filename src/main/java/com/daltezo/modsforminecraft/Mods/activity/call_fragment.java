/*
 * Step-by-step install guide that swaps fragments into the R.id.call container. onCreate shows
 * AutoDownloadFragment and sets stepIndex to 1. Each next press then shows ManualInstallFragment,
 * CompleteActionFragment and AutoInstallFragment in turn, and the fourth press opens
 * MainPreviewActivity with the addon, price and ad flags before finishing. Fragment changes and
 * that final step may first show an interstitial, on every Nth counted click, where N comes from
 * RemoteConfig and the count from CoinPrefs.incrementAllClick. The removeAdsFlags map passes on
 * unchanged to the preview screen.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.helper.AdHelper;
import app.ui.fragments.ManualInstallFragment;
import app.ui.fragments.AutoDownloadFragment;
import app.ui.fragments.AutoInstallFragment;
import app.ui.fragments.CompleteActionFragment;
import app.ui.callbacks.CallFragmentOpenAppClickListener;
import app.ui.callbacks.DismissCallFragmentListener;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.HashMap;
import java.util.Objects;

public class call_fragment extends AppCompatActivity {
    public TextView nameText;
    public ImageView backButton;
    public RelativeLayout nextButton,removeAdsLayout;
    /**
     * 1 after onCreate. Steps 1 to 3 each add one, and step 4 does not, so extra next presses at
     * the end repeat the open-preview step.
     */
    public int stepIndex = 0;
    public FirebaseAnalytics analytics;
    public Bundle bundle;
    /**
     * A remote click count equal to this value turns the interstitial off, which also keeps the
     * modulo below from dividing by zero.
     */
    public static final int DEFAULT_VALUE = 0;

    public static long lastTime = 0;
    public String price;
    public Addons addons;
    public HashMap<String, String> removeAdsFlags = new HashMap<>();

    /**
     * Every path ends in the same replace into R.id.call; they differ only in whether an
     * interstitial comes first. With a click count of 4, returned counts 4 and 8 show the ad
     * before the swap, and any other count swaps at once.
     */
    public void showFragment(Fragment fragment) {

        int totalClicks = RemoteConfig.getAllButtonClicks();
        if (totalClicks != DEFAULT_VALUE) {
            int timesClickedAll = CoinPrefs.incrementAllClick(call_fragment.this);
            if (timesClickedAll % totalClicks == 0) {
                // The listener is stored in the static AppUtils.dismissListener field. Both
                // callbacks do the same replace, so the fragment appears whether the ad is
                // accepted or dismissed.
                AppUtils.dismissListener = new AppUtils.DismissListener() {
                    @Override
                    public void onAccept() {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.call, fragment);
                        ft.commit();
                    }

                    @Override
                    public void onDismiss() {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.call, fragment);
                        ft.commit();
                    }
                };
                AdHelper.showInterstitial(this, AppUtils.dismissListener, 0);
            } else {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.call, fragment);
                ft.commit();
            }
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.call, fragment);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_fragment);
        // Let the window draw the status bar background in the chosen color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        analytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("call_fragment_in", "call_fragment_in");
        analytics.logEvent("call_fragment_in", bundle);

        price = getIntent().getStringExtra("price");
        removeAdsFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(R.id.remove_ads_call_fragment);
        // Unlike onResume, this line has no null check, so a launch without the
        // "remove_ads_button_hide_show" extra throws NullPointerException here. The layout shows
        // only when nothing is purchased and the "InstructionActivity" flag equals "true".
        removeAdsLayout.setVisibility(CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("InstructionActivity"), "true") ? View.GONE : View.VISIBLE);
        removeAdsLayout.setOnClickListener(new CallFragmentOpenAppClickListener(this));
        nameText = findViewById(R.id.name);
        nextButton = findViewById(R.id.next);
        RelativeLayout call = findViewById(R.id.call);
        backButton = findViewById(R.id.back);
        // The first step is committed directly, with no click counted and no possible ad, and
        // stepIndex then moves to 1.
        Fragment auto_download = new AutoDownloadFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.call, auto_download);
        ft.commit();
        stepIndex++;


        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nameText.setText(getIntent().getStringExtra("name"));
        // The serialized addon is not used on this screen; openPreview hands it on to the preview
        // screen.
        addons = (Addons) getIntent().getSerializableExtra("data");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                switch (stepIndex) {
                    case 1:
                        // The shared bundle keeps every key put into it, so each logEvent sends
                        // the entry-event key plus all step keys added so far.
                        bundle.putString("manual_installation_buttonclick", "manual_installation_buttonclick");
                        analytics.logEvent("manual_installation_buttonclick", bundle);
                        fragment = new ManualInstallFragment();
                        showFragment(fragment);
                        stepIndex++;
                        break;
                    case 2:
                        bundle.putString("complete_action_using_buttonclick", "complete_action_using_buttonclick");
                        analytics.logEvent("complete_action_using_buttonclick", bundle);
                        fragment = new CompleteActionFragment();
                        showFragment(fragment);
                        stepIndex++;
                        break;
                    case 3:
                        bundle.putString("auto_install_buttonclick", "auto_install_buttonclick");
                        analytics.logEvent("auto_install_buttonclick", bundle);
                        fragment = new AutoInstallFragment();
                        showFragment(fragment);
                        stepIndex++;
                        break;
                    case 4:
                        // Same counting rule as showFragment. When the ad is due,
                        // DismissCallFragmentListener takes over after the ad; otherwise the
                        // preview opens at once.
                        int totalClicks = RemoteConfig.getAllButtonClicks();
                        if (totalClicks != DEFAULT_VALUE) {
                            int timesClickedAll = CoinPrefs.incrementAllClick(call_fragment.this);
                            if (timesClickedAll % totalClicks == 0) {
                                AppUtils.dismissListener = new DismissCallFragmentListener(call_fragment.this);
                                AdHelper.showInterstitial(call_fragment.this, AppUtils.dismissListener, 0);
                            } else {
                                openPreview();
                            }
                        } else {
                            openPreview();
                        }
                        break;
                }


            }
        });

    }

    /**
     * Logs the auto-install event again, forwards the addon, price and flag map, and finishes so
     * that back from the preview does not return to this guide.
     */
    public final void openPreview() {
        Intent intent = new Intent(call_fragment.this, MainPreviewActivity.class);
        bundle.putString("auto_install_buttonclick", "auto_install_buttonclick");
        analytics.logEvent("auto_install_buttonclick", bundle);
        intent.putExtra("data", addons);
        intent.putExtra("price", price);
        intent.putExtra("remove_ads_button_hide_show",removeAdsFlags);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so a purchase made elsewhere hides the layout on return.
        if (removeAdsLayout != null && removeAdsFlags != null) {
            removeAdsLayout.setVisibility(CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("InstructionActivity"), "true") ? View.GONE : View.VISIBLE);
        }
        if (findViewById(R.id.adView) != null && findViewById(R.id.adView1) != null) {
            AdHelper.loadBannerAds(this, (RelativeLayout) findViewById(R.id.adView), (RelativeLayout) findViewById(R.id.adView1));
        }
    }
}

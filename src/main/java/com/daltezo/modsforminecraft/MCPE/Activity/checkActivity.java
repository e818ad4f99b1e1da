/*
 * Shows a detail screen for one add-on passed in through the launching intent, with its name, a
 * back button, a download button and an optional remove-ads strip. onCreate copies the image URL,
 * price, add-on, download URL, type, position and ad-flag map from the intent into public fields,
 * and hands the activity itself to each click listener. openCallFragment forwards those same
 * fields to call_fragment and closes this screen. onResume re-checks the remove-ads visibility,
 * sets isReady to true and loads banner ads when both ad views exist.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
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
import app.ui.listeners.OpenAppClickListener;
import app.ui.listeners.CheckActivityClickListener;
import app.ui.listeners.BackPressClickListener;
import app.core.CoinPrefs;

import com.dd.CircularProgressButton;
import com.daltezo.modsforminecraft.Mods.activity.call_fragment;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.HashMap;
import java.util.Objects;

public class checkActivity extends AppCompatActivity {
    public CircularProgressButton downloadButton;
    public String type;
    public int typePos;
    public String imageUrl;
    public String downloadUrl;
    public TextView nameText;
    public ImageView backButton;
    public Addons addon;
    public String price;
    public RelativeLayout removeAdsLayout;
    public boolean isReady = true;
    /**
     * Maps screen keys to flag strings. Only the "CheckActivity" entry is read here, and the whole
     * map is passed on unchanged to call_fragment. onCreate replaces this empty map with the one
     * from the intent.
     */
    public HashMap<String, String> adFlags = new HashMap<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void openCallFragment() {
        // call_fragment reads the add-on under "data", filled for the preview as
        // next_to_continueActivity fills it, and the item's name under "name".
        Intent i = new Intent(this, call_fragment.class);
        i.putExtra("type", type);
        i.putExtra("data", next_to_continueActivity.toPreviewItem(addon, nameText.getText().toString(), imageUrl, downloadUrl));
        i.putExtra("name", nameText.getText().toString());
        i.putExtra("imageURL", imageUrl);
        i.putExtra("downloadURL", downloadUrl);
        i.putExtra("typePos", typePos);
        i.putExtra("price", price);
        i.putExtra("adon_datas", addon);
        i.putExtra("remove_ads_button_hide_show", adFlags);
        startActivity(i);
        // Finishing removes this screen from the back stack, so pressing back in call_fragment
        // does not return here.
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = checkActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        setContentView(R.layout.activity_chack);

        nameText = findViewById(R.id.name);
        RelativeLayout relCheck = findViewById(R.id.check);

        backButton = findViewById(R.id.back);
        downloadButton = findViewById(R.id.circularProgressButton);

        Intent intent = getIntent();
        intent.getStringExtra("str3");
        imageUrl = getIntent().getStringExtra("imageURL");
        price = getIntent().getStringExtra("price");
        addon = (Addons) getIntent().getSerializableExtra("data");
        downloadUrl = getIntent().getStringExtra("downloadURL");
        type = getIntent().getStringExtra("type");
        typePos = getIntent().getIntExtra("typePos", 0);
        adFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(R.id.remove_ads_check);

        // The strip shows only when nothing has been purchased and the flag is exactly the string
        // "true". Objects.equals accepts a missing key: a map without "CheckActivity" yields null,
        // which is unequal to "true", so the strip is hidden.
        if (!CoinPrefs.isPurchased(this)  && Objects.equals(adFlags.get("CheckActivity"), "true")) {
            removeAdsLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdsLayout.setVisibility(View.GONE);
        }

        removeAdsLayout.setOnClickListener(new OpenAppClickListener(this));

        backButton.setOnClickListener(new BackPressClickListener(this));

        // The add-on's own name wins. When it is null or empty, a type containing "skins" (e.g.
        // "mcpe_skins") shows the text "skins". In any other case the layout's default text stays.
        if(addon.getName()!=null && !addon.getName().isEmpty()){
            nameText.setText(addon.getName());
        }else if(type.contains("skins")){
            nameText.setText("skins");
        }

        // Indeterminate mode makes the button show an endless spinner rather than a percentage
        // while its progress state is active.
        downloadButton.setIndeterminateProgressMode(true);
        downloadButton.setOnClickListener(new CheckActivityClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to this screen. Because of that,
        // the visibility check is repeated, which picks up a purchase made while the screen was
        // away.
        isReady = true;
        if (removeAdsLayout != null && adFlags != null) {
            if (!CoinPrefs.isPurchased(this) && Objects.equals(adFlags.get("CheckActivity"), "true")) {
                removeAdsLayout.setVisibility(View.VISIBLE);
            } else {
                removeAdsLayout.setVisibility(View.GONE);
            }
        }
        // Banner ads load only when the layout contains both ad views, because AdHelper receives
        // the two views together.
        if (findViewById(R.id.adView) != null &&
                findViewById(R.id.adView1) != null){
            AdHelper.loadBannerAds(

                    this ,
                    findViewById(R.id.adView),
                    findViewById(R.id.adView1)
            );
        }
    }
}

/*
 * Lists the license entries from the array_licence string resource in a plain list under a toolbar
 * with an up arrow. Taps go to LicenseItemClickListener, which receives this activity and the
 * adapter, and banner ads load on each resume.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.helper.AdHelper;
import app.ui.listeners.LicenseItemClickListener;

import com.daltezo.modsforminecraft.R;

public class LicenseActivity extends AppCompatActivity {
    public ListView listView;
    public String Licenses[];
    public Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        setContentView(R.layout.activity_license);
        toolbar = findViewById(R.id.license_toolbar);
        if(toolbar!=null){
            setSupportActionBar(toolbar);
            if(getSupportActionBar()!=null){
                getSupportActionBar().setTitle("Licenses");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        listView = findViewById(R.id.listview);
        Licenses = getResources().getStringArray(R.array.array_licence);
        // Each string fills text1 of the platform's simple one-line row, in the order of the
        // resource array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,Licenses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LicenseItemClickListener(this,adapter));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; the method returns true for every item, so no other menu
        // handling runs.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners load only when both ad containers are in the layout.
        if(findViewById(R.id.adView)!=null&&findViewById(R.id.adView1)!=null){
            AdHelper.loadBannerAds(this, findViewById(R.id.adView), findViewById(R.id.adView1));
        }
    }
}

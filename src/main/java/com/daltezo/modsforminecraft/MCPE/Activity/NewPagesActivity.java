/*
 * Shows a tabbed pager of mod pages and remembers which tab is open. onCreate reads the page,
 * name, URL key, download URL and category extras from the launching intent. It titles the toolbar
 * with the name and hands page, name and both URLs to a PagesPagerAdapter bound to the ViewPager
 * and TabLayout. Page scrolls, page selections and tab taps all write the current position into
 * the shared static AppUtils.tabIndex. The search menu item reads that index back and opens
 * PageFiltersActivity on that page, passing the same name, URLs and category.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.mods.adapters.PagesPagerAdapter;
import app.core.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.R;

import java.util.Objects;

public class NewPagesActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;

    public String itemName;
    public Toolbar toolbar;

    public ViewPager viewPager;
    public String page, keyUrl,category,downUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The status bar colour only takes effect while the window draws system bar backgrounds,
        // so the flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));

        setContentView(R.layout.activity_new_pages);

        //firebase event
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A one-entry bundle is logged as an analytics event each time the screen is created.
        bundle = new Bundle();
        bundle.putString("NewPagesActivity_srv", "NewPagesActivity_srv");
        firebaseAnalytics.logEvent("NewPagesActivity_srv", bundle);

        page = getIntent().getStringExtra("page");
        itemName = getIntent().getStringExtra("name");
        keyUrl = getIntent().getStringExtra("keyurl");
        downUrl = getIntent().getStringExtra("downurl");
        category = getIntent().getStringExtra("category");


        toolbar = findViewById(R.id.toolbar);
        TextView emptyText = findViewById(R.id.txt_empty);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The title comes from the "name" extra, so a launch without it leaves the title null.
            getSupportActionBar().setTitle(itemName);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }

        viewPager=findViewById(R.id.viewpager);
        // The adapter gets the page, name and both URLs; the category is kept only to forward it
        // to the search screen.
        PagesPagerAdapter fragPagerAdapter =new PagesPagerAdapter(this, getSupportFragmentManager(),page,itemName,keyUrl,downUrl);
        viewPager.setAdapter(fragPagerAdapter);

        final TabLayout tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager builds one tab per adapter page and moves the pager when a tab is
        // tapped.
        tabLayout.setupWithViewPager(viewPager);

        // remember the current page so the search screen opens on it
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

                // This fires repeatedly while a swipe is in progress, so tabIndex may change
                // before a page is finally chosen; onPageSelected then sets the chosen page.
                AppUtils.tabIndex=position;

            }

            public void onPageSelected(int position) {

                AppUtils.tabIndex=position;

            }
        });

        // keep the current page in sync with tab taps
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                // A reselected tab also writes its index, so tabIndex stays correct even when no
                // page change fired.
                AppUtils.tabIndex=tab.getPosition();

                Log.v("pages101", "onTabReselected " + tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                AppUtils.tabIndex=tab.getPosition();

                Log.v("pages101", "onTabSelected " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(listener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search0, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // The toolbar's up arrow closes this screen.
            finish();
        }else if (item.getItemId() == R.id.search){

            Intent search = new Intent(NewPagesActivity.this, PageFiltersActivity.class);
            // tabIndex is zero-based and the extra is a one-based string: the first tab (index 0)
            // sends "1", and the third (index 2) sends "3".
            search.putExtra("page",String.valueOf(AppUtils.tabIndex+1));
            search.putExtra("name_item",itemName);
            search.putExtra("keyurl",keyUrl);
            search.putExtra("downurl",downUrl);
            search.putExtra("category",category);
            startActivity(search);
        }
        return true;
    }
}

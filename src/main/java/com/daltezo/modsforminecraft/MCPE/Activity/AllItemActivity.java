/*
 * Shows one category as swipeable tabs, with a search bar or a skins layout in the header
 * depending on the item type. Intent extras give the category code, the type and the key and
 * download URLs, and these are handed to TabPagerAdapter, which provides the pages. Page and tab
 * listeners copy the current position into the shared static AppUtils.tabIndex, so other code can
 * read which tab is active.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.mods.adapters.TabPagerAdapter;
import app.core.AppUtils;
import app.ui.callbacks.BackClickListener;
import app.ui.listeners.OpenSearchClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.daltezo.modsforminecraft.R;

public class AllItemActivity extends AppCompatActivity {

    public RelativeLayout searchContainer;
    public ViewPager viewPager;
    public ImageView backArrow;
    public RelativeLayout skinLayout;
    public int categoryCode;
    /**
     * Static, so the type from the most recent launch replaces the one held by any earlier
     * instance.
     */
    public static String itemType;
    public String keyUrl;
    public String downloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        backArrow = findViewById(R.id.IV_backarrow);
        searchContainer=findViewById(R.id.search_container);
        skinLayout=findViewById(R.id.lay_skin);


        keyUrl = this.getIntent().getStringExtra("keyurl");
        downloadUrl = this.getIntent().getStringExtra("downurl");

        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));

        backArrow.setOnClickListener(new BackClickListener(this));
        if(this.getIntent()!=null){

            // When no "category_code" extra is present, category 0 is used.
            categoryCode=getIntent().getIntExtra("category_code",0);
            String catName = getIntent().getStringExtra("cat_name");
            String number = getIntent().getStringExtra("version_code");
            itemType=getIntent().getStringExtra("type");

        }

        findViewById(R.id.search_bar).setOnClickListener(new OpenSearchClickListener(this));

        System.out.println("CURRENT_CATEGORY_IS: "+categoryCode);


        // The "type" extra must be present, because the comparison is made on it directly. The
        // value "skins" hides the search bar and shows the skin layout, and any other value does
        // the opposite.
        if(itemType.equals("skins")){
            searchContainer.setVisibility(View.GONE);
            skinLayout.setVisibility(View.VISIBLE);

        }
        else {
            searchContainer.setVisibility(View.VISIBLE);
            skinLayout.setVisibility(View.GONE);
        }


        viewPager = findViewById(R.id.viewpager);
        // The adapter receives the category code and both URLs, so every tab page is built for the
        // same category.
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(),categoryCode,keyUrl,downloadUrl);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tablayout);

        //connect tabLayout with viewPager
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this reports the left-most visible page, so tabIndex keeps the old
                // page until the swipe settles and onPageSelected runs.
                AppUtils.tabIndex=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                AppUtils.tabIndex=position;
            }
        });
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab still rewrites tabIndex, which keeps it in step
                // if a partial scroll changed it.
                AppUtils.tabIndex=tab.getPosition();
                Log.v("pages101","onTabReselected "+ tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppUtils.tabIndex=tab.getPosition();
                Log.v("pages101","onTabSelected "+ tab.getPosition());

            }
        };

        tabLayout.addOnTabSelectedListener(listener);



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen, but the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


}

/*
 * Lists every content category as a two-column grid built from remote-config JSON. The JSON is
 * parsed once in onCreate into blockmodel items, which go to BlockModelAdapter together with the
 * "keyurl" and "downurl" intent extras. The header buttons open search or go back, and each resume
 * redraws the grid.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mods.adapters.BlockModelAdapter;
import app.core.RemoteConfig;
import app.ui.listeners.OpenSearchClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Models.blockmodel;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllCategoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public BlockModelAdapter adapter;
    public List<blockmodel> blockModels = new ArrayList<>();
    public ImageView backButton,searchButton;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    public static long timestamp = 0;
    public String keyUrl;
    public String downloadUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);

        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("AllTrending_in", "AllTrending_in");
        firebaseAnalytics.logEvent("AllTrending_in",bundle);
        // Either extra may be absent and so null; the values are passed to the adapter unchanged.
        keyUrl = this.getIntent().getStringExtra("keyurl");
        downloadUrl = this.getIntent().getStringExtra("downurl");

        backButton = findViewById(R.id.img_back);
        searchButton=findViewById(R.id.img_search);

        searchButton.setOnClickListener(new OpenSearchClickListener(this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.all_category_recyclerView);
        // Two columns scrolling vertically, for example five categories fill three rows with the
        // last row half empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2,RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        try {
            JSONObject trending_jsonobject =new JSONObject(RemoteConfig.getCategoryTrending());
            // The value is fetched as a string and parsed again, so "All_Category" may hold either
            // a nested array or an array encoded in a string, such as {"All_Category":"[{...}]"}.
            String catType = trending_jsonobject.getString("All_Category");
            JSONArray jsonArray = new JSONArray(catType);
            String title,url,type,cat_show,api_type;
            // Each entry needs all five keys title, page, type, cat_show and api_type. A missing
            // key throws and skips the remaining entries.
            for (int m = 0; m < jsonArray.length(); m++) {
                JSONObject jsonObject = jsonArray.getJSONObject(m);
                title=jsonObject.getString("title");
                url = jsonObject.getString("page");
                type=jsonObject.getString("type");
                cat_show=jsonObject.getString("cat_show");
                api_type=jsonObject.getString("api_type");
                blockmodel blockModel=new blockmodel(title,url,type,cat_show,api_type);
                blockModels.add(blockModel);
            }
            // The adapter is created only after the whole array parses, so any JSON error leaves
            // the grid with no adapter at all.
            adapter=new BlockModelAdapter(this,blockModels,keyUrl,downloadUrl);
            recyclerView.setAdapter(adapter);
        }
        catch (JSONException e) {
            // On failure the screen stays empty; onResume's null check keeps it from touching the
            // missing adapter.
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on return, so items pick up changes made while this screen was paused.
        if(adapter!=null){
        adapter.notifyDataSetChanged();}

    }
}

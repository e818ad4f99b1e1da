/*
 * Shows one named map as a vertical list of numbered page buttons, and can start the map screen
 * for a chosen page. onCreate reads the "page" and "name" extras, shows the name as the title, and
 * builds a PageAdapter whose row count is the parsed page value. Each bound row gets a
 * PageButtonClickListener holding the adapter and the row position. openMap starts Map_Activity
 * with a page string and the adapter's map name. onResume reloads banner ads whenever both ad
 * containers exist.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.AdHelper;
import app.ui.callbacks.BackClickListener;
import app.ui.callbacks.PageButtonClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.R;

public class PageActivity extends AppCompatActivity {

    public RecyclerView recyclerView ;
    public String page,name;
    public ImageView closeMap;
    public FirebaseAnalytics analytics;
    public Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        // Let the window draw the status bar background in the chosen color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        analytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("PageActivity_in", "PageActivity_in");
        analytics.logEvent("PageActivity_in", bundle);
        // "page" holds the page count as text and is parsed with Integer.parseInt when the adapter
        // is built, so a missing extra or a non-numeric value throws NumberFormatException; "3"
        // gives three rows.
        page = getIntent().getStringExtra("page");
        name = getIntent().getStringExtra("name");
        TextView text = findViewById(R.id.text_map);
        closeMap = findViewById(R.id.close_map);
        recyclerView = findViewById(R.id.pagesRecyclerView);
        text.setText(name);
        closeMap.setOnClickListener(new BackClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Initialize the adapter with the data and set it to the RecyclerView
        PageAdapter adapter = new PageAdapter(PageActivity.this, Integer.parseInt(page), name);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both containers must be in the layout. Because the check is in onResume, the banners
        // reload each time the screen returns to the foreground.
        if (findViewById(R.id.adView) != null && findViewById(R.id.adView1) != null) {
            AdHelper.loadBannerAds(this, (RelativeLayout) findViewById(R.id.adView), (RelativeLayout) findViewById(R.id.adView1));
        }
    }

    /**
     * Holds the launching activity for inflating rows and starting intents, the row count taken
     * from the "page" extra, and the map name passed on to the map screen.
     */
    public static class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {
        public Activity activity;
        public int pageCount;
        public String mapName;

        public PageAdapter(Activity activity,int pageCount, String mapName) {
            this.activity = activity;
            this.pageCount = pageCount;
            this.mapName = mapName;
        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.pages_adpter, parent, false);
            return new PageViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            // Positions start at zero but labels start at one, so position 0 shows "Page 1" and
            // position 2 shows "Page 3".
            holder.button.setText("Page " + (position + 1));
            holder.button.setOnClickListener(new PageButtonClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }

        /**
         * The page number is passed on unchanged as the "page" string extra, and mapName comes
         * from the adapter's constructor rather than from the caller.
         */
        public final void openMap(String pageNumber) {
            Intent mapIntent = new Intent(activity, Map_Activity.class);
            mapIntent.putExtra("page", pageNumber);
            mapIntent.putExtra("name", mapName);
            activity.startActivity(mapIntent);
        }

        /**
         * Looks up the page button once per inflated row so that binding only sets its label and
         * listener.
         */
        public static class PageViewHolder extends RecyclerView.ViewHolder {
            public AppCompatButton button;

            public PageViewHolder(@NonNull View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.page_btn);
            }
        }
    }

}

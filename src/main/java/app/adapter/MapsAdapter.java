package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Activity.NewPagesActivity;
import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map rows with a price or download action, a native ad on row 0 and search highlighting.
 * Filtering replaces addons, so addons always holds the rows currently shown.
 */
public class MapsAdapter extends RecyclerView.Adapter implements Filterable {

    public Activity activity;
    public PurchaseDatabase adsHelper;
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;
    public String downloadUrl;
    public String keyUrl;
    public String activityName;


    /**
     * The rows currently shown. Filter results replace this list, and positions in listeners and
     * openNextPage index into it.
     */
    public List<Addons> addons;
    /**
     * A copy of the list given at construction. Searches run against it, so each query filters the
     * full set, not the previous result.
     */
    public List<Addons> filteredAddons;
    /**
     * The highest position animated so far. Scrolling back up never replays the slide-in.
     */
    public int lastAnimatedPosition = -1;


    public String searchQuery;
    /**
     * Maps title to price string from remote config. A title with no entry counts as not premium.
     */
    public HashMap<String, String> premiumPrices = new HashMap<>();
    /**
     * Maps title to the "hide_show" value. The whole map is passed to NextActivity.
     */
    public HashMap<String, String> removeAdsHideShow = new HashMap<>();

    /**
     * Prices and flags are loaded once here, so later remote config changes are not seen by this
     * instance. Each construction also logs a "mapAdapter" analytics event.
     */
    public MapsAdapter(Activity activity, List<Addons> addons, int[] slots, String keyUrl, String downUrl) {

        this.addons = addons;
        this.activity = activity;
        this.downloadUrl = downUrl;
        this.filteredAddons = new ArrayList<>(this.addons);
        this.keyUrl = keyUrl;

        // Initialize database helper
        adsHelper = new PurchaseDatabase(activity);

        // Load premium prices from JSON
        loadPremiumPrices();
        loadRemoveAdsFlags();
        activityName = activity.getClass().getSimpleName();
        this.analytics = FirebaseAnalytics.getInstance(activity);
        this.analyticsBundle = new Bundle();
        this.analyticsBundle.putString("mapAdapter", "mapAdapter");
        this.analytics.logEvent("mapAdapter", this.analyticsBundle);


    }

    /**
     * Starts with an empty list and logs no analytics. A null activity sets activityName to
     * "NewPagesActivity", so openNextPage takes its null-activity branch.
     */
    public MapsAdapter(Activity activity, String searchQuery) {
        this.activity = activity;
        this.addons = new ArrayList<>();
        this.filteredAddons = new ArrayList<>(this.addons);
        this.keyUrl = null;

        // Initialize database helper
        adsHelper = new PurchaseDatabase(activity);
        // Load premium prices from JSON
        loadPremiumPrices();
        loadRemoveAdsFlags();

        if (activity == null) {
            activityName = "NewPagesActivity";
        } else {
            activityName = activity.getClass().getSimpleName();
        }
    }

    public class MapsFilter extends Filter {

        /**
         * A null query returns the list currently shown. A missing or empty source list yields no
         * matches.
         */
        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            // This runs on the filter's worker thread, so views are changed through post().
            Filter.FilterResults filterResults = new Filter.FilterResults();
            ArrayList<Addons> maps = new ArrayList<>();
            if (MapsAdapter.this.filteredAddons == null) {
                MapsAdapter.this.filteredAddons = MapsAdapter.this.addons;
                ((Map_Activity) activity).emptyText.post(() -> ((Map_Activity) activity).emptyText.setVisibility(View.GONE));
            }

            if (charSequence != null) {
                if (MapsAdapter.this.filteredAddons == null || MapsAdapter.this.filteredAddons.size() < 1) {

                    if (MapsAdapter.this.filteredAddons != null) {
                        int size = filteredAddons.size();
                    }
                } else {
                    for (Addons addons : MapsAdapter.this.filteredAddons) {
                        if (addons.title.toLowerCase(Locale.getDefault()).contains(charSequence.toString().toLowerCase(Locale.getDefault()))) {
                            maps.add(addons);
                            ((Map_Activity) activity).emptyText.post(() -> ((Map_Activity) activity).emptyText.setVisibility(View.GONE));
                        }
                    }
                }
                // Stored lowercased so onBindViewHolder can bold the matching words.
                searchQuery = charSequence.toString().toLowerCase();
                filterResults.values = maps;

            } else {
                filterResults.values = MapsAdapter.this.addons;
                ((Map_Activity) activity).emptyText.post(() -> ((Map_Activity) activity).emptyText.setVisibility(View.GONE));
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // The shown list becomes the results, and the whole list is redrawn.
            MapsAdapter.this.addons = (ArrayList<Addons>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    public static class MapViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;


        public TextView priceText;
        public LinearLayout clickArea;
        public LinearLayout premiumLayout;
        public TextView titleText;
        public TemplateView adView;


        public MapViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_item_map);
            premiumLayout = view.findViewById(R.id.lin1);
            titleText = view.findViewById(R.id.text_map);
            clickArea = view.findViewById(R.id.item_map_click);
            adView = view.findViewById(R.id.my_templatemap);
            priceText = view.findViewById(R.id.premium_modes_price);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MapViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_map, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {

        final MapViewHolder viewHolder = (MapViewHolder) holder;

        // Show or hide the ad based on the position
        if (i == 0) {
            // Only row 0 carries a native ad. Other rows hide the view because holders are
            // recycled.
            viewHolder.adView.setVisibility(View.VISIBLE);
            AdHelper.loadNativeAd(activity, viewHolder.adView);
        } else {
            viewHolder.adView.setVisibility(View.GONE);
        }


        // Check if there are downloads and statistics
        if (addons.get(i).downloads.size() > 0 && addons.get(i).stat.download != null) {

            // Check if the image URL is null
            boolean isImageUrlNull = addons.get(i).images.isEmpty() || addons.get(i).images.get(0).url == null;

            // This branch runs only for rows with at least one download and a non-null download
            // stat. A null or missing first image URL then hides the premium layout and skips title, price
            // and click binding.
            if (isImageUrlNull) {
                // If image URL is null, hide the premium layout
                viewHolder.premiumLayout.setVisibility(View.GONE);
            } else {
                // A recycled holder may have been hidden for an earlier row
                viewHolder.premiumLayout.setVisibility(View.VISIBLE);
                // If image URL is not null, load the image into the thumbnail
                Glide.with(viewHolder.thumbnail.getContext())
                        .load(addons.get(i).images.get(0).url)
                        .placeholder(R.drawable.bg_placeholder_full)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .into(viewHolder.thumbnail);

                // Get the title of the addon
                String addonTitle = addons.get(i).title;

                // Check if the title has a price
                boolean hasPrice = premiumPrices != null && premiumPrices.get(addonTitle) != null;
                // Three click paths. With no price, PriceDownloadClickListener is used. When
                // purchased, PriceLockClickListener is used. When priced but not purchased, the
                // price is shown and MapOpenClickListener is used.
                if (!hasPrice) {
                    // If there is no price, hide the price text and set the click listener for downloading
                    viewHolder.priceText.setVisibility(View.GONE);
                    viewHolder.clickArea.setOnClickListener(new PriceDownloadClickListener(this, i, addonTitle));
                } else {
                    // If there is a price, check if it is purchased
                    boolean isPurchased = adsHelper.findPurchaseName(addonTitle) != null &&
                            !adsHelper.findPurchaseName(addonTitle).isEmpty() &&
                            adsHelper.findPurchaseName(addonTitle).toLowerCase().equals(addonTitle.toLowerCase());

                    // Purchased means the stored purchase name equals the title ignoring case,
                    // e.g. "castle" matches "Castle".
                    if (isPurchased) {
                        // If purchased, hide the price text and set the click listener for downloading
                        viewHolder.priceText.setVisibility(View.GONE);
                        viewHolder.clickArea.setOnClickListener(new PriceLockClickListener(this, i, addonTitle));
                    } else {
                        // If not purchased, show the price text and set the click listener for opening the page
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.priceText.setText(premiumPrices.get(addonTitle));
                        viewHolder.clickArea.setOnClickListener(new MapOpenClickListener(this, i));
                    }
                }

                // If there is a search query, highlight the matching text in the title
                if (searchQuery != null && !searchQuery.isEmpty()) {
                    SpannableString spannableString = new SpannableString(addonTitle);
                    String[] queryParts = searchQuery.split(" ");
                    // Each space-separated word is bolded only at its first case-insensitive match
                    // in the title.
                    for (String part : queryParts) {
                        int startIndex = addonTitle.toLowerCase(Locale.US).indexOf(part.toLowerCase(Locale.US));
                        // Example: title "Castle Map" and word "map" give start 7 and end 10.
                        int endIndex = startIndex + part.length();
                        if (startIndex != -1) {
                            // -0xffff01 as an int is 0xFF0000FF, opaque blue. The single empty
                            // state set applies it in every state.
                            ColorStateList headerColorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{-0xffff01});
                            spannableString.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, headerColorStateList, null), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    viewHolder.titleText.setText(spannableString);
                } else {
                    // If there is no search query, just display the title
                    viewHolder.titleText.setText(addonTitle);
                }
            }
        }

        // If the position is greater than the last animated position, start the animation
        if (i > this.lastAnimatedPosition) {
            // Rows at higher positions slide in once. lastAnimatedPosition then moves up to this
            // row.
            Animation animation = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_in_left);
            viewHolder.itemView.startAnimation(animation);
            this.lastAnimatedPosition = i;
        }


    }


    @Override
    public int getItemCount() {
        // Counts the shown list, not the full set.
        return addons.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter's current state.
        return new MapsFilter();
    }

    /**
     * With N from getAllButtonClicks(), an interstitial is shown when the count from
     * incrementAllClick is a multiple of N. For N = 3 that is counts 3, 6, 9 and so on.
     */
    public void downloadOrShowAd(final int i, final String str) {
        // N = 0 disables the ad, and checking it first avoids a modulo by zero.
        if (RemoteConfig.getAllButtonClicks() == 0) {
            openNextPage(i, str);
        } else if (CoinPrefs.incrementAllClick(this.activity) % RemoteConfig.getAllButtonClicks() == 0) {
            // This is a static field, so each ad click overwrites the previous listener.
            AppUtils.dismissListener = new AppUtils.DismissListener() {
                @Override
                public void onAccept() {
                    openNextPage(i, premiumPrices.get(str));
                }

                @Override
                public void onDismiss() {
                    openNextPage(i, str);
                }
            };
            AdHelper.showInterstitial(activity, AppUtils.dismissListener, 0);
        } else {
            openNextPage(i, str);
        }
    }

    /**
     * The "Premium_Modes" value is read as a string and parsed again as an array. Each element
     * needs "title" and "price".
     */
    public void loadPremiumPrices() {
        try {
            // Load the JSON string from remote config
            String jsonString = new JSONObject(RemoteConfig.getPremiumModesJson()).getString("Premium_Modes");
            JSONArray jsonArray = new JSONArray(jsonString);

            // Parse the JSON array and store the data in the premiumPrices map
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String title = jsonObject.getString("title");
                String price = jsonObject.getString("price");

                // Populate the premiumPrices map
                premiumPrices.put(title, price);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same format as the prices, under "Remove_Ads", with "hide_show" read for each title.
     */
    public void loadRemoveAdsFlags() {
        try {
            String jsonString = new JSONObject(RemoteConfig.getRemoveAdsButtonVisibility()).getString("Remove_Ads");
            JSONArray jsonArray = new JSONArray(jsonString);

            // Parse the JSON array and store the data in the removeAdsHideShow map
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String title = jsonObject.getString("title");
                String hideShow = jsonObject.getString("hide_show");

                // Populate the removeAdsHideShow map
                removeAdsHideShow.put(title, hideShow);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public final void openNextPage(int position, String price) {
        // Check if the price is set
        Boolean isPrem = false;
        // The row is premium if either its name or its title has a price.
        if(premiumPrices.get(addons.get(position).getName()) != null || premiumPrices.get(addons.get(position).title) != null) {
            isPrem = true;
        }

        // Create an intent to open the NextActivity
        Intent intent = new Intent(activity, NextActivity.class);

        String nameForIntent;

        // Add the necessary extras to the intent
        if (activityName.contains("NewPagesActivity")) {
            // A null activity is only possible through the second constructor. It then sends page
            // 1 and the name "Maps".
            if (activity == null) {
                nameForIntent = "Maps";
                intent.putExtra("page", 1);
            } else {
                intent.putExtra("page", ((NewPagesActivity) activity).page);
                nameForIntent = ((NewPagesActivity) activity).itemName;
            }
        } else {
            // Any host whose name lacks "NewPagesActivity" must be a Map_Activity, or this cast
            // throws.
            nameForIntent = ((Map_Activity) activity).itemName;
            intent.putExtra("page", ((Map_Activity) activity).page);
        }


        // Add additional extras to the intent
        intent.putExtra("name", nameForIntent);
        intent.putExtra("isPrem", isPrem);
        // Reads from the shown list, so position must index the current filtered rows.
        intent.putExtra("data", addons.get(position));
        intent.putExtra("price", price);
        intent.putExtra("keyurl", keyUrl);
        intent.putExtra("downurl", downloadUrl);
        intent.putExtra("remove_ads_button_hide_show", removeAdsHideShow);

        // Start the NextActivity
        activity.startActivity(intent);
        // The host activity is closed right after NextActivity is started.
        activity.finish();
    }

}

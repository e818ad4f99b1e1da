package app.mods.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for displaying a list of addon items in a RecyclerView with image loading,
 * premium feature handling, ad display, and filtering capabilities.
 */
public class AddonListAdapter extends RecyclerView.Adapter<AddonListAdapter.AddonViewHolder> implements Filterable {

    public Activity activity;
    public List<Addons> displayedAddons;
    public String imageUrl;
    public String keyUrl;
    public List<Addons> sourceAddons;
    public List<Addons> allAddons = new ArrayList();
    public int selectedPosition = -1;
    public PurchaseDatabase purchaseHelper;
    public HashMap<String, String> premiumPrices=new HashMap<>();
    public HashMap<String, String> removeAdsVisibility =new HashMap<>();

    /**
     * Constructor for AddonListAdapter.
     * Initializes the adapter with a list of addons, context, and keyUrl.
     * Also loads premium prices and remove ads visibility.
     */
    public AddonListAdapter(Activity activity,List<Addons> addonsList, String keyUrl,String downUrl) {
        // displayedAddons, allAddons and sourceAddons all start as the caller's list itself, not
        // copies. Filtering later points displayedAddons at a new list, but allAddons keeps the
        // caller's list, so the full set can be restored.
        this.displayedAddons = addonsList;
        this.allAddons=addonsList;
        this.activity = activity;
        this.sourceAddons = this.displayedAddons;
        this.keyUrl=keyUrl;
        purchaseHelper = new PurchaseDatabase(activity);

        // Load premium mode prices by title
        try {
            // If the config is not valid JSON or lacks "Premium_Modes", the exception is caught
            // and premiumPrices keeps only the entries read before the failure. With an empty map,
            // every item is treated as free.
            JSONObject jsonObject = new JSONObject(RemoteConfig.getPremiumModesJson());
            String premiumModes = jsonObject.getString("Premium_Modes");
            JSONArray jsonArray = new JSONArray(premiumModes);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String title = obj.getString("title");
                String price = obj.getString("price");
                // Keyed by title, so a repeated title keeps the last price. Binding looks prices
                // up by item name, so a title must equal the name exactly, including case.
                premiumPrices.put(title,price);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Load remove ads visibility config
        try {
            // Same shape as the premium config. The whole map is passed unchanged to the detail
            // screen as "remove_ads_button_hide_show".
            JSONObject jsonObject = new JSONObject(RemoteConfig.getRemoveAdsButtonVisibility());
            String premiumModes = jsonObject.getString("Remove_Ads");
            JSONArray jsonArray = new JSONArray(premiumModes);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String title = obj.getString("title");
                String hide_show = obj.getString("hide_show");
                removeAdsVisibility.put(title,hide_show);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ca = activity.getClass().getSimpleName();
    }

    /**
     * ViewHolder class to cache references to the views in each list item for efficient reuse.
     */
    public static class AddonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public ImageView imageView;
        public LinearLayout clickArea;

        public AddonViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item_map);
            LinearLayout root = itemView.findViewById(R.id.lin1);
            titleView = itemView.findViewById(R.id.text_map);
            clickArea = itemView.findViewById(R.id.item_map_click);
            TemplateView template = itemView.findViewById(R.id.my_templatemap);
            priceView = itemView.findViewById(R.id.premium_modes_price);
        }
    }

    /**
     * Binds data to a ViewHolder at a given position.
     * Handles setting text views, loading images, handling premium logic, applying animation.
     */
    @Override
    public void onBindViewHolder(AddonViewHolder holder, int position) {
        Log.v("pos101",position+"");
        holder.clickArea.setVisibility(View.VISIBLE);

        // Set title if available
        if (holder.titleView != null) {
            if (displayedAddons.get(position).getName() != null && !displayedAddons.get(position).getName().isEmpty()) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(displayedAddons.get(position).getName());
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        }

        String name=displayedAddons.get(position).getName();
        // This field is overwritten on every bind; the listeners made below keep this row's
        // value. The path is base +
        // category/subCategory/titleForPath/displayImage, e.g. base + "a/b/c/d.png".
        imageUrl= RemoteConfig.getImageLoadUrl()+displayedAddons.get(position).getCategory()+"/"+displayedAddons.get(position).getSubCategory()+"/"+displayedAddons.get(position).getTitle_for_path()+"/"+displayedAddons.get(position).getDisplayImage();

        // Handle click and premium logic
        if (premiumPrices!=null&&premiumPrices.get(name)!=null) {
            String purchaseNames = purchaseHelper.findPurchaseName(name);

            if (purchaseNames != null && !purchaseNames.isEmpty() && purchaseNames.equals(name)) {
                holder.priceView.setVisibility(View.GONE);
                holder.clickArea.setOnClickListener(new ItemClickListener(this,position));
            }
            else {
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setText(premiumPrices.get(name));
                holder.clickArea.setOnClickListener(new PriceClickListener(this,position,name));
            }

        } else {
            holder.priceView.setVisibility(View.GONE);
            holder.clickArea.setOnClickListener(new FreeClickListener(this,position,name));
        }

        // Load the preview image with a placeholder
        Glide.with(activity).load(imageUrl)
                .placeholder(R.drawable.bg_placeholder_full)
                .into(holder.imageView);

        // Animate items beyond the last animated position
        View v = holder.itemView;
        // selectedPosition only grows, so each position animates once, the first time it is bound.
        // After positions 0 to 7 have been bound, rebinding 3 does not animate, but binding 8
        // does.
        if (position > selectedPosition) {
            Animation anim = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_in_left);
            v.startAnimation(anim);
            selectedPosition = position;
        }
    }

    /**
     * Inflates item layout and returns a new AddonViewHolder.
     */
    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map, parent, false);
        return new AddonViewHolder(view);
    }

    /**
     * Returns the number of items currently displayed.
     */
    @Override
    public int getItemCount() {
        return this.displayedAddons.size();
    }

    /**
     * Shows an ad every configured number of clicks, then opens the detail view of an item.
     */
    public void showAdThenOpen(final int position, final String string, final String price) {
        // The counter advances on every call. An ad is shown when the count is a multiple of the
        // config value: with 3, clicks 3, 6 and 9 show one. A config value of 0 shows none.
        int clickCount = CoinPrefs.incrementAllClick(activity);
        int showAdConfig = RemoteConfig.getAllButtonClicks();
        if (showAdConfig != 0 && clickCount % showAdConfig == 0) {
            // Accepting and dismissing the ad both open the detail screen, so the item opens
            // however the ad ends. The listener is kept in a static field of AppUtils.
            AppUtils.dismissListener = new AppUtils.DismissListener() {
                @Override
                public void onAccept() {
                    openDetail(position, string,price);
                }

                @Override
                public void onDismiss() {
                    openDetail(position, string,price);
                }
            };
            AdHelper.showInterstitial(activity, AppUtils.dismissListener, 0);
        } else {
            openDetail(position, string,price);
        }
    }

    /**
     * Opens the detail screen (next_to_continueActivity) for the clicked item.
     * Passes all necessary data via intent.
     */
    public final void openDetail(int i,String imageUrl,String price) {
        Boolean show_prem=false;
        Intent intent;
        // isPrem is true when either the name or the title field has a price entry. This is
        // broader than the check in onBindViewHolder, which uses the name only.
        if (this.premiumPrices.get(this.displayedAddons.get(i).getName())!=null||this.premiumPrices.get(this.displayedAddons.get(i).title)!=null)
        {
            show_prem=true;
        }
        intent = new Intent(this.activity, next_to_continueActivity.class);
        intent.putExtra("imageURL", imageUrl);
        intent.putExtra("description",this.displayedAddons.get(i).getDescription());
        if (this.displayedAddons.get(i).getName()!=null){
            this.displayedAddons.get(i).getName().isEmpty();
        }
        intent.putExtra("title", this.displayedAddons.get(i).getName());
        intent.putExtra("price", this.displayedAddons.get(i).getPrice());
        // Putting the whole item as an extra requires Addons to be Serializable or Parcelable.
        intent.putExtra("data",this.displayedAddons.get(i));
        intent.putExtra("page",0);
        intent.putExtra("isPrem",show_prem);
        intent.putExtra("keyurl",this.keyUrl);
        intent.putExtra("remove_ads_button_hide_show",removeAdsVisibility);
        // Intent extras are keyed, so this replaces the "price" put above. The detail screen
        // receives the price argument.
        intent.putExtra("price",price);
        this.activity.startActivity(intent);
        // The host activity finishes, so pressing back on the detail screen does not return to
        // this list.
        activity.finish();
    }

    /**
     * Custom filter to support search (Filterable).
     * Filters items based on name matching.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // This runs on the filter's worker thread, so views are changed through post().
                // The empty text is the host's own, in the map list layout.
                View emptyText = activity.findViewById(R.id.txt_empty);
                FilterResults results = new FilterResults();
                ArrayList<Addons> filtered = new ArrayList<>();
                if (sourceAddons == null) {
                    sourceAddons = allAddons;
                    emptyText.post(() -> emptyText.setVisibility(View.GONE));
                }
                if (constraint != null) {
                    if (sourceAddons != null && sourceAddons.size() > 0) {
                        // This is a case-insensitive substring match over every item in allAddons,
                        // not over the current subset. Every item name must be non-null.
                        for (Addons item : allAddons) {
                            if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filtered.add(item);
                                Log.d("list1023",constraint.toString()+"\t\t"+filtered.size());
                                emptyText.post(() -> emptyText.setVisibility(View.GONE));
                            }
                        }
                    }
                    constraint.toString().toLowerCase();
                    results.values = filtered;
                    return results;
                }
                // A null constraint yields the full list.
                results.values = allAddons;
                emptyText.post(() -> emptyText.setVisibility(View.GONE));
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // An empty constraint resets to allAddons. Results for "" would hold every item
                // anyway, since every string contains "".
                if (constraint.toString().isEmpty()) {
                    displayedAddons = allAddons;
                    notifyDataSetChanged();
                }
                if (results.values != null) {
                    displayedAddons = new ArrayList<>();
                    // From here displayedAddons is the filter's result list, and getItemCount
                    // follows it.
                    displayedAddons = (ArrayList<Addons>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }
}

/*
 * Binds a paged list of Addons into cards showing title, size, supported version, a preview image
 * and, for items in the remote premium-price config, a price. The constructor parses two remote
 * JSON configs into name-keyed maps. For a linear layout it also installs a scroll listener that
 * asks the fragment behind detailFragment for more rows near the end of the list. Binding picks a
 * click listener by purchase state. openWithAd routes through an optional interstitial to
 * startDetailActivity, which packs the addon into an Intent for the detail screen.
 */
package app.mods.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;
import app.ui.fragments.AllItemsFragment;
import app.ui.fragments.FragmentRef;

public class AddonAdapter extends RecyclerView.Adapter<AddonAdapter.AddonViewHolder> {


    /**
     * Rows in display order; getItemCount returns its size, so exactly these entries are bound,
     * and position 0 also hosts the native ad slot.
     */
    public List<Addons> addons;
    /**
     * Set from outside; when null, the scroll listener still sets loading but requests no page.
     */
    public FragmentRef detailFragment;
    public int totalItemCount;
    public int lastVisible;
    /**
     * While true the scroll listener requests no further page; it is set right after a request so
     * later scroll events in the same burst don't ask again.
     */
    public boolean loading;
    public int page;
    /**
     * Substring checks on this, in the order maps, texture, addons, pick the image folder, type
     * and download folder, and anything else is treated as seeds.
     */
    public String category;
    /**
     * Passed to RemoteConfig.getApiUrl to form the base of every image and download URL, and
     * forwarded to the detail screen as downurl.
     */
    public String downloadBase;
    public PurchaseDatabase purchaseHelper;
    public HashMap<String, String> removeAdsVisibility;
    /**
     * Addon name to display price from the Premium_Modes config; a name present here marks the
     * item as premium.
     */
    public HashMap<String, String> premiumPrices;
    public Activity activity;
    public int lastAnimatedPosition = -1;

    public AddonAdapter(Activity activity, RecyclerView recyclerView, String category, String downloadBase) {
        this.premiumPrices = new HashMap();
        this.removeAdsVisibility = new HashMap();
        this.activity = activity;
        this.category = category;
        this.downloadBase = downloadBase;
        this.addons = new ArrayList<>();
        this.purchaseHelper = new PurchaseDatabase(activity);
        try {
            // The config is a JSON object whose Premium_Modes field is itself a string holding a
            // JSON array of title and price objects, hence the second parse; a repeated title
            // overwrites the earlier price.
            String premiumModes = new JSONObject(RemoteConfig.getPremiumModesJson()).getString("Premium_Modes");
            JSONArray array = new JSONArray(premiumModes);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                this.premiumPrices.put(object.getString("title"), object.getString("price"));
            }
        } catch (JSONException e) {
            // On malformed JSON the map keeps whatever entries were added before the failure,
            // possibly none, and binding treats every other name as free.
            e.printStackTrace();
        }

        try {
            // Same nested layout as above, mapping each title to its hide_show value.
            String removeAds = new JSONObject(RemoteConfig.getRemoveAdsButtonVisibility()).getString("Remove_Ads");
            JSONArray array = new JSONArray(removeAds);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                this.removeAdsVisibility.put(object.getString("title"), object.getString("hide_show"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a LinearLayoutManager or a subclass such as GridLayoutManager gets the paging
        // listener; with any other layout this adapter never asks for more pages.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    AddonAdapter.this.totalItemCount = layoutManager.getItemCount();
                    // findLastVisibleItemPosition gives -1 when nothing is shown, so an empty list
                    // with loading false passes the check, since 0 <= 29.
                    AddonAdapter.this.lastVisible = layoutManager.findLastVisibleItemPosition();
                    AddonAdapter addonAdapter = AddonAdapter.this;
                    // Load the next page once the end of the list comes near
                    if (!addonAdapter.loading && addonAdapter.totalItemCount <= AddonAdapter.this.lastVisible + 30) {
                        // Example: 100 rows with row 70 last visible gives 100 <= 100, so a page
                        // is requested; with row 69 last visible, 100 <= 99 fails and nothing
                        // happens.
                        FragmentRef sectionLoader = AddonAdapter.this.detailFragment;
                        if (sectionLoader != null) {
                            AllItemsFragment objectsFragment = sectionLoader.fragment;
                            objectsFragment.progressBar.setVisibility(View.VISIBLE);

                            // Grows the fragment's page size by 30 and passes the new total to
                            // loadPage, e.g. 30 becomes 60 and loadPage(60) is called.
                            objectsFragment.pageSize += 30;
                            objectsFragment.loadPage(objectsFragment.pageSize);
                        }
                        AddonAdapter.this.loading = true;
                    }
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AddonViewHolder holder, final int position) {
        // Only the first row shows and loads the native ad, and every other row hides the slot,
        // because a recycled holder that showed the ad may be rebound at another position.
        if (position == 0) {
            holder.templateView.setVisibility(View.VISIBLE);
            AdHelper.loadNativeAd(activity, holder.templateView);
        } else {
            holder.templateView.setVisibility(View.GONE);
        }
        final Addons addon = addons.get(position);
        String name = addon.getName();
        String photo = "";
        // Preview URL is base plus folder plus pack_position_0.jpg, e.g. pack 12 and position 3
        // give 12_3_0.jpg under the chosen folder; a category containing both maps and addons
        // takes the maps folder.
        if (category.contains("maps")) {
            photo = RemoteConfig.getApiUrl(downloadBase) + AppUtils.imageFolders[0] + addon.getPack() + "_" + addon.getPosition() + "_0.jpg";
        } else if (category.contains("texture")) {
            photo = RemoteConfig.getApiUrl(downloadBase) + AppUtils.imageFolders[3] + addon.getPack() + "_" + addon.getPosition() + "_0.jpg";
        } else if (category.contains("addons")) {
            photo = RemoteConfig.getApiUrl(downloadBase) + AppUtils.imageFolders[2] + addon.getPack() + "_" + addon.getPosition() + "_0.jpg";
        } else {
            photo = RemoteConfig.getApiUrl(downloadBase) + AppUtils.imageFolders[5] + addon.getPack() + "_" + addon.getPosition() + "_0.jpg";
        }

        // Premium only when the name has a price entry; owned when the purchase record for the
        // name equals the name exactly, case-sensitive, which hides the price and uses
        // AddonOpenListener, otherwise the price shows and AddonDownloadListener is used.
        if (premiumPrices != null && premiumPrices.get(name) != null) {
            if (purchaseHelper.findPurchaseName(name) != null && !purchaseHelper.findPurchaseName(name).isEmpty()) {
                if (purchaseHelper.findPurchaseName(name).equals(name)) {
                    holder.priceView.setVisibility(View.GONE);

                    holder.itemView.setOnClickListener(new AddonOpenListener(this,  addon, photo));
                } else {
                    holder.priceView.setVisibility(View.VISIBLE);
                    holder.priceView.setText(premiumPrices.get(name));

                    holder.itemView.setOnClickListener(new AddonDownloadListener(this,  addon, photo));
                }
            } else {
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setText(premiumPrices.get(name));

                holder.itemView.setOnClickListener(new AddonDownloadListener(this, addon, photo));
            }


        } else {
            // Free item: no price, and AddonSelectListener handles the tap; each branch sets both
            // visibility and listener so a recycled holder carries nothing over.
            holder.priceView.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new AddonSelectListener(this,  addon, photo));
        }


        holder.titleView.setText(addon.getName());
        holder.sizeView.setText(addon.getFilesize() + " Mb");
        holder.supportView.setText(addon.getSupport_version() + " +");
        // Glide ties the request to the activity's lifecycle and shows the placeholder until the
        // preview loads.
        Glide.with(activity)
                .load(photo)
                .placeholder(R.drawable.bg_placeholder_full)

                .into(holder.imageView);

        View itemView = holder.itemView;

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastAnimatedPosition) {
            // lastAnimatedPosition only grows, so scrolling back up rebinds earlier rows without
            // animating them again.
            Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            itemView.startAnimation(anim);
            lastAnimatedPosition = position;
        }


    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddonViewHolder addonViewHolder = new AddonViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.content_obj, parent, false));

        return addonViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.addons.size();
    }

    public static class AddonViewHolder extends RecyclerView.ViewHolder {

        public TextView priceView;

        public TextView sizeView;
        public TextView supportView;
        public TextView titleView;


        public ImageView imageView;
        public TemplateView templateView;

        public AddonViewHolder(View view) {
            super(view);

            CardView cardView = (CardView) view.findViewById(R.id.cardView);
            this.priceView = (TextView) view.findViewById(R.id.premium_modes_price);

            this.titleView = (TextView) view.findViewById(R.id.Title);

            this.sizeView = (TextView) view.findViewById(R.id.file_size);
            this.supportView = (TextView) view.findViewById(R.id.file_sv);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            this.templateView = (TemplateView) view.findViewById(R.id.my_templatemap);;
        }
    }

    /**
     * Opens the detail screen for an addon. imageUrl is the preview URL, and price is null from
     * openWithAd. typePos, type and the folder and extension index must stay in step: maps 0,
     * textures 3, addons 2, and anything else 5 as seeds. These match the image folders chosen
     * when binding.
     */
    public void startDetailActivity(Addons addon, String imageUrl, String price) {
        // typePos and type tell the detail screen which kind it opens; the download URL is base
        // plus data folder plus pack_position plus extension, both indexed by that same type
        // position.
        Intent intent = new Intent(this.activity, next_to_continueActivity.class);
        String downloadUrl = "";
        if (category.contains("maps")) {
            intent.putExtra("typePos", 0);
            intent.putExtra("type", "maps");
            downloadUrl = RemoteConfig.getApiUrl(downloadBase) + AppUtils.dataFolders[0] + addon.getPack() + "_" + addon.getPosition() + AppUtils.fileExtensions[0];
        } else if (category.contains("texture")) {
            intent.putExtra("typePos", 3);
            intent.putExtra("type", "textures");
            downloadUrl = RemoteConfig.getApiUrl(downloadBase) + AppUtils.dataFolders[3] + addon.getPack() + "_" + addon.getPosition() + AppUtils.fileExtensions[3];
        } else if (category.contains("addons")) {
            intent.putExtra("typePos", 2);
            intent.putExtra("type", "addons");
            downloadUrl = RemoteConfig.getApiUrl(downloadBase) + AppUtils.dataFolders[2] + addon.getPack() + "_" + addon.getPosition() + AppUtils.fileExtensions[2];
        } else {
            intent.putExtra("typePos", 5);
            intent.putExtra("type", "seeds");
            downloadUrl = RemoteConfig.getApiUrl(downloadBase) + AppUtils.dataFolders[5] + addon.getPack() + "_" + addon.getPosition() + AppUtils.fileExtensions[5];
        }
        // Both the individual fields and the whole addon under data are sent, together with the
        // caller's price and the remove-ads map.
        intent.putExtra("imageURL", imageUrl);
        intent.putExtra("description", addon.getDescription());
        intent.putExtra("title", addon.getName());
        intent.putExtra("downloadURL", downloadUrl);
        intent.putExtra("Deeping", addon.getDeeping());
        intent.putExtra("Filesize", addon.getFilesize());
        intent.putExtra("InnerId", addon.getInnerId());
        intent.putExtra("Installs", addon.getInstalls());
        intent.putExtra("Likes", addon.getLikes());
        intent.putExtra("Pack", addon.getPack());
        intent.putExtra("Position", addon.getPosition());
        intent.putExtra("Price", addon.getPrice());
        intent.putExtra("Priority", addon.getPriority());
        intent.putExtra("RemoteId", addon.getRemoteId());
        intent.putExtra("Size", addon.getSize());
        intent.putExtra("Support_version", addon.getSupport_version());
        intent.putExtra("Timestamp", addon.getTimestamp());
        intent.putExtra("page", this.page);
        intent.putExtra("downurl", this.downloadBase);
        intent.putExtra("data", addon);
        intent.putExtra("price", price);
        intent.putExtra("remove_ads_button_hide_show", this.removeAdsVisibility);
        this.activity.startActivity(intent);

    }


    /**
     * Shows an interstitial before the detail screen on every Nth call, N being
     * getAllButtonClicks; with N of 0 the short-circuit opens directly, without touching the
     * counter or dividing by zero. Example: N of 3 with incrementAllClick returning 6 gives 6 % 3
     * == 0, so the ad shows, while 7 opens directly.
     */
    public void openWithAd(final Addons addon, final String str) {
        if (RemoteConfig.getAllButtonClicks() == 0 || CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks() != 0) {
            startDetailActivity(addon, str, null);
            return;
        }
        // Accepting and dismissing the ad both open the same detail screen with no price, so
        // either outcome leads there.
        AppUtils.DismissListener listener = new AppUtils.DismissListener() {
            @Override
            public void onAccept() {
                AddonAdapter.this.startDetailActivity(addon, str, null);
            }

            @Override
            public void onDismiss() {
                AddonAdapter.this.startDetailActivity(addon, str, null);
            }
        };
        AdHelper.showInterstitial(this.activity, listener, 0);
    }

}

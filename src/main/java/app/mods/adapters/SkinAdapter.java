/*
 * Binds skin images into half-width cards, each keyed by its pack_position.png file name, which
 * serves as both the premium-price key and the purchase record name. The constructor fills the
 * price and remove-ads maps from nested remote JSON. Binding picks a click listener by purchase
 * state, loads the preview and slides in rows not yet shown. startDetailActivity builds the detail
 * Intent with skin type position 4, and openWithAd puts an interstitial before every Nth opening.
 */
package app.mods.adapters;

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

public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.SkinViewHolder> {

    public Activity activity;
    /**
     * Base for download URLs, while image URLs use imageBase; both pass through
     * RemoteConfig.getApiUrl.
     */
    public String downloadBase;
    public List<Addons> addons;
    public String imageBase;
    /**
     * Sent to the detail screen as page; starts at 0.
     */
    public int page;
    /**
     * Highest position animated so far, so each row animates only the first time it is reached.
     */
    public int lastAnimatedPosition;
    public PurchaseDatabase purchaseHelper;
    public HashMap<String, String> removeAdsVisibility;
    /**
     * Keyed by skin file name, pack_position.png, not by display name.
     */
    public HashMap<String, String> premiumPrices;

    public SkinAdapter(Activity activity, String downloadBase, String imageBase) {
        this.page = 0;
        this.lastAnimatedPosition = -1;
        this.premiumPrices = new HashMap<>();
        this.removeAdsVisibility = new HashMap<>();
        this.activity = activity;
        this.downloadBase = downloadBase;
        this.imageBase = imageBase;
        this.addons = new ArrayList<>();
        this.purchaseHelper = new PurchaseDatabase(activity);
        try {
            // Premium_Modes holds a string that is itself a JSON array of title and price objects;
            // a parse failure keeps the entries added so far and leaves the rest free.
            String premiumModes = new JSONObject(RemoteConfig.getPremiumModesJson()).getString("Premium_Modes");
            JSONArray array = new JSONArray(premiumModes);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                this.premiumPrices.put(object.getString("title"), object.getString("price"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Remove_Ads uses the same nested layout, mapping each title to hide_show.
            String removeAds = new JSONObject(RemoteConfig.getRemoveAdsButtonVisibility()).getString("Remove_Ads");
            JSONArray array = new JSONArray(removeAds);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                this.removeAdsVisibility.put(object.getString("title"), object.getString("hide_show"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(SkinViewHolder holder, int position) {
        final Addons addon = addons.get(position);
        // Example: pack 7 and position 2 give a preview of base plus imageFolders[4] plus 7_2.png,
        // and the key 7_2.png.
        final String photo = RemoteConfig.getApiUrl(imageBase) + AppUtils.imageFolders[4] + addon.getPack() + "_" + addon.getPosition() + ".png";
        String name = addon.getPack() + "_" + addon.getPosition() + ".png";
        if (premiumPrices != null && premiumPrices.get(name) != null) {


            // The owned check compares the purchase record to the key ignoring case, so a record
            // of 7_2.PNG counts as owned; an owned skin hides the price and uses
            // SeedClickListener.
            if (purchaseHelper.findPurchaseName(name) != null && !purchaseHelper.findPurchaseName(name).isEmpty()) {
                if (purchaseHelper.findPurchaseName(name).toLowerCase().equals(name.toLowerCase())) {
                    holder.priceView.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new SeedClickListener(this,  photo, addon));
                } else {
                    // Unowned premium skins show the price and use TextureDownloadListener,
                    // whether the record differs or is missing.
                    holder.priceView.setVisibility(View.VISIBLE);
                    holder.priceView.setText(premiumPrices.get(name));
                    holder.itemView.setOnClickListener(new TextureDownloadListener(this, photo, addon));
                }
            } else {
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setText(premiumPrices.get(name));
                holder.itemView.setOnClickListener(new TextureDownloadListener(this, photo, addon));

            }


        } else {
            // Free skins hide the price and use MapClickListener; setting both each time clears
            // state left on a recycled holder.
            holder.priceView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new MapClickListener(this, photo, addon));

        }

        // error and placeholder use the same skin drawable, so a failed load looks the same as one
        // still pending.
        Glide.with(this.activity)
                .load(photo)
                .error(R.drawable.bg_placeholder_full_skins)
                .placeholder(R.drawable.bg_placeholder_full_skins)
                .into(holder.imageView);

        View itemView = holder.itemView;

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastAnimatedPosition) {
            // Rows scrolled back to are not animated again, since lastAnimatedPosition only grows.
            Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            itemView.startAnimation(anim);
            lastAnimatedPosition = position;
        }


    }

    @Override
    public SkinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated from the parent's context without attaching; RecyclerView attaches the view.
        SkinViewHolder skinViewHolder = new SkinViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_obj_half, parent, false));

        return skinViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.addons.size();
    }

    public static class SkinViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView imageView;

        public TextView priceView;

        public SkinViewHolder(View view) {
            super(view);
            this.priceView = (TextView) view.findViewById(R.id.premium_modes_price);
            TemplateView templateView = (TemplateView) view.findViewById(R.id.my_templatemap);
            this.cardView = (CardView) view.findViewById(R.id.cardView_half);
            this.imageView = (ImageView) view.findViewById(R.id.img_item_map);
        }
    }

    public void startDetailActivity(String imageUrl, Addons addon, String price) {
        // Uses data folder and extension index 4, the skin slot, matching typePos 4 below; the
        // title is always Skins rather than the addon's name.
        String downloadUrl = RemoteConfig.getApiUrl(downloadBase) + AppUtils.dataFolders[4] + addon.getPack() + "_" + addon.getPosition() + AppUtils.fileExtensions[4];
        Intent intent = new Intent(this.activity, next_to_continueActivity.class);
        intent.putExtra("type", "skins");
        intent.putExtra("imageURL", imageUrl);
        intent.putExtra("description", addon.getDescription());
        intent.putExtra("title", "Skins");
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
        intent.putExtra("typePos", 4);
        intent.putExtra("page", this.page);
        // The whole addon goes under data alongside its fields, and no downurl extra is sent here.
        intent.putExtra("data", addon);
        intent.putExtra("price", price);
        intent.putExtra("remove_ads_button_hide_show", this.removeAdsVisibility);
        this.activity.startActivity(intent);

    }

    /**
     * Every Nth call, N from getAllButtonClicks, shows an interstitial first; N of 0 skips both
     * the counter and the modulo. Example: N of 4 with incrementAllClick returning 8 shows the ad,
     * while 9 opens directly.
     */
    public void openWithAd(final String str, final Addons addon) {
        if (RemoteConfig.getAllButtonClicks() == 0 || CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks() != 0) {
            startDetailActivity(str, addon, null);
            return;
        }
        // Accept and dismiss both open the detail screen with a null price.
        AppUtils.DismissListener listener = new AppUtils.DismissListener() {
            @Override
            public void onAccept() {
                SkinAdapter.this.startDetailActivity(str, addon, null);
            }

            @Override
            public void onDismiss() {
                SkinAdapter.this.startDetailActivity(str, addon, null);
            }
        };
        AdHelper.showInterstitial(this.activity, listener, 0);
    }
}

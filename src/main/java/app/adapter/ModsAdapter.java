/*
 * Shows a list of add-ons in a RecyclerView, with premium pricing and search-term highlighting,
 * and opens a detail screen when a row is tapped. The constructor reads two remote-config JSON
 * payloads into title-keyed maps: prices for premium items and remove-ads button flags. Binding
 * uses the price map and the purchase database to choose the price label and the click listener
 * for each row. A tap can show an interstitial ad every Nth click before the intent is built and
 * started, carrying the price, premium flag, URLs and remove-ads map.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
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

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;

public class ModsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Addons> addons;
    public String searchQuery;

    /**
     * Looked up by title at bind time to tell whether a premium item has already been bought.
     */
    public PurchaseDatabase premiumHelper;
    public String keyUrl;
    public String downloadUrl;

    /**
     * Title to hide_show value, passed whole to the next activity; empty if the remote payload
     * fails to parse.
     */
    public HashMap<String, String> removeAdsHideShow = new HashMap<>();
    /**
     * Title to price string; a title with an entry here is treated as premium.
     */
    public HashMap<String, String> premiumPrices = new HashMap<>(); // Store premium prices

    public ModsAdapter(Activity activity, List<Addons> addons, String searchQuery, String keyUrl, String downloadUrl) {
        this.activity = activity;
        this.addons = addons;
        this.searchQuery = searchQuery;
        this.keyUrl = keyUrl;
        this.downloadUrl = downloadUrl;
        new ArrayList<>(this.addons);
        this.premiumHelper = new PurchaseDatabase(activity);
        // The payload is double-encoded: "Premium_Modes" holds a string that is itself a JSON
        // array of objects with title and price.
        try {
            JSONObject jsonObject = new JSONObject(RemoteConfig.getPremiumModesJson());
            String premiumJsonString = jsonObject.getString("Premium_Modes");
            JSONArray premiumArray = new JSONArray(premiumJsonString);

            // Extract prices from premiumArray and store in premiumPrices HashMap
            for (int i = 0; i < premiumArray.length(); i++) {
                JSONObject premiumModeJson = premiumArray.getJSONObject(i);
                String title = premiumModeJson.getString("title");
                String price = premiumModeJson.getString("price");
                // A title that appears twice keeps the later price; a parse error stops the loop
                // and keeps only the entries already added.
                premiumPrices.put(title, price);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        // Parsed in its own try block, so a bad premium payload still leaves this map filled, and
        // the reverse also holds.
        try {
            JSONObject jsonObject = new JSONObject(RemoteConfig.getRemoveAdsButtonVisibility());
            String jsonString = jsonObject.getString("Remove_Ads");

            // Now parse the jsonString into a JSONArray
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String title = obj.getString("title");
                String hideShow = obj.getString("hide_show");
                removeAdsHideShow.put(title, hideShow);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_map, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // The ad template inside the row is hidden for every item this adapter binds.
        itemViewHolder.templateView.setVisibility(View.GONE);
        final String string = this.searchQuery;
        final String title = this.addons.get(i).title;

        if (!this.addons.get(i).images.isEmpty() && this.addons.get(i).images.get(0).url != null) {
            // A recycled holder may have been shrunk for an earlier row; it gets its layout size back.
            ViewGroup.LayoutParams layoutParams = itemViewHolder.mainLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemViewHolder.mainLayout.setLayoutParams(layoutParams);
            // A null price means a free item, which takes the else branch with no price label.
            if (this.premiumPrices!=null && this.premiumPrices.get(title)!= null) {
                // Bought means the stored purchase name is non-empty and equals the title,
                // ignoring case; otherwise the price is shown.
                if (!(this.premiumHelper.findPurchaseName(title) == null || this.premiumHelper.findPurchaseName(title).isEmpty()) && this.premiumHelper.findPurchaseName(title).toLowerCase().equals(title.toLowerCase())) {
                    itemViewHolder.priceText.setVisibility(View.GONE);
                    itemViewHolder.itemClick.setOnClickListener(new SecondListClickListener(this, i));
                } else {
                    itemViewHolder.priceText.setVisibility(View.VISIBLE);
                    itemViewHolder.priceText.setText(this.premiumPrices.get(title));
                    itemViewHolder.itemClick.setOnClickListener(new RetryClickListener(this, i));
                }

            }else {
                itemViewHolder.priceText.setVisibility(View.GONE);
                itemViewHolder.itemClick.setOnClickListener(new FirstListClickListener(this, i));
            }
            // highlight the search words in blue in the mod name
            if (string == null || string.isEmpty()) {
                itemViewHolder.titleText.setText(title);
            } else {

                SpannableString spannableString = new SpannableString(title);
                // The query is split on single spaces, and only the first match of each word in
                // the title is coloured. Example: title "Super Cars Mod" with query "car mod"
                // gives spans 6 to 9 and 11 to 14.
                String[] split = string.split(" ");
                for (String str : split) {
                    // Locale.US lower-casing keeps the match independent of the device language,
                    // so the indexes line up with the original title.
                    int indexOf = title.toLowerCase(Locale.US).indexOf(str.toLowerCase(Locale.US));
                    // The end index is computed before the not-found check but is only used when a
                    // match exists.
                    int length = str.length() + indexOf;
                    if (indexOf != -1) {
                        ColorStateList valueOf = ColorStateList.valueOf(Color.BLUE);
                        // A size of -1 keeps the text's own size.
                        spannableString.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, valueOf, null), indexOf, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                itemViewHolder.titleText.setText(spannableString);
            }
            // ends here for coloring

            Glide.with(itemViewHolder.image.getContext()).load(this.addons.get(i).images.get(0).url).placeholder(R.drawable.bg_placeholder_full).skipMemoryCache(true).thumbnail(0.1f).into(itemViewHolder.image);

        } else {
            // Rows with no usable image get zero size rather than being removed, so adapter
            // positions still match indexes in addons.
            ViewGroup.LayoutParams layoutParams = itemViewHolder.mainLayout.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemViewHolder.mainLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // Counts hidden zero-size rows too, because they stay in the list.
        return addons.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TemplateView templateView;
        public LinearLayout mainLayout;
        public LinearLayout itemClick;
        public TextView titleText;
        public TextView priceText;
        public ImageView image;

        /**
         * Looks up the row's views once so that bind calls reuse these references.
         */
        public ItemViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.text_map);
            TextView en_size_text_map = (TextView) view.findViewById(R.id.txt_disc);
            image = (ImageView) view.findViewById(R.id.img_item_map);
            LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.laymain_ad);

            itemClick = (LinearLayout) view.findViewById(R.id.item_map_click);
            templateView = (TemplateView) view.findViewById(R.id.my_templatemap);
            priceText = (TextView) view.findViewById(R.id.premium_modes_price);

            mainLayout = (LinearLayout) view.findViewById(R.id.lin1);

        }
    }
    /**
     * A setting of 0 turns ads off here and also avoids dividing by zero in the modulo below.
     */
    public void showAdThenOpen(int i) {
        if (RemoteConfig.getAllButtonClicks() == 0) {
            openNextActivity(i,premiumPrices.get(addons.get(i).title));
        } else {
            // The click counter is shared across buttons; an ad is shown when the returned count
            // is a multiple of the setting, e.g. with 3, on clicks 3, 6 and 9.
            int allBtnClick = CoinPrefs.incrementAllClick(this.activity);
            if (allBtnClick % RemoteConfig.getAllButtonClicks() == 0) {
                // Both callbacks open the item, so the user reaches the detail screen whether the
                // ad is accepted or dismissed.
                AppUtils.DismissListener dismissListener = new AppUtils.DismissListener() {
                    @Override
                    public void onAccept() {
                        openNextActivity(i,premiumPrices.get(addons.get(i).title));
                    }

                    @Override
                    public void onDismiss() {
                        openNextActivity(i,premiumPrices.get(addons.get(i).title));
                    }
                };

                // Show an ad first
                AdHelper.showInterstitial(this.activity, dismissListener, 0);
            } else {
                openNextActivity(i,premiumPrices.get(addons.get(i).title));
            }
        }
    }

    /**
     * Opens the next activity while handling premium items
     * @param i The index in the addons list
     * @param mPrice the price passed on to the next activity
     */
    public final void openNextActivity(int i, String mPrice) {

        // An item counts as premium if either its name or its title has a price, while the price
        // passed in was looked up by title only.
        Boolean isPremium = premiumPrices.get(addons.get(i).getName()) != null ||  premiumPrices.get(addons.get(i).getTitle()) != null ;

        Intent mapintent = new Intent(this.activity, NextActivity.class);
        mapintent.putExtra("page", "1");
        mapintent.putExtra("name", addons.get(i).getName());
        // The whole Addons object goes into the intent, so it has to be a type that Intent extras
        // accept.
        mapintent.putExtra("data", addons.get(i));
        // Null for free items, since the callers pass the result of a missing map lookup.
        mapintent.putExtra("price",mPrice);
        mapintent.putExtra("isPrem", isPremium);
        mapintent.putExtra("keyurl", keyUrl);
        mapintent.putExtra("downurl", downloadUrl);
        mapintent.putExtra("remove_ads_button_hide_show", removeAdsHideShow); // display or hide the remove ads button
        this.activity.startActivity(mapintent);
    }

}

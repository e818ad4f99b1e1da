/*
 * Shows a list of Addons items in a RecyclerView and opens a detail screen when a row is tapped.
 * setData supplies the items, the mode ("1" or "2") and the itemType ("1" to "11"), and loads
 * premium prices from RemoteConfig. Then onCreateViewHolder picks one layout for every row from
 * itemType, and onBindViewHolder works out each row's image URL and title, shows a price or a
 * lock, sets a click listener and bolds the search words in the title. The Filter narrows items to
 * titles containing the query and keeps the query for that bolding. A tap can go through
 * openWithAd, which may show an interstitial first and then calls openDetail to start NextActivity
 * (mode "2") or next_to_continueActivity (mode "1").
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import de.hdodenhof.circleimageview.CircleImageView;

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

/**
 * Holds the state that binding, filtering and opening share, so setData has to run before the
 * first bind: mode, itemType and category are null until then, and calling equals or switching on
 * a null String throws NullPointerException.
 */
public class AddonsAdapter extends RecyclerView.Adapter<AddonsAdapter.ItemViewHolder> implements Filterable {
    /**
     * Chooses typePos while binding in mode "1"; in mode "2" openDetail passes it to the detail
     * screen as the "name" extra.
     */
    public String category;
    /**
     * All of these are set by setData. mode "1" builds image URLs from item path parts and "2"
     * reads the URL from the item's image list. itemType picks both the row layout and the bind
     * branch.
     */
    public String page, keyUrl, downUrl, mode, categoryName, itemType;
    /**
     * items is what the list shows, and the filter replaces it with its matches. filteredItems is
     * a copy taken in setData that every search runs over, so a narrower query after a wider one
     * still sees all items.
     */
    public List<Addons> items, filteredItems;
    public Activity activity;
    /**
     * Maps an item title to its price text, filled by loadPremiumPrices. It is never cleared, so
     * entries from earlier setData calls stay. A title with an entry counts as premium.
     */
    public HashMap<String, String> prices = new HashMap<>();
    /**
     * findPurchaseName(title) is compared with the title to decide whether a premium item counts
     * as bought.
     */
    public PurchaseDatabase premiumHelper;
    /**
     * Index into AppUtils.dataFolders and AppUtils.fileExtensions, read later by openDetail. It is
     * only assigned while binding in mode "1" for the four listed categories; any other category
     * keeps the previous value, or 0 if none was set.
     */
    public int typePos;
    /**
     * The last filter query in lower case; binding splits it on spaces to highlight each word in
     * the titles.
     */
    public String searchQuery;
    /**
     * Handed unchanged to either detail screen as the "remove_ads_button_hide_show" extra.
     */
    public HashMap<String, String> removeAdsButtons = new HashMap<>();

    /**
     * Starts with an empty item list, so getItemCount is 0 and nothing binds until setData
     * supplies data.
     */
    @SuppressLint("CommitPrefEdits")
    public AddonsAdapter(Activity activity) {
        premiumHelper = new PurchaseDatabase(activity);
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
       // Counts the list now shown, which after filtering is the matches rather than everything
       // passed to setData.
       return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both stay empty when no branch below fills them. The price lookup then uses "" as the
        // title and the image load gets an empty URL.
        String url = "";
        String title = "";
        // A recycled holder may have been collapsed for an earlier row; it gets its layout size back.
        ViewGroup.LayoutParams size = holder.container.getLayoutParams();
        size.width = holder.containerWidth;
        size.height = holder.containerHeight;
        holder.container.setLayoutParams(size);
        // In mode "1" the URL is built from the item's parts. For example, category "MAPS",
        // subcategory "Castle", title path "big_castle" and image "1.png" give the image base URL
        // + "MAPS/Castle/big_castle/1.png".
        if (mode.equals("1")) {
            // Any category other than these four leaves typePos as it was, and openDetail then
            // indexes the folder and extension tables with that older value.
            switch (category) {
                case "TEXTURES":
                    typePos = 3;
                    break;
                case "MAPS":
                    typePos = 0;
                    break;
                case "SEEDS":
                    typePos = 5;
                    break;
                case "ADDONS":
                    typePos = 2;
                    break;
            }
            String image = items.get(position).getDisplayImage();
            String path = items.get(position).getCategory();
            String subcategory = items.get(position).getSubCategory();
            String titlepath = items.get(position).getTitle_for_path();
            url = RemoteConfig.getImageLoadUrl() + path + "/" + subcategory + "/" + titlepath + "/" + image;
            title = items.get(position).getName();
        } else {

            // Only items that have at least one download entry and a non-null download stat get a
            // URL and title. Other items keep empty values and are not collapsed.
            if (items.get(position).downloads != null && items.get(position).downloads.size() > 0 && items.get(position).stat.download != null) {
                // The images list has to be non-null here because isEmpty is called on it; only
                // the first image is used.
                if (!items.get(position).images.isEmpty() && items.get(position).images.get(0).url != null) {
                    url = items.get(position).images.get(0).url;
                    title = items.get(position).title;
                } else {
                    // Collapse the item when it has no image
                    ViewGroup.LayoutParams params = holder.container.getLayoutParams();
                    params.height = 0;
                    params.width = 0;
                    holder.container.setLayoutParams(params);
                }
            }
        }


        // Every numbered type except "10" shares one case and then goes to its own layout branch
        // by number; "10" is the recommended-app card. Any other value binds nothing, and a null
        // itemType throws.
        switch (itemType){
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "11":
                // Parsing cannot fail because only numeric case labels reach this line.
                int itemn = Integer.parseInt(itemType);
                // Rows other than type 1 show a price label. An item counts as bought when the
                // stored purchase name equals the title ignoring case; then the price is hidden.
                // For example, price "0.99" with purchase "Castle" for title "castle" hides the
                // label.
                if (itemn != 1) {

                    // A title with no price entry is free, so the label is hidden and the listener
                    // built from the title is used instead of the one built from the price.
                    if (prices != null && prices.get(title) != null) {
                        String price = prices.get(title);
                        if (premiumHelper.findPurchaseName(title) == null || premiumHelper.findPurchaseName(title).isEmpty() || !premiumHelper.findPurchaseName(title).toLowerCase().equals(title.toLowerCase())) {
                            holder.priceText.setVisibility(View.VISIBLE);
                            holder.priceText.setText(price);
                            holder.container.setOnClickListener(new DebouncedOpenClickListener(this, position, url, price));
                        }
                        else {
                            holder.priceText.setVisibility(View.GONE);
                            holder.container.setOnClickListener(new DebouncedNullDownloadClickListener(this, position, url));
                        }
                    }
                    else {
                        holder.priceText.setVisibility(View.GONE);
                        holder.container.setOnClickListener(new DebouncedPriceDownloadClickListener(this, position, url, title));
                    }

                }
                // Type 1 rows show a lock overlay instead of a price label. Here the purchase name
                // has to match the title exactly: a purchase "Castle" leaves the title "castle"
                // locked, unlike the case-insensitive test above.
                if (itemn == 1) {

                    if (prices != null && prices.get(title) != null) {
                        if (premiumHelper.findPurchaseName(title) != null && (!premiumHelper.findPurchaseName(title).isEmpty() && premiumHelper.findPurchaseName(title).equals(title))) {
                            holder.lockLayout.setVisibility(View.GONE);
                            holder.container.setOnClickListener(new DebouncedFallbackClickListener(this, position, url));
                        }
                        else {
                            holder.lockLayout.setVisibility(View.VISIBLE);
                            holder.container.setOnClickListener(new DebouncedPriceOpenClickListener(this, position, url, title));
                        }
                    }
                    else {
                        holder.lockLayout.setVisibility(View.GONE);
                        holder.container.setOnClickListener(new DebouncedPriceLookupClickListener(this, position, url, title));
                    }

                    // Skips the memory cache but caches on disk, and loads a preview at a tenth of
                    // the size first through thumbnail(0.1f).
                    Glide.with(holder.img_sub.getContext())
                            .load(url)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .thumbnail(0.1f)
                            .into(holder.img_sub);

                    // Each space-separated query word gets a bold blue span on its first
                    // case-insensitive match in the title. For example, query "red house" on title
                    // "Big Red House" marks "Red" at 4 to 7 and "House" at 8 to 13. A word that
                    // does not occur is skipped.
                    if (searchQuery!=null &&!searchQuery.isEmpty()) {
                        SpannableString spannableString = new SpannableString(title);
                        String[] keywordArray = searchQuery.split(" ");
                        for (String words : keywordArray) {
                            int startIndexKeyWord = -1;
                            int endIndexKeyWord = -1;
                            // The match is found in a lowercased copy, but the span is set on the
                            // original title; the indices line up for the usual case where
                            // lowercasing keeps the length.
                            startIndexKeyWord = title.toLowerCase(Locale.US).indexOf(words.toLowerCase(Locale.US));
                            endIndexKeyWord = startIndexKeyWord + words.length();
                            if (startIndexKeyWord != -1) {
                                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                                spannableString.setSpan(textAppearanceSpan, startIndexKeyWord, endIndexKeyWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.subText.setText(spannableString);
                    } else
                        holder.subText.setText(title);
                }
                // Types 2, 6, 8 and 11 share the subImages view and the subText title.
                if (itemn == 2 || itemn == 6 | itemn == 8 || itemn == 11) {
                    Glide.with(holder.subImages.getContext())
                            .load(url)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .into(holder.subImages);

                    if (searchQuery!=null &&!searchQuery.isEmpty()) {
                        SpannableString spannableString = new SpannableString(title);
                        String[] keywordArray = searchQuery.split(" ");
                        for (String words : keywordArray) {
                            int startIndexKeyWord = -1;
                            int endIndexKeyWord = -1;
                            startIndexKeyWord = title.toLowerCase(Locale.US).indexOf(words.toLowerCase(Locale.US));
                            endIndexKeyWord = startIndexKeyWord + words.length();
                            if (startIndexKeyWord != -1) {
                                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                                spannableString.setSpan(textAppearanceSpan, startIndexKeyWord, endIndexKeyWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.subText.setText(spannableString);
                    } else
                        holder.subText.setText(title);
                }
                // Type 3 loads the same URL into two views, a rounded image and a circular one,
                // bound to the activity's lifecycle instead of the view's context.
                if (itemn == 3) {
                    Glide.with(activity)
                            .load(url)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .into(holder.img_sub_sub);
                    Glide.with(activity)
                            .load(url)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .into(holder.img_circl);
                    if (searchQuery!=null &&!searchQuery.isEmpty()) {
                        SpannableString spannableString = new SpannableString(title);
                        String[] keywordArray = searchQuery.split(" ");
                        for (String words : keywordArray) {
                            int startIndexKeyWord = -1;
                            int endIndexKeyWord = -1;
                            startIndexKeyWord = title.toLowerCase(Locale.US).indexOf(words.toLowerCase(Locale.US));
                            endIndexKeyWord = startIndexKeyWord + words.length();
                            if (startIndexKeyWord != -1) {
                                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                                spannableString.setSpan(textAppearanceSpan, startIndexKeyWord, endIndexKeyWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.subText.setText(spannableString);
                    } else
                        holder.subText.setText(title);
                }
                // Type 4 uses its own image and text views, typeImage and typeSubText, but the
                // same highlighting.
                if (itemn == 4) {
                    Glide.with(holder.typeImage.getContext())
                            .load(url)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .into(holder.typeImage);
                    if (searchQuery!=null &&!searchQuery.isEmpty()) {
                        SpannableString spannableString = new SpannableString(title);
                        String[] keywordArray = searchQuery.split(" ");
                        for (String words : keywordArray) {
                            int startIndexKeyWord = -1;
                            int endIndexKeyWord = -1;
                            startIndexKeyWord = title.toLowerCase(Locale.US).indexOf(words.toLowerCase(Locale.US));
                            endIndexKeyWord = startIndexKeyWord + words.length();
                            if (startIndexKeyWord != -1) {
                                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                                spannableString.setSpan(textAppearanceSpan, startIndexKeyWord, endIndexKeyWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.typeSubText.setText(spannableString);
                    } else
                        holder.typeSubText.setText(title);
                }
                // Types 5 and 9 load into the same subImages view with the same options, then
                // highlight the title in subText.
                if (itemn == 5 || itemn == 9) {
                    if (itemn == 5) {
                        Glide.with(holder.subImages.getContext())
                                .load(url)
                                .placeholder(R.drawable.bg_placeholder_full)
                                .into(holder.subImages);
                    } else {
                        Glide.with(holder.subImages.getContext())
                                .load(url)
                                .placeholder(R.drawable.bg_placeholder_full)
                                .into(holder.subImages);
                    }
                    if (searchQuery!=null &&!searchQuery.isEmpty()) {
                        SpannableString spannableString = new SpannableString(title);
                        String[] keywordArray = searchQuery.split(" ");
                        for (String words : keywordArray) {
                            int startIndexKeyWord = -1;
                            int endIndexKeyWord = -1;
                            startIndexKeyWord = title.toLowerCase(Locale.US).indexOf(words.toLowerCase(Locale.US));
                            endIndexKeyWord = startIndexKeyWord + words.length();
                            if (startIndexKeyWord != -1) {
                                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                                spannableString.setSpan(textAppearanceSpan, startIndexKeyWord, endIndexKeyWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.subText.setText(spannableString);
                    } else
                        holder.subText.setText(title);
                }
                // Type 7 uses subtypeImage and subtypeText, which are filled only when the
                // inflated layout has them.
                if (itemn == 7) {

                    Glide.with(holder.subtypeImage.getContext())
                            .load(url)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .into(holder.subtypeImage);
                    if (searchQuery!=null &&!searchQuery.isEmpty()) {
                        SpannableString spannableString = new SpannableString(title);
                        String[] keywordArray = searchQuery.split(" ");
                        for (String words : keywordArray) {
                            int startIndexKeyWord = -1;
                            int endIndexKeyWord = -1;
                            startIndexKeyWord = title.toLowerCase(Locale.US).indexOf(words.toLowerCase(Locale.US));
                            endIndexKeyWord = startIndexKeyWord + words.length();
                            if (startIndexKeyWord != -1) {
                                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                                spannableString.setSpan(textAppearanceSpan, startIndexKeyWord, endIndexKeyWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.subtypeText.setText(spannableString);
                    } else
                        holder.subtypeText.setText(title);
                }
                break;
            // The recommended-app card ignores the url and title worked out above. Every text and
            // image comes straight from the item's own fields: name, description, app link, cover
            // link and logo link.
            case "10":
                // An item without a name is collapsed to zero size so it takes no space. The reset
                // at the top of the bind restores the size if the holder is reused.
                if (items.get(position).getName() != null) {

                    holder.nameText.setText(items.get(position).getName());
                    holder.descriptionText.setText(items.get(position).getDescription());
                    holder.titleText.setText(items.get(position).getAppLink());
                    holder.subtitleText.setText(items.get(position).getImg_link());
                    String titlepath = items.get(position).getTitle_for_path();
                    String path = items.get(position).getCategory();
                    String subcategory = items.get(position).getSubCategory();
                    String image = items.get(position).getDisplayImage();
                    // Recommended apps carry their own cover (img_link) and logo (logo_link).
                    String urlcover = items.get(position).getImg_link();
                    Glide.with(holder.coverImage.getContext())
                            .load(urlcover).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .skipMemoryCache(true)
                            .into(holder.coverImage);
                    Glide.with(holder.circleImage.getContext())
                            .load(items.get(position).getLogo_link()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .skipMemoryCache(true)
                            .into(holder.circleImage);
                    // The listener goes on the whole item view rather than on the container used
                    // by the other types.
                    holder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
                    break;
                } else {

                    ViewGroup.LayoutParams params = holder.container.getLayoutParams();
                    params.height = 0;
                    params.width = 0;
                    holder.container.setLayoutParams(params);
                    break;
                }
        }
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;

        int viewTypeInt;

        // Converts the itemType string into a layout index. For example, "2" becomes 0 for
        // item_type2, "10" becomes 8 for item_moreinside, and "11" becomes 9 for item_type11.
        switch (itemType){
            case "2":
                viewTypeInt = 0;
                break;
            case "3":
                viewTypeInt = 1;
                break;
            case "4":
                viewTypeInt = 2;
                break;
            case "5":
                viewTypeInt = 3;
                break;
            case "6":
                viewTypeInt = 4;
                break;
            case "7":
                viewTypeInt = 5;
                break;
            case "8":
                viewTypeInt = 6;
                break;
            case "9":
                viewTypeInt = 7;
                break;
            case "10":
                viewTypeInt = 8;
                break;
            case "11":
                viewTypeInt = 9;
                break;

            default:
                viewTypeInt = -1;
                break;
        }

        switch (viewTypeInt) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type2, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type3, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type4, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type5, parent, false);
                break;
            case 4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type6, parent, false);
                break;
            case 5:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type7, parent, false);
                break;
            case 6:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type8, parent, false);
                break;
            case 7:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type9, parent, false);
                break;
            case 8:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreinside, parent, false);
                break;
            case 9:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type11, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type1, parent, false);
                break;
        }
        // The holder finds every view id it might need; ids missing from the inflated layout leave
        // those fields null, so each bind branch touches only the views its layout has.
        return new ItemViewHolder(itemView);
    }

    /**
     * Stores the list as given, while filteredItems gets its own copy so searching always covers
     * the full set. It does not notify the RecyclerView itself. It also reloads prices, adding to
     * entries already there.
     */
    public void setData(List<Addons> items, String mode, String itemType, String category, String page, String search1, String search2, HashMap<String, String> removeAdsHide, String keyUrl, String downUrl, String categoryName) {
        this.items = items;
        this.itemType = itemType;
        this.category = category;
        this.page = page;
        this.keyUrl = keyUrl;
        this.downUrl = downUrl;
        this.mode = mode;
        removeAdsButtons=removeAdsHide;
        this.categoryName = categoryName;
        // Copying here keeps later changes to items, such as filter results, from shrinking what
        // the next search covers.
        filteredItems = new ArrayList<>(this.items);
        loadPremiumPrices();
    }

    /**
     * Keeps references to the views of every row layout; which of them are non-null depends on the
     * itemType layout inflated.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText,nameText, titleText, subtitleText, subText, descriptionText, subtypeText, typeSubText;
        public ImageView coverImage, subtypeImage;
        public CircleImageView img_circl, circleImage, img_sub;
        public RelativeLayout container,lockLayout;
        public ShapeableImageView typeImage, subImages, img_sub_sub;
        // The container's size from its layout, restored when a collapsed holder is bound again.
        public int containerWidth, containerHeight;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Cast each view to its specified generic type
            priceText=itemView.findViewById(R.id.premium_modes_price);
            lockLayout = itemView.findViewById(R.id.premium_modes_lock);
            titleText = itemView.findViewById(R.id.tv1inside);
            subtitleText = itemView.findViewById(R.id.tv2inside);
            descriptionText = itemView.findViewById(R.id.descinside);
            coverImage = itemView.findViewById(R.id.ImageViewinside);
            circleImage = itemView.findViewById(R.id.imageinside);
            nameText = itemView.findViewById(R.id.description);
            subtypeText = itemView.findViewById(R.id.txt_subtype6);
            subtypeImage = itemView.findViewById(R.id.imgs_subtype6);
            typeImage = itemView.findViewById(R.id.img_type4);
            typeSubText = itemView.findViewById(R.id.txt_typesub);
            subImages = itemView.findViewById(R.id.imgs_sub);
            container = itemView.findViewById(R.id.relativelayout);
            // Taken right after inflation, before any bind can collapse the container, so this is
            // its layout size. Every row layout has to contain the relativelayout id, or these
            // reads throw.
            containerWidth = container.getLayoutParams().width;
            containerHeight = container.getLayoutParams().height;
            subText = itemView.findViewById(R.id.txt_sub);
            TextView txt_icon = itemView.findViewById(R.id.text_home_item);
            img_circl = itemView.findViewById(R.id.img_circl);
            img_sub = itemView.findViewById(R.id.img_sub);
            img_sub_sub = itemView.findViewById(R.id.img_ssub);
            LinearLayout item_home_click = itemView.findViewById(R.id.item_home_click);

        }
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on the Filter's worker thread and publishResults on the main
        // thread, as android.widget.Filter arranges; the query is recorded during filtering.
        return new Filter() {

            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                final Filter.FilterResults filterResults = new Filter.FilterResults();
                final List<Addons> results = new ArrayList<>();
                // This case only comes up if the filter runs before setData has made the copy; the
                // current items then become the search source.
                if (filteredItems == null) // if the original list is null
                {
                    filteredItems = items; // saves original list
                    searchQuery = "";
                }

                if (constraint != null) // if constraint i.e. filter is not null
                {
                    // Matching is a case-insensitive substring test on the title. For example,
                    // "craft" matches "Minecraft House". An empty source gives an empty result
                    // rather than an error.
                    if (filteredItems != null && filteredItems.size() >= 1) // if original list contains atleast one item
                    {
                        for (final Addons child : filteredItems) //iterates through original list
                        {
                            if (child.title.toLowerCase(Locale.getDefault())
                                    .contains(constraint.toString().toLowerCase(Locale.getDefault()))) // if child matches value of constraint
                            {
                                results.add(child); // add the child to the filtered list
                            }
                        }
                    }

                    // Stored so the next bind can bold the matched words; the empty string from a
                    // cleared query turns highlighting off.
                    searchQuery = constraint.toString().toLowerCase();
                    filterResults.values = results; // set the values attribute value to filtered list i.e. `results`
                } else {
                    // A null constraint keeps the current list and leaves the stored query
                    // unchanged.
                    filterResults.values = items; // set the values attribute value to the current list
                }
                return filterResults; //returns the filter results
            }

            @Override
            public void publishResults(CharSequence constraint,
                                          Filter.FilterResults results) {
                // Only items is replaced and filteredItems stays whole, so an empty query, which
                // every title contains, brings back the full list.
                items = (List<Addons>)
                        results.values; // shows the filtered results
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Reads the remote config JSON, takes the "Premium_Modes" value as a string and parses it
     * again as an array, which works whether the value holds an embedded JSON string or an array.
     * Each element's title maps to its price; a repeated title keeps the last price.
     */
    public void loadPremiumPrices() {
        try {
            JSONObject jsonObject = new JSONObject(RemoteConfig.getPremiumModesJson());
            String premiumModesString = jsonObject.getString("Premium_Modes");
            JSONArray premiumModesArray = new JSONArray(premiumModesString);
            for (int i = 0; i < premiumModesArray.length(); i++) {
                JSONObject premiumModeObject = premiumModesArray.getJSONObject(i);
                String title = premiumModeObject.getString("title");
                String price = premiumModeObject.getString("price");
                Log.d("Premiumprice",price);
                prices.put(title, price);
            }
        } catch (JSONException e) {
            // A parse error stops the loop, but prices already added stay in the map.
            e.printStackTrace();
        }
    }

    public static long lastShownTime = 0;

    /**
     * Both outcomes of the interstitial, accepted or dismissed, lead to openDetail, so a tap
     * always ends on the detail screen. Because of the short circuit, the click counter is only
     * incremented when the ad interval is non-zero.
     */
    public final void openWithAd(int position,String imageUrl,String price) {
        // An interstitial is shown only when the click count is a multiple of the ad interval;
        // an interval of 0 shows none. For example, with an interval of 3, counts 3, 6 and 9
        // show an ad.
        if (RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks() == 0) {
            AppUtils.DismissListener dismissListener = new AppUtils.DismissListener() {
                @Override
                public void onAccept() {
                   openDetail(position,imageUrl,price);
                }

                @Override
                public void onDismiss() {
                    openDetail(position,imageUrl,price);
                }
            };
            AdHelper.showInterstitial(activity, dismissListener, 0);
        }else{
            openDetail(position,imageUrl,price);
        }
    }

    /**
     * Marks the item premium when either its name or its title has a price entry, then starts the
     * screen for the current mode; a mode other than "1" or "2" opens nothing. The item itself
     * goes along as the "data" extra.
     */
    public void openDetail(int position,String imageUrl,String price){
        Boolean isPrem=false;
        if(prices.get(items.get(position).getName())!=null||prices.get(items.get(position).title)!=null){
            isPrem=true;
        }
        // Mode "2" passes the page string, the category as "name", and the price handed in by the
        // click listener.
        if (mode.equals("2")) {
            Intent intent = new Intent(activity, NextActivity.class);
            intent.putExtra("page", page);
            intent.putExtra("name", category);
            intent.putExtra("data", items.get(position));
            intent.putExtra("price", price);
            intent.putExtra("isPrem", isPrem);
            intent.putExtra("remove_ads_button_hide_show", removeAdsButtons);
            activity.startActivity(intent);
        } else if (mode.equals("1")) {
            // Mode "1" sends typePos so the next screen knows the content type, together with a
            // download URL built from the same index.
            Intent intent = new Intent(activity, next_to_continueActivity.class);
            intent.putExtra("typePos", typePos);
            // The download URL is base + dataFolders[typePos] + pack + "_" + position +
            // fileExtensions[typePos]. For example, pack "p" and position 4 give base + path + "p_4"
            // + suffix. typePos comes from the last bind, so it reflects the adapter's category.
            String downloadURL = RemoteConfig.getApiUrl(downUrl) + AppUtils.dataFolders[typePos] + items.get(position).getPack() + "_" + items.get(position).getPosition() + AppUtils.fileExtensions[typePos];
            intent.putExtra("imageURL", imageUrl);
            intent.putExtra("isPrem", isPrem);
            intent.putExtra("downloadURL", downloadURL);
            intent.putExtra("downurl", downUrl);
            intent.putExtra("data", items.get(position));
            // In this mode the page extra is always the int 0, not the page string stored by
            // setData.
            intent.putExtra("page", 0);
            intent.putExtra("price", price);
            intent.putExtra("keyurl", keyUrl);
            intent.putExtra("category",  categoryName);
            intent.putExtra("remove_ads_button_hide_show", removeAdsButtons);
            activity.startActivity(intent);
        }
    }
}

/*
 * Shows the detail screen for one add-on that arrives in the intent. onCreate reads the extras and
 * fills in the image, title and description, and it builds the download URL when none was sent. It
 * then asks ModApi for related items in the same category (ModsListCallback receives this
 * activity) and, for a priced item, parses the in-app coin packs from remote config. The Next
 * button goes through the storage permission check to the continue dialog. MapAdapter lists the
 * related items, hides the one already on screen, and reopens this activity for a tapped item,
 * sometimes after an interstitial.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.helper.AdHelper;
import app.db.PurchaseDatabase;
import app.api.ModApi;
import app.config.GlobalParams;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.ImageCollectorThread;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.ModsListCallback;
import app.ui.listeners.NextBackClickListener;
import app.ui.listeners.NextContinueClick;
import app.ui.listeners.NextOpenAppClickListener;
import app.ui.listeners.PremiumButtonClick;
import app.ui.listeners.ReadMoreClickListener;
import app.ui.listeners.ShowAdOnDialogClickListener;
import app.ui.listeners.ThrottledDownloadClickListener;
import app.ui.listeners.ThrottledItemClickListener;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.MCPE.Models.RangeModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public, so the listener objects built with this activity can read and set them
 * directly.
 */
public class next_to_continueActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Comes from the "isPrem" extra and defaults to false. openMainPreview passes it on unchanged.
     */
    public Boolean isPremium;
    public TextView toolbarTitle;
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;
    /**
     * downloadUrl comes from "downloadURL" or is derived in onCreate. downUrl picks the API base
     * in launchMapDetail. A null price means a free item.
     */
    public String downloadUrl, downUrl, imageUrl, keyUrl, type, category, modFolder, price;
    public LinearLayout nextLayout, nextPremiumLayout, layoutYouMay, addCoinsLayout;
    public ImageView imageDownload;
    public TextView textDownloadName, textDescription, readMoreText, premiumPriceText, coinText;
    public ScrollView scrollView;

    public RecyclerView recyclerDownload, recyclerRandom;
    /**
     * Stays null until something assigns an adapter, which is why onResume checks it before
     * refreshing.
     */
    public MapAdapter randomAdapter;
    public SharedPreferences adPrefs;
    public List<Addons> addonList = new ArrayList<>();
    /**
     * Callers must put an Addons under "data", because onCreate reads its fields without checking
     * first.
     */
    public Addons addon;
    public String description = "";
    /**
     * onCreate adds the item's first preview image URL here.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Indexes AppUtils.imageFolders, dataFolders and fileExtensions together. The default is 0.
     */
    public int typePos;
    public RelativeLayout removeAdsLayout;
    /**
     * The key "NextActivity" set to "true" shows the remove-ads banner to users who have not
     * purchased. The map is also forwarded to the next screens.
     */
    public HashMap<String, String> removeAdsMap = new HashMap<>();
    public List<PremiumModel> premiumModels = new ArrayList<>();
    /**
     * Holds one entry per in-app coin pack that covers the price, together with the coins left
     * over.
     */
    public List<RangeModel> rangeModels = new ArrayList<>();
    /**
     * Maps each in-app purchase_key to its coin count.
     */
    public HashMap<String, Integer> purchaseCoinMap = new HashMap<>();
    /**
     * MapAdapter uses this to check by name whether a premium item has been bought.
     */
    public PurchaseDatabase dbHelper;


    /**
     * The buttons are created with null listeners and get real handlers after show(). AlertDialog
     * only returns its buttons once the dialog has been shown.
     */
    public void showContinueDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle("Do you want to continue?");
        builder.setMessage("This add-on requires a suitable version of MCPE. otherwise, it may not work properly.");
        builder.setPositiveButton("CONTINUE", null);
        builder.setNegativeButton("CANCEL", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnPositive.setTextColor(Color.parseColor("#FF0B8B42"));
        btnNegative.setTextColor(Color.parseColor("#000000"));
        btnPositive.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        btnNegative.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        // Reuses the bundle from onCreate, so this event also carries the screen-open key added
        // there. Each time the dialog opens, another event is logged.
        analyticsBundle.putString("next_btn_clik_srv", "next_btn_clik_srv");
        analytics.logEvent("next_btn_clik_srv", analyticsBundle);
        // A listener set directly on the Button replaces the dialog's automatic dismiss. The
        // dialog stays open until ShowAdOnDialogClickListener, which is handed the dialog, closes
        // it.
        btnPositive.setOnClickListener(new ShowAdOnDialogClickListener(this, dialog));
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour runs, which finishes this screen.
        super.onBackPressed();
    }

    @SuppressLint({"MissingPermission", "CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // Without this flag, setStatusBarColor has no visible effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        analytics = FirebaseAnalytics.getInstance(this);

        // Kept in a field because showContinueDialog adds to it and logs it again later.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("next_to_continueActivity_srv", "next_to_continueActivity_srv");
        analytics.logEvent("next_to_continueActivity_srv", analyticsBundle);

        Intent intent = getIntent();
        isPremium = intent.getBooleanExtra("isPrem", false);
        setContentView(R.layout.activity_next_to_continue);
        imageDownload = findViewById(R.id.img_item_dowload1);
        textDownloadName = findViewById(R.id.text_dowloadn1);
        textDescription = findViewById(R.id.text1);
        scrollView = findViewById(R.id.scroll);
        recyclerDownload = findViewById(R.id.rv_img_download1);

        addCoinsLayout = findViewById(R.id.addCoins_Toolbar);
        layoutYouMay = findViewById(R.id.layout_youmay);
        readMoreText = findViewById(R.id.read_more);
        premiumPriceText = findViewById(R.id.premium_modes_price);
        coinText = findViewById(R.id.txt_coin);

        // Opens the "ad_show" preferences file. The "ad_show_no" key defaults to "yes".
        adPrefs = getSharedPreferences("ad_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor adEdit = adPrefs.edit();
        adPrefs.getString("ad_show_no", "yes");

        addon = (Addons) getIntent().getSerializableExtra("data");
        final int position = getIntent().getIntExtra("btnClick", 0);
        imageUrl = getIntent().getStringExtra("imageURL");
        price = getIntent().getStringExtra("price");
        downloadUrl = getIntent().getStringExtra("downloadURL");
        downUrl = getIntent().getStringExtra("downurl");
        type = getIntent().getStringExtra("type");
        keyUrl = getIntent().getStringExtra("keyurl");
        category = getIntent().getStringExtra("category");
        typePos = getIntent().getIntExtra("typePos", 0);

        // Unchecked cast. The result is null when the extra is missing, and both the banner checks
        // below and onResume test for that.
        removeAdsMap = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        dbHelper = new PurchaseDatabase(this);

        // Scrolls to the top now and again after layout. A fullScroll posted to the view runs once
        // the content has a measured height.
        scrollView.smoothScrollTo(0, 0);
        scrollView.post(new Runnable(){
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // A missing or empty description hides the divider, the text and the Read More link
        // together.
        if (addon.getDescription() == null || addon.getDescription().isEmpty()) {
            findViewById(R.id.view1).setVisibility(View.GONE);
            textDescription.setVisibility(View.GONE);
            readMoreText.setVisibility(View.GONE);
        } else {
            // The HTML is turned into styled text, then String.valueOf drops the spans. For
            // example, "<b>Fast</b> cars" becomes the plain string "Fast cars".
            description = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(addon.getDescription(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(addon.getDescription()));

            textDescription.setText(description);
        }
        // Chooses the image folder for this type. It is used below to build the first preview
        // image URL.
        modFolder = AppUtils.imageFolders[typePos];
        // Lists that send no downloadURL (Map2_Activity, search) get the file beside the item's
        // images: data API + data folder + pack_position + the type's file extension.
        if (downloadUrl == null)
            downloadUrl = GlobalParams.instance.getDataApi() + AppUtils.dataFolders[typePos] + addon.getPack() + "_" + addon.getPosition() + AppUtils.fileExtensions[typePos];


        // The placeholder shows until the image arrives.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.bg_placeholder_full).into(imageDownload);

        recyclerRandom = findViewById(R.id.rv_img_random);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Related items appear in a two-column vertical staggered grid.
        recyclerRandom.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, the outer ScrollView scrolls the whole page, grid included.
        recyclerRandom.setNestedScrollingEnabled(false);
        recyclerRandom.setHasFixedSize(true);

        toolbar = findViewById(R.id.toolbarNext);
        toolbarTitle = findViewById(R.id.tool_title);

        findViewById(R.id.img_back).setOnClickListener(new NextBackClickListener(this));

        // Without an item name, the toolbar shows the type string instead.
        if (addon.getName() != null && !addon.getName().isEmpty())
            toolbarTitle.setText(addon.getName());
        else
            toolbarTitle.setText(type);

        // The built-in title is cleared so only the custom toolbarTitle text is visible.
        setSupportActionBar(toolbar);
        toolbar.setTitle(null);
        ModApi api = AdHelper.getClient().create(ModApi.class);
        Long timeStamp = System.currentTimeMillis();

        // Requests related items for the same category. ModsListCallback receives the response and
        // this activity.
        api.searchModes(category, 0, 1000, String.valueOf(timeStamp)).enqueue(new ModsListCallback(this));

        removeAdsLayout =  findViewById(R.id.remove_ads_next);
        // The banner shows only when the map exists, the user has no purchase, and "NextActivity"
        // maps to "true". Objects.equals treats a missing key as not equal, so the banner stays
        // hidden.
        if (removeAdsMap != null && !CoinPrefs.isPurchased(this)){
            if (Objects.equals(removeAdsMap.get("NextActivity"), "true"))
                removeAdsLayout.setVisibility(View.VISIBLE);
            else
                removeAdsLayout.setVisibility(View.GONE);
        }else
            removeAdsLayout.setVisibility(View.GONE);

        // The click handler is attached even when the banner is hidden.
        removeAdsLayout.setOnClickListener(new NextOpenAppClickListener(this));

        nextLayout = findViewById(R.id.next);
        nextPremiumLayout = findViewById(R.id.next_premium);

        SpannableString content = new SpannableString("Read More");
        // The span runs from 0 to 9, which is the full length of "Read More", so the whole label
        // is underlined.
        content.setSpan(new UnderlineSpan(), 0, 9, 0);
        readMoreText.setText(content);




        // Any NullPointerException in this block, including one thrown by requireNonNull when
        // there is no action bar, ends the screen with a toast.
        try {
            RemoteConfig.getImageLoadUrl();
            addon.getCategory();
            addon.getSubCategory();
            addon.getTitle_for_path();
            addon.getDisplayImage();

            Glide.with(this).load(imageUrl).placeholder(R.drawable.bg_placeholder_full).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageDownload);
            Objects.requireNonNull(getSupportActionBar()).setTitle(addon.getName());

            // Without a name, the name text is hidden and the image gets a white background.
            if (addon.getName() != null && !addon.getName().isEmpty())
                textDownloadName.setText(addon.getName());
            else {
                imageDownload.setBackgroundColor(getResources().getColor(R.color.white));
                textDownloadName.setVisibility(View.GONE);
            }
        } catch (NullPointerException ignored) {
            Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
            // finish() does not return from onCreate. The code below still runs before the
            // activity closes.
            finish();
        }
        try {
            // ImageCollectorThread runs on its own thread and is given this activity.
            new ImageCollectorThread(this).start();
            recyclerDownload.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // The URL is data API + image folder + pack_position + "_0.jpg". For example, pack
            // "12" at position 3 gives ...12_3_0.jpg.
            imageUrls.add(GlobalParams.instance.getDataApi() + modFolder + addon.getPack() + "_" + addon.getPosition() + "_0.jpg");
        } catch (Exception ignored) {
            Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
            finish();
        }
        // Only a priced item loads coin-pack data. The price is then shown in premiumPriceText.
        if (price == null) {
            nextLayout.setVisibility(View.VISIBLE);
            nextPremiumLayout.setVisibility(View.GONE);
        } else {
            premiumPriceText.setText(price);
            nextLayout.setVisibility(View.VISIBLE);
            nextPremiumLayout.setVisibility(View.GONE);

            // Loading premium Data...
            JSONObject jsonObject;
            try {
                // The purchase SKU JSON from remote config must contain a "premium_data" array, or
                // a JSONException ends the screen.
                jsonObject = new JSONObject(RemoteConfig.getPurchaseSkuJson());
                JSONArray premiumData = jsonObject.getJSONArray("premium_data");
                for (int i = 0; i < premiumData.length(); i++) {
                    JSONObject jsonObjectPremium = premiumData.getJSONObject(i);
                    // Only entries whose type contains "inapp", in any letter case, are kept.
                    if (jsonObjectPremium.getString("type").toLowerCase().contains("inapp")) {
                        premiumModels.add(new PremiumModel(
                                jsonObjectPremium.getString("title"),
                                jsonObjectPremium.getString("imageUrl"),
                                jsonObjectPremium.getString("description"),
                                jsonObjectPremium.getString("type"),
                                jsonObjectPremium.getString("purchase_key"),
                                jsonObjectPremium.getString("coin_cnt"), false));
                        purchaseCoinMap.put(jsonObjectPremium.getString("purchase_key"), Integer.parseInt(jsonObjectPremium.getString("coin_cnt")));
                        // The leftover is coins minus price. coin_cnt "500" with price "200" gives
                        // 300, and the pack is added. coin_cnt "100" gives -100, and the pack is
                        // skipped. The price must be an integer string.
                        int cnt = Integer.parseInt(jsonObjectPremium.getString("coin_cnt")) - Integer.parseInt(price);
                        if (cnt >= 0) {
                            rangeModels.add(new RangeModel(premiumModels, cnt));
                        }
                        // A fresh list is started for each pack, so every RangeModel holds only
                        // the PremiumModel of its own pack.
                        premiumModels = new ArrayList<>();
                    }
                }
            } catch (JSONException e) {
                Log.v("error101", e + "");
                Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
                finish();
                e.printStackTrace();
            }
        }
        readMoreText.setOnClickListener(new ReadMoreClickListener(this));
        // Shows the current coin balance as text. onResume refreshes it.
        coinText.setText(CoinPrefs.getCoins(this) + "");

        // Next first checks storage permission. The coin area opens PremiumButtonClick, and the
        // premium Next button uses NextContinueClick.
        nextLayout.setOnClickListener(v -> checkStoragePermission());
        addCoinsLayout.setOnClickListener(new PremiumButtonClick(this));
        nextPremiumLayout.setOnClickListener(new NextContinueClick(this));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && grantResults.length > 0 && permissions.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant goes straight to the continue dialog, and the return skips the toast
                // below.
                showContinueDialog();
                return;
            } else {
                // After a denial, a false rationale result means the user chose not to be asked
                // again. Only then does the settings-path dialog appear.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(this);
                    builder.setTitle("Please given permission manually to Download mods");
                    builder.setMessage("Go to setting -> Apps -> " + getResources().getString(R.string.app_name) + " -> Permissions -> Files and media");
                    builder.setPositiveButton("OK", null);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    btnPositive.setTextColor(Color.parseColor("#FF0B8B42"));
                    btnPositive.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    btnPositive.setOnClickListener(new DialogCancelListener(this,dialog));
                }
            }
        }
        // Reached for any denial, for other request codes, and for empty result arrays, which come
        // from a cancelled request.
        Toast.makeText(this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onResume() {
        super.onResume();

        if (AppUtils.lastSelected != 1) {
            String currentPrice = price;
        }
        // Resets to the free Next button and hides the premium one each time.
        nextLayout.setVisibility(View.VISIBLE);
        nextPremiumLayout.setVisibility(View.GONE);

        coinText.setText(CoinPrefs.getCoins(this) + "");

        // Unlike onCreate, a null map here leaves the banner as it already was.
        if (removeAdsLayout != null && removeAdsMap != null) {
            if (!CoinPrefs.isPurchased(this) && Objects.equals(removeAdsMap.get("NextActivity"), "true"))
                removeAdsLayout.setVisibility(View.VISIBLE);
            else
                removeAdsLayout.setVisibility(View.GONE);
        }
        // Rebinding lets the purchase checks in onBindViewHolder pick up new purchases.
        if (randomAdapter != null)
            randomAdapter.notifyDataSetChanged();

        // The native ad loads only when the layout contains the my_template view.
        if (findViewById(R.id.my_template) != null) {
            TemplateView templateView = findViewById(R.id.my_template);
            AdHelper.loadNativeAd(this, templateView);
        }
    }

    /**
     * toPreviewItem fills the fields of the same addon object that is also passed as "addons".
     */
    public void openMainPreview() {
        // A skin goes to the skin screen, which reads exactly these extras. Everything else goes to
        // the add-on preview, which reads the item under "data" in its own fields.
        Intent iPreview = new Intent(this, type != null && type.contains("skins") ? SkinsPreviewActivity.class : MainPreviewActivity.class);
        CoinPrefs.isPurchased(this);
        iPreview.putExtra("isPrem", isPremium);
        iPreview.putExtra("addons", addon);
        // The title comes from the displayed name text, not straight from the item.
        iPreview.putExtra("data", toPreviewItem(addon, textDownloadName.getText().toString(), imageUrl, downloadUrl));
        iPreview.putExtra("type", type);
        iPreview.putExtra("imageURL", imageUrl);
        iPreview.putExtra("title", textDownloadName.getText().toString());
        iPreview.putExtra("downloadURL", downloadUrl);
        iPreview.putExtra("typePos", typePos);
        iPreview.putExtra("price", price);
        iPreview.putExtra("remove_ads_button_hide_show", removeAdsMap);
        startActivity(iPreview);
    }

    /**
     * Fills the add-on preview's fields (title, text, images, downloads, mcversion) of an
     * own-server item; checkActivity hands its item on the same way.
     */
    public static Addons toPreviewItem(Addons addon, String title, String imageUrl, String downloadUrl) {
        addon.title = title;
        addon.text = addon.getDescription() == null ? "" : String.valueOf(Html.fromHtml(addon.getDescription(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
        addon.images = new ArrayList<>();
        Addons.Images image = new Addons.Images();
        image.url = imageUrl;
        addon.images.add(image);
        addon.downloads = new ArrayList<>();
        Addons.Downloads download = new Addons.Downloads();
        download.originUrl = downloadUrl;
        download.url = downloadUrl;
        download.title = addon.title;
        addon.downloads.add(download);
        addon.mcversion = new Addons.Mcversion();
        // The item's support version becomes the preview's required Minecraft version.
        addon.mcversion.required = addon.getSupport_version();
        return addon;
    }

    /**
     * Only write permission is checked, but read and write are requested together under code 123.
     * If write is already granted, the dialog opens at once.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        } else
            showContinueDialog();
    }

    /**
     * Inner class that uses the activity's displayed name, layoutYouMay, dbHelper, downUrl and
     * removeAdsMap.
     */
    public class MapAdapter extends RecyclerView.Adapter {

        public List<Addons> addons;
        public Activity activity;
        public String title;
        /**
         * Maps a premium item title to its price text. An empty map makes every item free.
         */
        public HashMap<String, String> priceMap = new HashMap<>();
        public String keyUrl;
        public SharedPreferences prefs;
        public long lastClickTime = 0;

        @SuppressLint("CommitPrefEdits")
        public MapAdapter(Activity activity, List<Addons> addons, String title, String keyUrl) {
            this.addons = addons;
            this.activity = activity;
            this.title = title;
            this.keyUrl = keyUrl;
            ArrayList<Addons> addons1;
            addons1 = new ArrayList<>(this.addons);
            // Opens the "Mine" preferences file for this adapter.
            prefs = activity.getSharedPreferences("Mine", Context.MODE_PRIVATE);
            prefs.edit();
            try {
                // Any parse failure leaves priceMap empty, and every item then falls into the free
                // branch in onBindViewHolder().
                JSONObject jsonObject = new JSONObject(RemoteConfig.getPremiumModesJson());
                // "Premium_Modes" holds a string that is itself JSON array text, so it is parsed a
                // second time below.
                String array = jsonObject.getString("Premium_Modes");
                JSONArray jsonArray = new JSONArray(array);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String modeTitle = object.getString("title");
                    String price = object.getString("price");
                    // If a title appears twice, the later price replaces the earlier one.
                    priceMap.put(modeTitle, price);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public MapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.random_itemlist, parent, false);
            return new MapViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int pos) {
            // The item whose name matches the one on screen is collapsed instead of shown again.
            final MapViewHolder mapHolder = (MapViewHolder) holder;
            if (!textDownloadName.getText().toString().equals(addons.get(pos).getName())){
                Log.v("pos101", pos + "");
                mapHolder.clickLayout.setVisibility(View.VISIBLE);
                // A holder shrunk for the current item below gets its layout's size back.
                ViewGroup.LayoutParams params = mapHolder.clickLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mapHolder.clickLayout.setLayoutParams(params);
                // The "you may like" section appears as soon as any other item is bound.
                layoutYouMay.setVisibility(View.VISIBLE);
                if (mapHolder.mapName != null) {
                    if (addons.get(pos).getName() != null && !addons.get(pos).getName().isEmpty()) {
                        mapHolder.mapName.setVisibility(View.VISIBLE);
                        mapHolder.mapName.setText(addons.get(pos).getName());
                    } else
                        mapHolder.mapName.setVisibility(View.GONE);
                }

                // The image URL is the remote base +
                // category/subCategory/title_for_path/displayImage. For example "maps", "city",
                // "town", "a.png" gives base + "maps/city/town/a.png".
                String search = RemoteConfig.getImageLoadUrl() + addons.get(pos).getCategory() + "/" + addons.get(pos).getSubCategory() + "/" + addons.get(pos).getTitle_for_path() + "/" + addons.get(pos).getDisplayImage(); //for loading image
                String pname = addons.get(pos).getName();
                // There are three cases. A premium item recorded in the purchase database by the
                // same name shows no price and opens directly. A premium item not bought shows its
                // price. An item not in priceMap is free.
                if (priceMap != null && priceMap.get(pname) != null) {
                    if (dbHelper.findPurchaseName(pname) != null && !dbHelper.findPurchaseName(pname).isEmpty()
                            && dbHelper.findPurchaseName(pname).equals(pname)) {
                        mapHolder.mapPriceText.setVisibility(View.GONE);
                        mapHolder.clickLayout.setOnClickListener(new ItemClickListener(this, pos, search));
                    } else {
                        mapHolder.mapPriceText.setVisibility(View.VISIBLE);
                        mapHolder.mapPriceText.setText(priceMap.get(pname));
                        mapHolder.clickLayout.setOnClickListener(new ThrottledItemClickListener(this, pos, search, pname));
                    }
                } else {
                    mapHolder.mapPriceText.setVisibility(View.GONE);
                    mapHolder.clickLayout.setOnClickListener(new ThrottledDownloadClickListener(this, pos, search));
                }
                Glide.with(activity).load(search).placeholder(R.drawable.bg_placeholder_full).into(mapHolder.mapImage);
            }else if (textDownloadName.getText().toString().equals(addons.get(pos).getName())){
                addons.size();
                // Zero width and height leave no gap in the grid where the current item would be.
                mapHolder.clickLayout.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = mapHolder.clickLayout.getLayoutParams();
                params.height =0;
                params.width = 0;
                mapHolder.clickLayout.setLayoutParams(params);
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the current item even though its cell is collapsed.
            return addons.size();
        }

        public class MapViewHolder extends RecyclerView.ViewHolder {

            public ImageView mapImage;
            public TextView mapName, mapPriceText;
            public LinearLayout clickLayout;

            /**
             * Looks up the cell's views. Only the image, name, price and click area are kept.
             */
            public MapViewHolder(View view) {
                super(view);
                mapImage = view.findViewById(R.id.img_item_map);
                LinearLayout linearLayout = view.findViewById(R.id.lin1);
                mapName = view.findViewById(R.id.text_map);
                ProgressBar progressBar = view.findViewById(R.id.progressBar);
                clickLayout = view.findViewById(R.id.item_map_click);
                TemplateView templateView = view.findViewById(R.id.my_templatemap);
                mapPriceText = view.findViewById(R.id.premium_modes_price);

            }
        }

        public void openMapWithAd(final int position, final String search, final String price) {
            // cnt is the running click total returned by CoinPrefs.incrementAllClick.
            int cnt = CoinPrefs.incrementAllClick(next_to_continueActivity.this);
            int AdLimit = RemoteConfig.getAllButtonClicks();
            // An interstitial is shown on every AdLimit-th click. With a limit of 3, clicks 3, 6
            // and 9 show the ad and the others go straight through. A limit of 0 turns it off.
            if (AdLimit != 0 && cnt % AdLimit == 0) {
                // Accepting and dismissing the ad both open the item, so the user reaches it
                // either way. The listener is stored in the static AppUtils.dismissListener and
                // replaces any earlier one.
                AppUtils.dismissListener = new AppUtils.DismissListener() {
                    @Override
                    public void onAccept() {
                        launchMapDetail(position, search, null);
                    }

                    @Override
                    public void onDismiss() {
                        launchMapDetail(position, search, null);
                    }
                };
                AdHelper.showInterstitial(activity, AppUtils.dismissListener, 0);
            } else {
                launchMapDetail(position, search, null);
            }
        }

        /**
         * Opens a new instance of this screen for the tapped item and finishes the current one, so
         * Back does not return to the previous item.
         */
        public final void launchMapDetail(int position, String imageUrl, String price) {
            Intent intent = new Intent(activity, next_to_continueActivity.class);
            // typePos is fixed at 0, so the first data folder and file extension are used, and the
            // type is always "maps".
            int typePos = 0;
            intent.putExtra("typePos", typePos);
            // The URL is the API base chosen by downUrl + folder + pack_position + extension. For
            // example, pack "7" at position 2 gives ...7_2 plus the extension.
            String downloadUrl = RemoteConfig.getApiUrl(downUrl) + AppUtils.dataFolders[typePos] + addons.get(position).getPack() + "_" + addons.get(position).getPosition() + AppUtils.fileExtensions[typePos];
            intent.putExtra("imageURL", imageUrl);
            intent.putExtra("description", addons.get(position).getDescription());
            // When the tapped item has no name, the adapter's own title is used.
            intent.putExtra("title", addons.get(position).getName() != null && !addons.get(position).getName().isEmpty() ? addons.get(position).getName() : title);
            intent.putExtra("downloadURL", downloadUrl);
            intent.putExtra("data", addons.get(position));
            intent.putExtra("page", 0);
            intent.putExtra("keyurl", keyUrl);
            intent.putExtra("remove_ads_button_hide_show", removeAdsMap);
            // openMapWithAd always passes null here, so the new screen takes the free branch in
            // onCreate.
            intent.putExtra("price", price);
            intent.putExtra("type", "maps");
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.item_help, menu);

        // Returning true makes the inflated help menu appear.
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Help opens PrivacyActivity with the title "help", and the home arrow finishes this
        // screen.
        switch (item.getItemId()) {

            default:
                break;

            case R.id.help:
                Intent i = new Intent(this, PrivacyActivity.class);
                i.putExtra("title", "help");
                startActivity(i);
                break;

            case android.R.id.home:
                finish();
                break;
        }

        // Returns true for every item, unknown ones included, marking them all as handled.
        return true;
    }

}

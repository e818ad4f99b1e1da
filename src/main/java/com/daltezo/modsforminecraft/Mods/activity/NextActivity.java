/*
 * Shows one add-on's detail screen from intent extras: the add-on, an optional price, a page, a
 * category name and a map of remove-ads flags. It fills in the image, title, description and
 * screenshots, and fills a grid of related add-ons from a network query. Without a price, the
 * continue button first asks for storage permission and then shows a compatibility dialog. With a
 * price, a premium layout is shown and its click goes to its own listener. onResume recomputes the
 * visible layout, the coin count and the remove-ads banner. Related rows come from the inner
 * RandomAdapter, which may show an interstitial before reopening this activity with the chosen
 * add-on and finishing the current one.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;
import app.adapter.AddonImagesAdapter;
import app.network.api.AddonsApi;
import app.ui.callbacks.DialogCancelClickListener;
import app.ui.callbacks.CompatibilityDialogCancelClickListener;
import app.ui.callbacks.GoToNextDialogClickListener;
import app.ui.callbacks.ItemDebounceClickListener;
import app.ui.callbacks.UnpricedItemDebounceClickListener;
import app.ui.callbacks.PricedItemDebounceClickListener;
import app.ui.callbacks.NextActivityBackClickListener;
import app.ui.callbacks.NextActivityClickListener;
import app.ui.callbacks.NextOpenAppClickListener;
import app.ui.callbacks.PremiumActivityClickListener;
import app.ui.callbacks.ReadMoreClickListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.MCPE.Models.RangeModel;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NextActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static long lastClickTime;

    public RecyclerView imagesRecycler;
    public ImageView downloadImage;
    public TextView downloadText,titleText, descriptionText,premiumPriceText, coinText, readMoreText;

    public LinearLayout nextLayout, nextPremiumLayout , addCoinsLayout, youMayLayout;
    public RelativeLayout removeAdsLayout;
    /**
     * Read from the "isPrem" extra, defaulting to false; in the code here it is only forwarded to
     * the preview screen.
     */
    public Boolean isPremium;
    /**
     * A null priceText selects the free path. When it is present, the coin loop in onCreate parses
     * it as an integer. A null page becomes "1" when related add-ons are loaded.
     */
    public String page, priceText, categoryName;
    /**
     * Must be present in the "data" extra, because its title is set on the toolbar before any of
     * the guarded blocks run.
     */
    public Addons addon;
    public RecyclerView randomRecycler;
    public ScrollView scrollView;

    public PurchaseDatabase purchaseStore;
    /**
     * Holds one entry for each in-app pack whose coin count differs from the required price,
     * paired with that difference.
     */
    public List<RangeModel> rangeModels;

    /**
     * Maps screen names to flag strings; only the "NextActivity" key is read here. The map is
     * passed unchanged to every screen this activity opens.
     */
    public HashMap<String, String> removeAdsFlags;

    //******************Firebase Analytics******************************//
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;

    @SuppressLint({"MissingPermission", "CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_to_continue);

        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_main));

        analytics = FirebaseAnalytics.getInstance(this);
        // The same bundle is reused for later events, so those events carry this key plus every
        // key added before them.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("NextActivity_in", "NextActivity_in");
        analytics.logEvent("NextActivity_in", analyticsBundle);

        purchaseStore = new PurchaseDatabase(this);
        coinText = (TextView) findViewById(R.id.txt_coin);
        titleText = (TextView) findViewById(R.id.tool_title);
        downloadImage = (ImageView) findViewById(R.id.img_item_dowload1);
        downloadText = (TextView) findViewById(R.id.text_dowloadn1);
        descriptionText = (TextView) findViewById(R.id.text1);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        imagesRecycler = (RecyclerView) findViewById(R.id.rv_img_download1);
        youMayLayout = (LinearLayout) findViewById(R.id.layout_youmay);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        premiumPriceText = (TextView) findViewById(R.id.premium_modes_price);
        // This scroll runs before content is filled in; the posted fullScroll further down repeats
        // it after layout.
        scrollView.smoothScrollTo(0, 0);

        addCoinsLayout = (LinearLayout) findViewById(R.id.addCoins_Toolbar);

        rangeModels = new ArrayList<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        randomRecycler = (RecyclerView) findViewById(R.id.rv_img_random);
        randomRecycler.setLayoutManager(gridLayoutManager);
        // Turning off nested scrolling lets the grid move with the outer ScrollView instead of
        // scrolling on its own; the layout manager is replaced by a staggered grid when results
        // arrive.
        randomRecycler.setNestedScrollingEnabled( false );
        randomRecycler.setHasFixedSize(true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarNext);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.img_back)
                .setOnClickListener(new NextActivityBackClickListener(this));

        nextLayout = (LinearLayout) findViewById(R.id.next);
        nextPremiumLayout = (LinearLayout) findViewById(R.id.next_premium);

        readMoreText = (TextView) findViewById(R.id.read_more);
        // The underline spans the whole text, from 0 to its length.
        String content = "Read More";
        SpannableString spannableString = new SpannableString(content);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, content.length(), 0);
        readMoreText.setText(spannableString);

        isPremium = getIntent().getBooleanExtra("isPrem", false);
        page = getIntent().getStringExtra("page");
        priceText = getIntent().getStringExtra("price");
        categoryName = getIntent().getStringExtra("name");
        addon = (Addons) getIntent().getSerializableExtra("data");

        titleText.setText(addon.title);

        // The three fixed names clear the filter and pick a sort key. Any other name becomes the
        // filter and leaves sortOrder at its prior value, which is "" from the field initializer.
        // Example: "TOP RATED" gives filter "" and sort "-stat.rate.avg", while "MAPS" gives
        // filter "MAPS" and sort "".
        if (categoryName != null && !categoryName.isEmpty()){
            switch (categoryName){
                case "LATEST":
                    categoryFilter = "";
                    sortOrder = "-updatedAt";
                    break;
                case "MOST DOWNLOADED":
                    categoryFilter = "";
                    sortOrder = "-stat.download.count";
                    break;
                case "TOP RATED":
                    categoryFilter = "";
                    sortOrder = "-stat.rate.avg";
                    break;
                default:
                    categoryFilter = categoryName;
                    break;
            }
            loadRelatedAddons();
        }

        readMoreText.setOnClickListener(new ReadMoreClickListener(NextActivity.this));

        // Posting defers the scroll until after the layout pass, so it works on measured content
        // and shows the top of the page.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        // This extra is required: the banner check below calls get on the map without the null
        // guard that onResume uses.
        removeAdsFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");

        removeAdsLayout = (RelativeLayout) findViewById(R.id.remove_ads_next);
        // Objects.equals treats a missing key (null) as not "true". The banner therefore shows
        // only when nothing has been purchased and the flag for this screen is exactly "true".
        if( CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("NextActivity"), "true") )
            removeAdsLayout.setVisibility(View.GONE);
        else removeAdsLayout.setVisibility(View.VISIBLE);

        if (priceText == null){

            nextLayout.setVisibility(View.VISIBLE);
            nextPremiumLayout.setVisibility(View.GONE);

        }else {

            premiumPriceText.setText(priceText);
            nextLayout.setVisibility(View.GONE);
            nextPremiumLayout.setVisibility(View.VISIBLE);
            // Reads the "premium_data" array from the remote purchase configuration. Only entries
            // whose type contains "inapp", in any letter case, are used. Both coin_cnt and the
            // price must be integer strings: a non-numeric value throws NumberFormatException,
            // which the JSONException catch does not handle.
            try {

                JSONObject object;
                object = new JSONObject(RemoteConfig.getPurchaseSkuJson());
                JSONArray array = object.getJSONArray("premium_data");

                for (int i = 0; i < array.length(); i++){

                    object  = array.getJSONObject(i);
                    final String typeCheck = object.getString("type");

                    if(typeCheck.toLowerCase().contains("inapp")){

                        final PremiumModel premiumModel = new PremiumModel(object.getString("title"),
                                object.getString("imageUrl"), object.getString("description"),
                                object.getString("type"), object.getString("purchase_key"),
                                object.getString("coin_cnt"), false);
                        premiumModels.add(premiumModel);

                        // A repeated purchase key keeps the coin count of its last entry, since
                        // put replaces the value.
                        coinsByKey.put(object.getString("purchase_key"),
                                Integer.parseInt(object.getString("coin_cnt")));

                        purchaseKeys.add(object.getString("purchase_key"));
                        // purchaseKeys and productKeys receive the same keys in the same order.
                        productKeys.add(object.getString("purchase_key"));

                        // Example: coin_cnt "500" with price "200" gives 300, which is stored; a
                        // pack whose coin count equals the price gives 0 and is skipped.
                        int differenece = Integer.parseInt(object.getString("coin_cnt")) -
                                Integer.parseInt(priceText);

                        if(differenece != 0) {
                            RangeModel rangeModel = new RangeModel(premiumModels, differenece);
                            rangeModels.add(rangeModel);
                        }

                        // A fresh list per pack means each RangeModel keeps a list holding only
                        // its own pack.
                        premiumModels = new ArrayList<>();

                    }

                }

            }catch (JSONException e){
                Log.v("error101", e + "");
                Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
                // finish() does not return from onCreate, so the code that follows still runs once
                // before the activity closes.
                finish();
                e.printStackTrace();
            }

        }

        addCoinsLayout.setOnClickListener(new PremiumActivityClickListener(NextActivity.this));
        removeAdsLayout.setOnClickListener(new NextOpenAppClickListener(NextActivity.this));

        //****Next buttton Click*****

        if (priceText == null){

            nextLayout.setVisibility(View.VISIBLE);
            nextPremiumLayout.setVisibility(View.GONE);

        }else {

            premiumPriceText.setText(priceText);
            nextLayout.setVisibility(View.GONE);
            nextPremiumLayout.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" turns the coin count into text for the TextView.
        coinText.setText("" + CoinPrefs.getCoins(NextActivity.this));
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free path checks storage permission before the compatibility dialog can
                // appear.
                onDownloadClick();
            }
        });
        nextPremiumLayout.setOnClickListener(new NextActivityClickListener(NextActivity.this));

        try {
            // DiskCacheStrategy.ALL caches both the original download and the resized image. A
            // NullPointerException in this block closes the screen with a message.
            Glide.with(NextActivity.this)
                    .load(addon.getUrl())
                    .placeholder(R.drawable.bg_placeholder_full)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(downloadImage);
            downloadText.setText(addon.title);
            descriptionText.setText(addon.text);
        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
            finish();
        }

        try {
            // Screenshots scroll horizontally. Any exception while building the adapter closes the
            // screen.
            imagesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            AddonImagesAdapter addonImagesAdapter = new AddonImagesAdapter(addon.images);
            imagesRecycler.setAdapter(addonImagesAdapter);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
            finish();
        }

        // Runs whether or not a category name was given; with none, the filter and sort stay
        // empty.
        loadRelatedAddons();
    }

    public void onDownloadClick() {
        // Only the write permission is checked, but write and read are both requested under code
        // 123. The result arrives in onRequestPermissionsResult, which shows the dialog once the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 123);
        } else {
            showCompatibilityDialog();
            analyticsBundle.putString("next_click", "next_click");
            analytics.logEvent("next_click", analyticsBundle);
        }
    }

    /**
     * These are query parameters for the related-add-on request. Field initializers run at
     * construction, before onCreate overwrites them.
     */
    public String categoryFilter = "";
    public String sortOrder = "";

    public void showCompatibilityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to continue?");
        builder.setMessage("This add-on requires a suitable version of MCPE. otherwise, it may not work properly.");
        // Null listeners here, with listeners attached to the Button views after show(), leave
        // dismissal to those listeners, which receive the dialog.
        builder.setPositiveButton("CONTINUE", null);
        builder.setNegativeButton("CANCEL", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons exist and are styled once the dialog is shown.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // getButton returns null until show() has run, so the styling has to come after it.
        positiveButton.setTextColor(Color.parseColor("#FF0B8B42"));
        negativeButton.setTextColor(Color.parseColor("#000000"));
        positiveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        negativeButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        positiveButton.setOnClickListener(new GoToNextDialogClickListener(this, dialog));
        negativeButton.setOnClickListener(new CompatibilityDialogCancelClickListener(dialog));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. grantResults[0] refers to the write permission because
        // it was requested first. An empty result array, as with a cancelled request, is treated
        // as a denial.
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    analyticsBundle.putString("next_click", "next_click");
                    analytics.logEvent("next_click", analyticsBundle);
                    showCompatibilityDialog();

                } else {


                    final SharedPreferences prefs = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
                    // Adds one to the denial count, then reads it back through CoinPrefs. If the
                    // stored count starts at 0, the third denial raises it to 3 and brings up the
                    // manual-settings dialog.
                    prefs.edit().putInt("permission", CoinPrefs.getPermission(NextActivity.this)+1).apply();
                    int CountPermission= CoinPrefs.getPermission(NextActivity.this);


                    if(CountPermission > 2 ){
                        AlertDialog.Builder builder=new AlertDialog.Builder(NextActivity.this);
                        builder.setTitle("Please given permission manually to Download mods");
                        String s="Go to setting -> Apps -> ";
                        s=s + getResources().getString(R.string.app_name) + " -> Permissions -> Files and media";
                        builder.setMessage(s);
                        builder.setPositiveButton("OK", null);
                        AlertDialog seeDialog=builder.create();
                        seeDialog.show();
                        Button b = seeDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        b.setTextColor(Color.parseColor("#FF0B8B42"));
                        b.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        b.setOnClickListener(new DialogCancelClickListener(seeDialog));
                    }

                    // This toast appears on every denial, whether or not the settings dialog was
                    // shown.
                    Toast.makeText(this, "Please given permission", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.item_help, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown item ids are also reported as handled by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            case R.id.help:
                Intent intent = new Intent(this, PrivacyActivity.class);
                // The "title" extra tells PrivacyActivity which content to show.
                intent.putExtra("title", "help");
                startActivity(intent);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final int[] randomIndexes = new int[100];
    /**
     * Replaced by each response body, so it can become null when the response has no body.
     */
    public List<Addons> relatedAddons = new ArrayList<>();
    public RandomAdapter randomAdapter;

    /**
     * Scratch list used while parsing packs in onCreate; it is replaced after each pack.
     */
    public ArrayList<PremiumModel> premiumModels = new ArrayList<>();
    public List<String> purchaseKeys = new ArrayList<>(),productKeys = new ArrayList<>();
    /**
     * Maps each in-app purchase key to its coin count.
     */
    public HashMap<String,Integer> coinsByKey = new HashMap<>();

    /**
     * Sends the related-add-on query using the current categoryFilter, page and sortOrder. The
     * result is handled asynchronously, and Retrofit on Android delivers the callbacks on the main
     * thread, where the views can be changed.
     */
    public final void loadRelatedAddons(){

        if(page == null)
            page = "1";

        AddonsApi addonsApi = AdHelper.getClient("").create(AddonsApi.class);

        addonsApi.fetchAddons(categoryFilter, page, sortOrder)
                .enqueue(new Callback<List<Addons>>() {
                    @Override
                    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
                        relatedAddons = response.body();

                        // A null body, as for an unsuccessful response, hides the section just as
                        // an empty list does.
                        if(relatedAddons == null || relatedAddons.isEmpty()){

                            youMayLayout.setVisibility(View.GONE);

                        } else {

                            if(relatedAddons.size() <= 1){
                                youMayLayout.setVisibility(View.GONE);
                            }else youMayLayout.setVisibility(View.VISIBLE);

                            randomAdapter = new RandomAdapter(NextActivity.this, relatedAddons, randomIndexes);
                            // Each successful response installs a new two-column staggered layout
                            // and a new adapter over the returned list.
                            randomRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            randomRecycler.setAdapter(randomAdapter);

                        }
                    }
                    @Override
                    public void onFailure(Call<List<Addons>> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // AppUtils.mode equal to 1 forces the free layout even when a price was given.
        if (AppUtils.mode == 1 || priceText == null){
            nextLayout.setVisibility(View.VISIBLE);
            nextPremiumLayout.setVisibility(View.GONE);
        } else {
            nextLayout.setVisibility(View.GONE);
            nextPremiumLayout.setVisibility(View.VISIBLE);
        }

        coinText.setText("" + CoinPrefs.getCoins(NextActivity.this));

        // The null checks protect against a missing flag map; removeAdsLayout is set in onCreate.
        if( removeAdsLayout != null && removeAdsFlags != null) {
            if( CoinPrefs.isPurchased(this) || !Objects.equals(removeAdsFlags.get("NextActivity"), "true") )
                removeAdsLayout.setVisibility(View.GONE);
            else removeAdsLayout.setVisibility(View.VISIBLE);
        }

        // Rebinding makes rows look up purchases again, so price labels reflect purchases made
        // while this screen was in the background.
        if( randomAdapter != null )
            randomAdapter.notifyDataSetChanged();

        // A native ad is requested on every resume, but only when the layout contains the template
        // view.
        if(findViewById(R.id.my_template)!= null)
            AdHelper.loadNativeAd(this, (TemplateView) findViewById(R.id.my_template));

    }

    /**
     * Opens the preview screen, forwarding the add-on, the premium flag, the price and the flag
     * map.
     */
    public void openPreview() {

        if (CoinPrefs.isPurchased(NextActivity.this)){
            Intent intent = new Intent(NextActivity.this, MainPreviewActivity.class);
            intent.putExtra("data", addon);
            intent.putExtra("isPrem", isPremium);
            intent.putExtra("price", priceText);
            intent.putExtra("remove_ads_button_hide_show", removeAdsFlags);
            startActivity(intent);

        } else {

            Intent intent = new Intent(NextActivity.this, MainPreviewActivity.class);
            intent.putExtra("data", addon);
            intent.putExtra("isPrem", isPremium);
            intent.putExtra("price", priceText);
            intent.putExtra("remove_ads_button_hide_show", removeAdsFlags);
            startActivity(intent);
        }
    }

    /**
     * An inner class, so it reads the activity's addon, page, categoryName, removeAdsFlags,
     * purchaseStore and youMayLayout directly.
     */
    public class RandomAdapter extends RecyclerView.Adapter {
        public List<Addons> addons;
        public Activity activity;

        //******************Firebase Analytics******************************//
        public FirebaseAnalytics analytics;
        public Bundle analyticsBundle;

        public SharedPreferences prefs;
        /**
         * Maps add-on titles to display prices taken from remote configuration; if a title appears
         * twice, the last price wins.
         */
        public HashMap<String, String> titleToPrice = new HashMap<>();

        @SuppressLint("CommitPrefEdits")
        public RandomAdapter(Activity activity, List<Addons> addons, int[] randomIndexes) {
            this.addons = addons;
            this.activity = activity;

            List<Addons> addonsShuffle = new ArrayList<>(this.addons);

            prefs = activity.getSharedPreferences("Mine", Context.MODE_PRIVATE);

            prefs.edit();

            JSONObject obj;
            try {

                // "Premium_Modes" holds JSON array text inside a string, so it is read as a string
                // and parsed a second time. Malformed JSON is only printed, leaving the map with
                // whatever entries were read before the error.
                obj = new JSONObject(RemoteConfig.getPremiumModesJson());
                String json = obj.getString("Premium_Modes");

                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    String title = object.getString("title");
                    String price = object.getString("price");

                    titleToPrice.put(title, price);
                }

            }catch (JSONException e){
                e.printStackTrace();
            }

            analytics = FirebaseAnalytics.getInstance(activity);
            analyticsBundle = new Bundle();
            analyticsBundle.putString("nextadapter_in", "nextadapter_in");
            analytics.logEvent("nextadapter_in", analyticsBundle);

        }

        public void onItemClick(int position, String priceText){

            // An interstitial is offered every Nth click, where N comes from
            // RemoteConfig.getAllButtonClicks(). With N = 3 that is clicks 3, 6 and 9. N = 0
            // turns the ad off.
            if(RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(NextActivity.this) % RemoteConfig.getAllButtonClicks() == 0) {

                // Stored in the static AppUtils.dismissListener; both outcomes, error and
                // dismissal, log their own event and then open the item.
                AppUtils.dismissListener = new AppUtils.DismissListener() {
                    @Override
                    public void onAccept() {
                        analyticsBundle.putString("int_Error_next", "int_Error_next");
                        analytics.logEvent("int_Error_next", analyticsBundle);
                        openItem(position, null);
                    }

                    @Override
                    public void onDismiss() {
                        analyticsBundle.putString("int_Dismiss_next", "int_Dismiss_next");
                        analytics.logEvent("int_Dismiss_next", analyticsBundle);
                        openItem(position, null);
                    }
                };

                AdHelper.showInterstitial(activity, AppUtils.dismissListener, 0);

            } else openItem(position, null);

        }

        /**
         * Restarts this activity for the chosen add-on with the same page and category, so the new
         * screen runs the same related query. The calls in onItemClick pass null as the price, so
         * the new screen takes the free path. Turning off the transition and finishing the current
         * screen replaces it instead of stacking a new one on top.
         */
        public final void openItem(int position, String priceText){

            analyticsBundle.putString("randomitem_click", "randomitem_click");
            analytics.logEvent("randomitem_click", analyticsBundle);

            Intent intent = new Intent(activity, NextActivity.class);
            intent.putExtra("page", page);
            intent.putExtra("name", categoryName);
            intent.putExtra("data", addons.get(position));
            intent.putExtra("price", priceText);
            intent.putExtra("remove_ads_button_hide_show", removeAdsFlags);
            activity.startActivity(intent);
            overridePendingTransition(0, 0);
            activity.finish();

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            RandomViewHolder holder = (RandomViewHolder) viewHolder;

            // A row is shown only if it is not the current addon, has at least one download and a
            // download stat, and has a first image URL; an empty image list rejects the row.
            if (!addons.get(position).title.equals(addon.title) && addons.get(position).downloads.size() > 0
                    && addons.get(position).stat.download != null
                    && !addons.get(position).title.equals(addon.title) && !addons.get(position).images.isEmpty()
                    && addons.get(position).images.get(0).url != null) {

                youMayLayout.setVisibility(View.VISIBLE);
                // A holder recycled from a rejected row gets its size and visibility back.
                final ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemLayout.setLayoutParams(layoutParams);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.titleText.setText(addons.get(position).title);

                // Three cases: a price is known and the title is not among stored purchases, so
                // the price is shown with the priced listener; a price is known and the stored
                // purchase name equals the title, so there is no label and the plain listener is
                // used; no price is known, so the unpriced listener is used.
                String title = addons.get(position).title;
                if (titleToPrice != null && titleToPrice.get(title) != null){
                    if (purchaseStore.findPurchaseName(title) == null || purchaseStore.findPurchaseName(title).isEmpty() ||
                            !purchaseStore.findPurchaseName(title).equals(title)){
                        holder.priceText.setVisibility(View.VISIBLE);
                        holder.priceText.setText(titleToPrice.get(title));
                        holder.itemLayout.setOnClickListener(new PricedItemDebounceClickListener(this, position, title));
                    } else {
                        holder.priceText.setVisibility(View.GONE);
                        holder.itemLayout.setOnClickListener(new ItemDebounceClickListener(this, position));
                    }
                }else {
                    holder.priceText.setVisibility(View.GONE);
                    holder.itemLayout.setOnClickListener(new UnpricedItemDebounceClickListener(this, position));
                }
                Glide.with(activity)
                        .load(addons.get(position).images.get(0).url)
                        .placeholder(R.drawable.bg_placeholder_full)
                        .into(holder.thumbImage);


            } else {
                // A rejected row, the current addon's own among them, is hidden; the "you may"
                // section stays as the list's size and the valid rows set it.
                holder.itemLayout.setVisibility(View.GONE);
                final ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.width = 0;
                holder.itemLayout.setLayoutParams(layoutParams);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.random_itemlist, parent, false);
            return new RandomViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Counts every add-on in the list, including rows hidden at bind time.
            return addons.size();
        }

        public class RandomViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout itemLayout;
            public TextView titleText, priceText;
            public ImageView thumbImage;

            /**
             * The views are looked up once per holder and reused on each bind.
             */
            public RandomViewHolder(View itemView) {
                super(itemView);

                thumbImage = (ImageView) itemView.findViewById(R.id.img_item_map);
                LinearLayout lin1 = (LinearLayout) itemView.findViewById(R.id.lin1);
                titleText = (TextView) itemView.findViewById(R.id.text_map);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.item_map_click);
                TemplateView templateView1 = (TemplateView) itemView.findViewById(R.id.my_templatemap);
                priceText = (TextView) itemView.findViewById(R.id.premium_modes_price);
            }
        }
    }
}

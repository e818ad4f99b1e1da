/*
 * Builds and runs the app's home screen. onCreate reads many remote-config keys and uses them to
 * schedule a repeating notification alarm, create the notification channel, and show either the
 * first-run privacy dialog or the start interstitial and gift dialog. It then picks one of three
 * update flows, posts the device id to two endpoints, and parses two JSON lists that feed
 * MainAdapter. MainAdapter binds each home row by its view_type, either as a single tappable tile
 * or as a horizontal sub-list. The sub-list is filled by a Retrofit call, by remote JSON or by the
 * block list. Back goes through an optional interstitial to the rate dialog, and onResume rebinds
 * rows, toggles the premium menu item and reloads the native ad.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import app.ads.helper.AdHelper;
import app.adapter.AddonsAdapter;
import app.mods.adapters.BlockListAdapter;
import app.ads.listeners.NativeAdRetryLoader;
import app.ads.listeners.NativeAdLoadedListener;
import app.api.ModApi;
import app.network.api.AddonsApi;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ui.listeners.UpdateCheckListener;
import app.ui.listeners.ModesDataCallback;
import app.ui.listeners.MarketLinkClickListener;
import app.ui.listeners.MainItemClickListener;
import app.ui.listeners.MainItemTapListener;
import app.ui.listeners.MainAdClickListener;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.CancelDialogClickListener;
import app.ui.listeners.MainNavigationListener;
import app.ui.listeners.RatingChangeListener;
import app.ui.listeners.PrivacyAcceptClickListener;
import app.ui.listeners.MainOpenAppClickListener;
import app.ui.listeners.MainCoinResponseListener;
import app.ui.listeners.MainCoinsListener;
import app.ui.listeners.MainExitClick;
import app.ui.listeners.MainUpdateListener;
import app.ui.listeners.MainPremiumClickListener;
import app.ui.listeners.MainSearchClickListener;
import app.ui.listeners.ChromeLinkSpan;
import app.ui.listeners.DrawerOpenListener;
import app.ui.listeners.SecondaryLinkSpan;
import app.ui.listeners.CoinNotificationAdListener;
import app.ui.listeners.CoinGridSpanSizeLookup;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Models.blockmodel;
import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.Notification.AlarmNotificationReceiver;
import com.daltezo.modsforminecraft.R;
import com.daltezo.modsforminecraft.Util.PreLoadingLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the plain platform Activity. Most fields are public, and several listener classes below
 * are built with this activity as their argument, so they receive the whole activity, including
 * its views, prefs and adapter.
 */
@SuppressLint({"CommitPrefEdits", "SetTextI18n"})
public class MainActivity extends Activity {
    // Home rows whose cat_show is "1". The list is rebuilt in onCreate and then assigned to
    // MainAdapter.addons, so both refer to the same list object.
    public List<Addons> addonsList = new ArrayList<>();
    // Native ad view in the home layout. onResume either loads an ad into it or hides it,
    // depending on remote config and purchase state.
    public TemplateView template;
    public ImageView searchImage;
    public static long lastExitTime = 0L;
    // Filled from the All_Category array in RemoteConfig.getCategoryTrending(). Rows with
    // view_type "50" display it, and such a row is hidden while the list is empty.
    public List<blockmodel> blockModelList = new ArrayList<>();
    // Shown when no home row passes the cat_show filter, or when the home list JSON fails to
    // parse.
    public TextView txt_dataNotFound;
    // Recreated on each showRateDialog call. It is kept as a field so the rate-now click handler
    // can cancel the dialog that is currently showing.
    public Dialog rateDialog;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigation;
    public TextView coinsText;
    public ImageView crossImage;
    public LinearLayout addCoinsNavLayout;
    public LinearLayout addCoinsToolbarLayout;
    public SharedPreferences.Editor prefsEditor;
    // Preferences stored under the app_name string. onCreate reads the "first" key from here, and
    // while that key is 0 it shows the privacy dialog instead of the start ad.
    public SharedPreferences prefs;
    public int first = 0;
    public long lastClickTime = 0L;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    // Created in onCreate only after the home JSON parses. It stays null otherwise, which is why
    // onResume checks it for null before use.
    public MainAdapter mainAdapter;
    public RecyclerView recyclerMain;
    // Set only when the update mode is 1, where it is registered with a freshly created
    // AppUpdateManager as a listener.
    public MainUpdateListener updateHelper;

    @Override
    public void onBackPressed() {
        // Purchased users skip the ad and go straight to the rate dialog. Others see an
        // interstitial first only when exit_int parses to 1. A non-numeric exit_int makes parseInt
        // throw NumberFormatException.
        if (!CoinPrefs.isPurchased(MainActivity.this)) {
            RemoteConfig.ensureConfigLoaded();
            if (Integer.parseInt(RemoteConfig.remoteConfig.getString("exit_int")) == 1) {
                // The listener is also stored in the static AppUtils.dismissListener. Both
                // outcomes lead to the rate dialog, so back never finishes the activity directly.
                // Leaving goes through the dialog's exit button.
                AdHelper.showInterstitial(MainActivity.this, AppUtils.dismissListener = new AppUtils.DismissListener() {
                    @Override
                    public void onDismiss() {
                        showRateDialog();
                    }

                    @Override
                    public void onAccept() {
                        showRateDialog();
                    }
                }, 0);
            } else {
                showRateDialog();
            }
        } else {
            showRateDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Window window = MainActivity.this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag has to be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));

        firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
        bundle = new Bundle();
        // The same bundle is reused for every later event in this activity. Each putString adds
        // another key, so later events also carry all earlier keys.
        bundle.putString("MainActivity", "MainActivity_IN");
        firebaseAnalytics.logEvent("MainActivity_IN", bundle);
        Intent intent = getIntent();


        // getIntExtra returns the default 0 when Noti_coin is absent, so 0 means no gift. The
        // fallback of 10 applies only if reading the extra throws.
        try {
            notificationCoin = intent.getIntExtra("Noti_coin", 0);
        } catch (Exception exception) {
            notificationCoin = 10;
        }
        Log.d("coisgetnotu", "" + notificationCoin);

        RemoteConfig.ensureConfigLoaded();
        // Copies the notification payload and the gift-coin amount from remote config into
        // MySharedPref, so other code can read them there. notification_coin is parsed to an int
        // before apply, so a non-numeric value throws and nothing is saved.
        String notificationValue = RemoteConfig.remoteConfig.getString("notification");
        SharedPreferences.Editor edit = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        edit.putString("object", notificationValue);
        RemoteConfig.ensureConfigLoaded();
        String giftCoins = RemoteConfig.remoteConfig.getString("notification_coin");
        edit.putInt("coinget", Integer.parseInt(giftCoins));
        edit.apply();


        RemoteConfig.ensureConfigLoaded();
        // notification_time must be "H:M:S" with three numeric parts. For example, "9:30" splits
        // into two parts and fails with ArrayIndexOutOfBoundsException at split[2].
        final String notification_times = RemoteConfig.remoteConfig.getString("notification_time");
        Log.d("notification_times", notification_times);


        String[] split = notification_times.split(":");
        //Get hour, minute and seconds from split using indices
        int hour = Integer.parseInt(split[0]);    //converted to int also for calender.set call
        int minute = Integer.parseInt(split[1]);    //converted to int also for calender.set call
        int seconds = Integer.parseInt(split[2]);    //converted to int also for calender.set call

        Log.d("dk101", "1" + hour + "" + minute + "" + seconds);


        // Only hour, minute and second are overwritten. The date and the milliseconds keep their
        // current values. For example, at 20:00 with "18:00:00", calSet becomes today at 18:00,
        // which is earlier than now.
        Calendar calNow = Calendar.getInstance();
        long millisNow = System.currentTimeMillis();

        Calendar calSet = calNow;

        calSet.set(Calendar.HOUR_OF_DAY, hour);        //hour
        calSet.set(Calendar.MINUTE, minute);        //minute
        calSet.set(Calendar.SECOND, seconds);            //second

        Context context = MainActivity.this.getApplicationContext();
        Intent myIntent = new Intent(context, AlarmNotificationReceiver.class);
        // FLAG_IMMUTABLE is mandatory for PendingIntents on Android 12 and later. The broadcast
        // goes to AlarmNotificationReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The alarm starts at today's configured time, or at tomorrow's once today's has passed.
        // Reusing request code 0 with the same intent makes AlarmManager replace any earlier alarm
        // instead of adding another.
        if (millisNow > calSet.getTimeInMillis()) {
            calSet.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (millisNow <= calSet.getTimeInMillis()) {
            Log.d("dk101", "2");

            long triggerAt = calSet.getTimeInMillis();
            RemoteConfig.ensureConfigLoaded();
            // notification_per_day gives the repeat interval in whole days, converted to
            // milliseconds. For example, "2" gives 2 × 86,400,000 = 172,800,000 ms. The 24L
            // literal makes the product a long, so large day counts do not overflow int.
            String intervalDays = RemoteConfig.remoteConfig.getString("notification_per_day");

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, (Integer.parseInt(intervalDays)) * 24L * 60 * 60 * 1000, pendingIntent);
        }


        // Notification channels exist only from API 26. Creating the "notify" channel again on
        // each launch is allowed by the platform and does not change the importance of a channel
        // that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "123456";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("notify", name, importance);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }

        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        prefsEditor = prefs.edit();

        first = prefs.getInt("first", 0);

        // First-run branch: it only shows the privacy dialog. The start interstitial and the gift
        // dialog are handled in the else branch, so neither appears on this launch.
        if (first == 0) {
            bundle.putString("open_privacyDialog", "open_privacyDialog");
            firebaseAnalytics.logEvent("open_privacyDialog", bundle);

            Dialog boardDialog = new Dialog(MainActivity.this, R.style.MyDialog);
            boardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            boardDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            boardDialog.setContentView(R.layout.privacy);
            // Back presses and outside taps cannot close this dialog. The accept button's listener
            // receives the dialog.
            boardDialog.setCancelable(false);

            // The span offsets below index into this exact sentence, so any edit to the text must
            // move them. The second span ends at length() - 1, which leaves the final period
            // uncoloured and not clickable.
            String string = "We are committed to bringing users a better experience in all aspects and will update from time to time Privacy Policy and Terms of use.";
            SpannableString ss = new SpannableString(string);

            ClickableSpan privacySpan = new ChromeLinkSpan(MainActivity.this);
            ClickableSpan termsSpan = new SecondaryLinkSpan(MainActivity.this);

            ss.setSpan(privacySpan, 104 , 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), 104, 118, 0);

            ss.setSpan(termsSpan, 123, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), 123, ss.length() - 1, 0);


            TextView tv = boardDialog.findViewById(R.id.description);
            tv.setText(ss);
            // ClickableSpans receive taps only when the TextView uses LinkMovementMethod. The
            // transparent highlight removes the background flash on tap.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);

            TextView accept = boardDialog.findViewById(R.id.accept);

            accept.setOnClickListener(new PrivacyAcceptClickListener(MainActivity.this, boardDialog));

            boardDialog.show();
        } else {
            // After the first run: when startint is 1 and the user has not purchased, the
            // interstitial with CoinNotificationAdListener runs, and this method does not show the
            // gift dialog itself. Otherwise the gift dialog appears only if the launch intent
            // carried a non-zero Noti_coin.
            RemoteConfig.ensureConfigLoaded();
            if (Integer.parseInt(RemoteConfig.remoteConfig.getString("startint")) == 1) {
                if (!CoinPrefs.isPurchased(MainActivity.this)) {
                    AdHelper.showInterstitial(MainActivity.this, new CoinNotificationAdListener(this), 1);
                } else {
                    if (notificationCoin != 0) {
                        showRewardDialog();
                        bundle.putString("getcoin_from_notification", "getcoin_from_notification");
                        firebaseAnalytics.logEvent("getcoin_from_notification", bundle);
                    }
                }
            } else {
                if (notificationCoin != 0) {
                    showRewardDialog();
                    bundle.putString("getcoin_from_notification", "getcoin_from_notification");
                    firebaseAnalytics.logEvent("getcoin_from_notification", bundle);
                }
            }

        }


        // getAppUpdateVersion chooses among three flows. Mode 1 registers an install-state
        // listener. Mode 2 fetches update info and passes it to UpdateCheckListener. Mode 3 shows
        // a non-cancelable dialog with a store button. Any other value skips updates entirely.
        if (RemoteConfig.getAppUpdateVersion() == 1) {
            bundle.putString("getapp_update_1", "getapp_update_1");
            firebaseAnalytics.logEvent("getapp_update_1", bundle);
            updateHelper = new MainUpdateListener(this);

            AppUpdateManagerFactory.create(getApplicationContext()).registerListener(updateHelper);
        } else if (RemoteConfig.getAppUpdateVersion() == 2) {
            bundle.putString("getapp_update_2", "getapp_update_2");
            firebaseAnalytics.logEvent("getapp_update_2", bundle);
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(new UpdateCheckListener(this));

        } else if (RemoteConfig.getAppUpdateVersion() == 3) {
            bundle.putString("getapp_update_3", "getapp_update_3");
            firebaseAnalytics.logEvent("getapp_update_3", bundle);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.app_update, null);
            builder.setView(view);
            Button update = view.findViewById(R.id.update);
            update.setOnClickListener(new MarketLinkClickListener(MainActivity.this));
            AlertDialog alertDialog = builder.create();
            // Not cancelable, so the only control is the update button. The isFinishing check
            // keeps the dialog from being attached to a window that is already going away, which
            // would throw a BadTokenException.
            alertDialog.setCancelable(false);
            if (!MainActivity.this.isFinishing()) {
                alertDialog.show();
            }
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.myDrawerLayout);
        navigation = findViewById(R.id.navView);
        addCoinsToolbarLayout = findViewById(R.id.addCoins_Toolbar);

        crossImage = findViewById(R.id.img_cross);

        // The coin count and the add-coins layout live in the drawer's first header view, not in
        // the activity layout. That is why they are looked up through headerView.
        View headerView = navigation.getHeaderView(0);
        TextView textView = headerView.findViewById(R.id.login_name);
        CircleImageView circleImageView = headerView.findViewById(R.id.login_icon);
        addCoinsNavLayout = headerView.findViewById(R.id.addCoins_navigation);
        coinsText = headerView.findViewById(R.id.txt_coins_navigation);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // syncState sets the toggle's indicator to match whether the drawer is currently open or
        // closed.
        drawerToggle.syncState();
        // The drawer header and the toolbar each get their own instance of the same premium
        // listener type.
        addCoinsNavLayout.setOnClickListener(new MainPremiumClickListener(this));
        addCoinsToolbarLayout.setOnClickListener(new MainPremiumClickListener(this));
        // The cross image is shown only to users who have not purchased. Its click opens
        // MainOpenAppClickListener.
        if (!CoinPrefs.isPurchased(MainActivity.this)) {
            crossImage.setVisibility(View.VISIBLE);
        } else {
            crossImage.setVisibility(View.GONE);
        }

        crossImage.setOnClickListener(new MainOpenAppClickListener(this));
        // Posts this device's ANDROID_ID as d_ID to the add_device_api URL from remote config. A
        // successful response body is only logged, and errors go to MainCoinsListener.
        // registerDevice below then posts the same parameter to the coin API URL.
        RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
        RemoteConfig.ensureConfigLoaded();
        String url = RemoteConfig.remoteConfig.getString("add_device_api");

        StringRequest coinsRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.v("error101000", "response " + response);
            }
        }, new MainCoinsListener(this)) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> postParam = new HashMap<String, String>();
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.v("test1012", android_id);
                postParam.put("d_ID", android_id);
                return postParam;
            }
        };

        requestQueue.add(coinsRequest);

        registerDevice();


        findViewById(R.id.img_drawer).setOnClickListener(new DrawerOpenListener(MainActivity.this));

        navigation.setNavigationItemSelectedListener(new MainNavigationListener(this));

        searchImage = findViewById(R.id.img_search);
        recyclerMain = findViewById(R.id.recycler_main);
        template = findViewById(R.id.my_template);
        txt_dataNotFound = findViewById(R.id.data_not_found);


        try {
            Log.v("all101", RemoteConfig.getCategoryTrending());
            // All_Category is read with getString, which returns the array's JSON text. JSONArray
            // then parses that text. Each entry must have all five keys. A missing key throws
            // JSONException, which ends the loop but keeps the entries added before it.
            JSONObject categoryConfig = new JSONObject(RemoteConfig.getCategoryTrending());
            JSONArray categoryArray = new JSONArray(categoryConfig.getString("All_Category"));
            for (int i = 0; i < categoryArray.length(); i++) {
                JSONObject jsonObject = categoryArray.getJSONObject(i);

                blockModelList.add(new blockmodel(jsonObject.getString("title"), jsonObject.getString("page"), jsonObject.getString("type"), jsonObject.getString("cat_show"), jsonObject.getString("api_type")));

            }
        } catch (JSONException e) {
            Log.d("blockList101", e.toString());
            e.printStackTrace();
        }


        // Rows come from Main_Category in all_home_list. url and downloadurl are optional and
        // default to "". title, category, page_count, view_type, api_type, img_link and cat_show
        // are required. A missing required key jumps to the catch before the adapter is attached,
        // so no rows appear, even if some were already collected.
        addonsList = new ArrayList<>();
        try {
            RemoteConfig.ensureConfigLoaded();
            JSONObject jsonObject = new JSONObject(RemoteConfig.remoteConfig.getString("all_home_list"));
            RemoteConfig.ensureConfigLoaded();
            Log.d("main_category", RemoteConfig.remoteConfig.getString("all_home_list"));
            JSONArray jsonArray1 = jsonObject.getJSONArray("Main_Category");
            for (int i = 0; i < jsonArray1.length(); i++) {
                Addons addons = new Addons();
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                if (jsonObject1.has("url")) {
                    addons.setUrl_key(jsonObject1.optString("url"));
                } else {
                    addons.setUrl_key("");
                }
                if (jsonObject1.has("downloadurl")) {
                    addons.setDownloadurls(jsonObject1.optString("downloadurl"));
                } else {
                    addons.setDownloadurls("");
                }
                addons.setName_item_home(jsonObject1.getString("title"));
                addons.setCategory(jsonObject1.getString("category"));
                addons.setPage(jsonObject1.getString("page_count"));
                addons.setTypes(jsonObject1.getString("view_type"));
                addons.setBtn_click(jsonObject1.getString("api_type"));
                addons.setImg(jsonObject1.getString("img_link"));
                addons.setCat_show(jsonObject1.getString("cat_show"));
                // Only rows with cat_show "1" reach the adapter. For example, a row with "0" is
                // parsed but dropped.
                if (jsonObject1.getString("cat_show").equals("1")) {
                    addonsList.add(addons);
                }
            }
            // Two-column grid. Each row's span size comes from CoinGridSpanSizeLookup, which is
            // given this activity.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new CoinGridSpanSizeLookup(this));

            recyclerMain.setLayoutManager(gridLayoutManager);
            recyclerMain.scrollToPosition(0);
            recyclerMain.setHasFixedSize(true);
            recyclerMain.smoothScrollToPosition(0);
            mainAdapter = new MainAdapter(this);
            Log.d("blocklistsize", String.valueOf(blockModelList.size()));
            // The adapter's own empty lists from its constructor are replaced by the activity's
            // lists, so both share the same list objects.
            mainAdapter.addons = addonsList;
            mainAdapter.blockModels = blockModelList;
            recyclerMain.setAdapter(mainAdapter);
            mainAdapter.notifyDataSetChanged();
            if (addonsList.size() <= 0) {
                txt_dataNotFound.setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            txt_dataNotFound.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }


        searchImage.setOnClickListener(new MainSearchClickListener(MainActivity.this));
    }

    // Adapter for the home rows. getItemViewType returns the position, so each row has its own
    // view type and a holder is never reused for a different position. The fields type, category
    // and finalUrl_key are overwritten on every bind and hold the values of the row bound last.
    public static class MainAdapter extends RecyclerView.Adapter<MainAdapter.CategoryViewHolder> {
        /**
         * URL of the row bound most recently. Each bind copies it into the arguments of that row's
         * loader calls.
         */
        public String finalUrl_key;
        public Activity activity;
        public List<Addons> addons;
        public List<blockmodel> blockModels;

        public AddonsAdapter addonsAdapter_subrecycler;
        public String category;
        public BlockListAdapter blockListAdapter;
        public String type;
        /**
         * Body of the most recent loadSubCategory response. It is null when that response had no
         * body.
         */
        public List<Addons> list_temp = new ArrayList<>();
        /**
         * Every sub-list adapter created by a bind or a response is appended here.
         */
        public List<AddonsAdapter> addonsAdapterList;

        /**
         * Highest position bound so far. A bind runs only for positions above it. For example,
         * after rows 0 to 5 are bound, rebinding row 3 does nothing until onResume resets this to
         * -1.
         */
        public int previousPosition = -1;
        /**
         * Maps each Remove_Ads entry's title to its hide_show value. It is passed to every
         * AddonsAdapter created here.
         */
        public HashMap<String, String> hideshowmap;


        public FirebaseAnalytics firebaseAnalytics;
        public Bundle bundle;

        @SuppressLint("CommitPrefEdits")
        public MainAdapter(Activity activity) {
            this.activity = activity;
            this.addons = new ArrayList<>();
            blockModels = new ArrayList<>();
            list_temp = new ArrayList<>();
            addonsAdapterList = new ArrayList<>();
            hideshowmap = new HashMap<>();

            try {
                // A parse error is only printed. Entries read before the error stay in
                // hideshowmap.
                JSONObject jsonAllButton = new JSONObject(RemoteConfig.getRemoveAdsButtonVisibility());
                JSONArray button = new JSONArray(jsonAllButton.getString("Remove_Ads"));
                for (int i = 0; i < button.length(); i++) {
                    JSONObject jsonObject = button.getJSONObject(i);

                    hideshowmap.put(jsonObject.getString("title"), jsonObject.getString("hide_show"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            bundle = new Bundle();
            bundle.putString("MainAdapter", "MainAdapter_IN");
            firebaseAnalytics.logEvent("MainAdapter_IN", bundle);


        }

        /**
         * Each call increments a stored click count through CoinPrefs.incrementAllClick. An
         * interstitial shows when that count is a multiple of N = getAllButtonClicks(). With N =
         * 3, counts 3, 6 and 9 show the ad, and both listener outcomes still open the page. N = 0
         * skips counting entirely, which also avoids a modulo by zero.
         */
        public void showAdThenOpen(int position, String name, String category) {
            if (RemoteConfig.getAllButtonClicks() != 0) {
                if ((CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks()) == 0) {
                    AppUtils.DismissListener dismissListener = new AppUtils.DismissListener() {
                        @Override
                        public void onDismiss() {
                            openPage(position, name, category);
                        }

                        @Override
                        public void onAccept() {
                            openPage(position, name, category);
                        }
                    };
                    AdHelper.showInterstitial(activity, dismissListener, 0);

                } else {
                    openPage(position, name, category);
                }
            } else {
                openPage(position, name, category);
            }
        }

        /**
         * position indexes addons and must be in range. finalUrl_key and downloadurl are passed on
         * only on the CATEGORY path. The other two paths use name and category.
         */
        public void openCategoryPage(int position, String category, String name, String finalUrl_key, String downloadurl, String apiType) {
            // A row titled "CATEGORY" opens the category list. Otherwise apiType "1" opens
            // Map2_Activity without the ad gate, and any other value goes through the ad gate.
            if (addons.get(position).getName_item_home().equals("CATEGORY")) {
                Intent intentcate = new Intent(activity, AllCategoryActivity.class);
                intentcate.putExtra("keyurl", finalUrl_key);
                intentcate.putExtra("downurl", downloadurl);
                activity.startActivity(intentcate);
            } else {
                if (apiType.equals("1")) {
                    Intent intentlocation = new Intent(activity, Map2_Activity.class);
                    intentlocation.putExtra("name", name);
                    intentlocation.putExtra("keyurl", finalUrl_key);
                    intentlocation.putExtra("category", category);
                    activity.startActivity(intentlocation);
                } else {
                    showAdThenOpen(position, name, category);
                }
            }
        }


        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(MainAdapter.CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Skips rows at or below previousPosition, so a row that scrolls back into view keeps
            // the content its holder already has.
            if (position > previousPosition) {
                String name_item_home = addons.get(position).getName_item_home();
                finalUrl_key = addons.get(position).getUrl_key();
                String downloadurl = addons.get(position).getDownloadurls();

                holder.titleText.setText(name_item_home);
                type = addons.get(position).getTypes();
                // The sub-list scrolls horizontally. A new layout manager replaces any previous
                // one each time the row is bound.
                LinearLayoutManager manager = new PreLoadingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                holder.subRecycler.setLayoutManager(manager);
                holder.subRecycler.setHasFixedSize(true);
                // A change duration of 0 turns off the crossfade when sub-list items change.
                holder.subRecycler.getItemAnimator().setChangeDuration(0);
                holder.subRecycler.setNestedScrollingEnabled(false);
                category = addons.get(position).getCategory();

                // View type "0" is a single tile with an image and a label. Taps on the label and
                // on the image go to different listener types, and both receive the position and
                // title. Every other type shows the list layout instead.
                if (type.equals("0")) {
                    holder.itemClickLayout.setVisibility(View.VISIBLE);
                    holder.mainLayout.setVisibility(View.GONE);
                    holder.homeItemText.setText(addons.get(position).getCategory());
                    // DiskCacheStrategy.ALL caches both the original image data and the decoded
                    // result on disk.
                    Glide.with(holder.itemImage.getContext()).load(addons.get(position).getImg()).placeholder(R.drawable.bg_placeholder_full).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_placeholder_half).into(holder.itemImage);
                    holder.homeItemText.setOnClickListener(new MainItemTapListener(this, position, name_item_home));
                    holder.itemImage.setOnClickListener(new MainItemClickListener(this, position, name_item_home));


                } else {
                    holder.itemClickLayout.setVisibility(View.GONE);
                    holder.mainLayout.setVisibility(View.VISIBLE);
                }

                int padding = (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition()) / 2;
                holder.subRecycler.smoothScrollToPosition(padding);
                holder.subRecycler.setScrollY(padding);

                // These locals are re-read from the row. Inside the switch, the local category
                // hides the adapter's category field of the same name.
                String name_item_home1 = addons.get(position).getName_item_home();
                String category = addons.get(position).getCategory();
                // Types 1 to 9, 11 and 12 choose their loader by api_type. Type 9 also hides the
                // header. Type 10 lists recommended apps from remote config, and type 50 shows the
                // block list. Any other type shows only the title.
                switch (type) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                        // api_type "1" searches by the lowercase category through loadSubCategory.
                        // Any other value fetches sorted items through loadCategoryItems.
                        if (addons.get(position).getBtn_click().equals("1")) {
                            loadSubCategory(holder, position, category, type, finalUrl_key, downloadurl);
                        } else {
                            loadCategoryItems(name_item_home1, position, type, holder, finalUrl_key);
                        }
                        break;
                    case "5":
                    case "6":
                    case "7":
                    case "8":
                        if (addons.get(position).getBtn_click().equals("1")) {
                            loadSubCategory(holder, position, category, type, finalUrl_key, downloadurl);
                        } else {
                            loadCategoryItems(name_item_home1, position, type, holder, finalUrl_key);
                        }
                        break;
                    case "9":
                        holder.headerLayout.setVisibility(View.GONE);
                        if (addons.get(position).getBtn_click().equals("1")) {
                            loadSubCategory(holder, position, category, type, finalUrl_key, downloadurl);
                        } else {
                            loadCategoryItems(name_item_home1, position, type, holder, finalUrl_key);
                        }
                        break;
                    case "10":
                        // Recommended apps have no view-all button. Each entry needs title,
                        // description, img_link, logo_link and app_link. An empty list hides the
                        // row, while a parse error leaves it visible with no adapter set.
                        holder.viewAllButton.setVisibility(View.GONE);
                        RecyclerView recommendedrecycler = holder.subRecycler;

                        List<Addons> recommendedList = new ArrayList<>();
                        try {
                            RemoteConfig.ensureConfigLoaded();
                            JSONObject jsonObjectRecommendedApp = new JSONObject(RemoteConfig.remoteConfig.getString("recommended_apps"));


                            JSONArray jsonArrayRecommendedApp = jsonObjectRecommendedApp.getJSONArray("recommended_apps");
                            for (int l = 0; l < jsonArrayRecommendedApp.length(); l++) {
                                Addons addons = new Addons();
                                JSONObject jsonObjectRec = jsonArrayRecommendedApp.getJSONObject(l);
                                addons.setName(jsonObjectRec.getString("title"));
                                addons.setDescription(jsonObjectRec.getString("description"));
                                addons.setImg_link(jsonObjectRec.getString("img_link"));
                                addons.setLogo_link(jsonObjectRec.getString("logo_link"));
                                addons.setAppLink(jsonObjectRec.getString("app_link"));
                                recommendedList.add(addons);
                            }

                            if (recommendedList.size() > 0) {
                                recommendedrecycler.setNestedScrollingEnabled(false);

                                addonsAdapter_subrecycler = new AddonsAdapter(activity);
                                // Passes type "10", the hide/show map, and empty strings or nulls
                                // for the parameters that apply to category rows.
                                addonsAdapter_subrecycler.setData(recommendedList, "", "10", "", "", null, null, hideshowmap, "", "", "");
                                addonsAdapter_subrecycler.notifyDataSetChanged();
                                recommendedrecycler.setItemViewCacheSize(recommendedList.size());
                                recommendedrecycler.setAdapter(addonsAdapter_subrecycler);
                                addonsAdapterList.add(addonsAdapter_subrecycler);
                            } else {
                                holder.mainLayout.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("catch2", e.toString());
                        }
                        break;
                    case "11":
                    case "12":
                        if (addons.get(position).getBtn_click().equals("1")) {
                            loadSubCategory(holder, position, category, type, finalUrl_key, downloadurl);
                        } else {
                            loadCategoryItems(name_item_home1, position, type, holder, finalUrl_key);
                        }
                        break;
                    case "50":
                        if (blockModels.size() > 0) {
                            // The block list is a horizontal grid with two rows. It is given the
                            // same category that this bind read for the row.
                            holder.subRecycler.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false));
                            blockListAdapter = new BlockListAdapter(activity, blockModels, category);
                            holder.subRecycler.setAdapter(blockListAdapter);
                            holder.subRecycler.setNestedScrollingEnabled(false);
                            blockListAdapter.notifyDataSetChanged();
                        } else {
                            holder.mainLayout.setVisibility(View.GONE);
                        }
                        break;
                }
                // Bound for every type, including rows where the button is hidden. The listener
                // gets the local category, not the adapter field.
                holder.viewAllButton.setOnClickListener(new MainAdClickListener(this, position, category, name_item_home1));

                previousPosition = position;
            }
        }

        /**
         * These fields are shared by all rows. They hold the sort settings of the last
         * loadCategoryItems call, and pageno is sent with every fetch.
         */
        public String sortfield = "";
        public String sortorder = "";
        public String pageno = "1";

        /**
         * Sends the lowercase category, 0, 1000 and the current time in milliseconds. On a
         * non-empty body, a new AddonsAdapter is built from the row's stored fields and set on
         * this holder's sub-list. A null or empty body leaves the row unchanged. The callback
         * reads addons.get(position) when the response arrives, so that position must still exist
         * then.
         */
        public void loadSubCategory(MainAdapter.CategoryViewHolder holder, int position, String category, String type, String url_key, String downloadurl) {
            AdHelper.getClient().create(ModApi.class).searchModes(category.toLowerCase(), 0, 1000, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<List<Addons>>() {
                @Override
                public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
                    List<Addons> addonsList = response.body();
                    list_temp = addonsList;
                    if (list_temp != null && !list_temp.isEmpty()) {
                        holder.subRecycler.setNestedScrollingEnabled(false);

                        addonsAdapter_subrecycler = new AddonsAdapter(activity);

                        addonsAdapter_subrecycler.setData(list_temp, addons.get(position).getBtn_click(), type, addons.get(position).getName_item_home(), addons.get(position).getPage(), addons.get(position).getCount(), addons.get(position).getSize(), hideshowmap, url_key, downloadurl, category);
                        holder.subRecycler.setAdapter(addonsAdapter_subrecycler);
                        addonsAdapterList.add(addonsAdapter_subrecycler);

                        bundle.putString("getMCPEData_response", "getMCPEData_response");
                        firebaseAnalytics.logEvent("getMCPEData_response", bundle);
                    }

                }
                @Override
                public void onFailure(Call<List<Addons>> call, Throwable t) {
                    // On failure the sub-list is hidden. The divider is both hidden and resized to
                    // 0 by 0.
                    holder.subRecycler.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = holder.divider.getLayoutParams();
                    params.height = 0;
                    params.width = 0;
                    holder.divider.setLayoutParams(params);
                    Log.d("error102", "" + t);
                }
            });
        }

        /**
         * A page value of "1" opens Map_Activity, and any other value opens NewPagesActivity. Both
         * receive the row's page and url_key, plus the name and category given by the caller.
         */
        public void openPage(int position, String name, String category1) {
            bundle.putString("mainviewtype_item_click", "mainviewtype_item_click");
            firebaseAnalytics.logEvent("mainviewtype_item_click", bundle);
            Intent intent;
            if (addons.get(position).getPage().equals("1")) {
                intent = new Intent(activity, Map_Activity.class);
            } else {
                intent = new Intent(activity, NewPagesActivity.class);
            }
            intent.putExtra("page", addons.get(position).getPage());
            intent.putExtra("name", name);
            intent.putExtra("keyurl", addons.get(position).getUrl_key());
            intent.putExtra("category", category1);
            activity.startActivity(intent);
        }

        /**
         * The default branch below reads the adapter's category field, which onBindViewHolder set
         * just before calling. The request uses a client built with url_key, and its result goes
         * to ModesDataCallback together with the holder, position, type, url and sort field.
         */
        public void loadCategoryItems(String name_item_home1, int position, String type, MainAdapter.CategoryViewHolder holder, String url_key) {

            String finalcatitem = "";
            // The three sort cases set only sortorder and leave the field "". For example, "TOP
            // RATED" sends field "" and order "-stat.rate.avg". Every other name, including those
            // listed, falls to default. That case sets the field to the adapter's category and
            // clears sortorder.
            switch (name_item_home1) {
                case "MOST DOWNLOADED":
                    sortorder = "-stat.download.count";
                    break;
                case "TOP RATED":
                    sortorder = "-stat.rate.avg";
                    break;
                case "LATEST":
                    sortorder = "-updatedAt";
                    break;
                case "CAR":
                case "SEED":
                case "AMONG US":
                case "HORROR":
                case "3D":
                case "FURNITURE":
                case "LUCKY BLOCK":
                default:
                    finalcatitem = category;
                    sortorder = "";
                    break;
            }
            sortfield = finalcatitem;

            String field = sortfield;
            String order = sortorder;
            Log.v("name101", field);


            // The arguments are sent as sort field, page number and sort order. For example, for
            // "LATEST" that is "", "1" and "-updatedAt".
            AdHelper.getClient(url_key).create(AddonsApi.class).fetchAddons(field, pageno, order).enqueue(new ModesDataCallback( this, holder, position, type, url_key, field));

    }


        @Override
        public MainAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same item_recyclermain layout. Only binding differs by type.
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclermain, parent, false));
        }

        @Override
        public int getItemCount() {
            return addons.size();
        }

        /**
         * Returning the position gives each row its own view pool. This keeps a holder's one-time
         * setup tied to a single position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        /**
         * Holds every view a row type might use. The bind method shows or hides mainLayout,
         * itemClickLayout, headerLayout and viewAllButton depending on the type.
         */
        public static class CategoryViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout mainLayout;
            public TextView viewAllButton;
            public RecyclerView subRecycler;
            public TextView titleText;
            public TextView homeItemText;
            public ImageView itemImage;
            public RelativeLayout itemClickLayout;
            public RelativeLayout headerLayout;
            public View divider;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                mainLayout = itemView.findViewById(R.id.layout_main);
                viewAllButton = itemView.findViewById(R.id.btn_viewall);
                subRecycler = itemView.findViewById(R.id.recycler_sub);
                titleText = itemView.findViewById(R.id.text_title);
                homeItemText = itemView.findViewById(R.id.text_home_item);
                itemImage = itemView.findViewById(R.id.img_hone_item);
                itemClickLayout = itemView.findViewById(R.id.item_home_click);
                headerLayout = itemView.findViewById(R.id.main_cathearder);
                divider = itemView.findViewById(R.id.viewRecycler1);
            }
        }

    }

    // Shows the gift amount from notificationCoin. For example, 25 produces "You have received 25
    // Coins as Gift…". The COLLECT button's listener receives both the activity and this dialog.
    public void showRewardDialog() {
        Dialog loadingDialog = new Dialog(MainActivity.this);
        loadingDialog.setContentView(R.layout.gain_reward);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView rewardSuccess = loadingDialog.findViewById(R.id.tv_reward_success);
        TextView txt_close = loadingDialog.findViewById(R.id.tv_close);
        rewardSuccess.setText("You have received " + notificationCoin + " Coins as Gift , Please Collect Coins.");

        txt_close.setText("COLLECT");
        txt_close.setOnClickListener(new DismissDialogClickListener(MainActivity.this, loadingDialog));

        loadingDialog.show();

    }


    // Gift amount taken from the launch intent's Noti_coin extra. 0 means no gift dialog, and 10
    // is used only if reading the extra threw.
    public int notificationCoin = 0;

    // Called from onCreate and from every onResume. Each call creates a new Volley queue and posts
    // d_ID to the coin API URL. Responses go to MainCoinResponseListener and errors to
    // MainCoinsListener.
    public void registerDevice() {
        Volley.newRequestQueue(MainActivity.this).add(new StringRequest(Request.Method.POST, RemoteConfig.getCoinApiUrl(), new MainCoinResponseListener(this), new MainCoinsListener(this)) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> postParam = new HashMap<String, String>();
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.v("test1012", android_id);
                postParam.put("d_ID", android_id);
                return postParam;
            }
        });
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onResume() {
        super.onResume();
        // Rows are rebound only once some sub-list adapter exists. Resetting previousPosition to
        // -1 lets every row pass the bind guard again.
        if (mainAdapter != null) {
            if (mainAdapter.addonsAdapter_subrecycler != null) {
                mainAdapter.previousPosition = -1;
                mainAdapter.notifyDataSetChanged();
            }
        }
        if (navigation != null) {
            // The premium drawer item is shown only to users who have not purchased, and it is
            // checked again on every resume.
            navigation.getMenu().findItem(R.id.drawer_premium).setVisible(!CoinPrefs.isPurchased(MainActivity.this));
        }


        if (template != null) {
            RemoteConfig.ensureConfigLoaded();
            // home_native must parse to 1 and the user must not have purchased. Then, if
            // getInterstitialBannerLimit is not 1, an AdLoader loads a native ad with the
            // ad_home_n unit id. If it is 1, a load happens only while NativeCount is at most
            // native_request_limit. For example, a limit of 5 allows counts 0 through 5.
            if (Integer.parseInt(RemoteConfig.remoteConfig.getString("home_native")) == 1) {
                if (!CoinPrefs.isPurchased(MainActivity.this)) {
                    template.setVisibility(View.VISIBLE);
                    if (!CoinPrefs.isPurchased(MainActivity.this)) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                        Bundle adBundle = new Bundle();
                        // Logs a per-class event name, built by appending "native_request" to the
                        // class name, followed by a plain native_request event.
                        adBundle.putString("banner_request", getClass().getName() + "native_request");
                        analytics.logEvent(getClass().getName() + "native_request", adBundle);
                        adBundle.putString("native", "native_request");
                        analytics.logEvent("native_request", adBundle);
                        if (RemoteConfig.getInterstitialBannerLimit() != 1) {
                            RemoteConfig.ensureConfigLoaded();
                            String adUnitId = RemoteConfig.remoteConfig.getString("ad_home_n");
                            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, template);
                            NativeAdRetryLoader adListener = new NativeAdRetryLoader(this, template);
                            AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forNativeAd(loadedListener).withAdListener(adListener).build();
                            adLoader.loadAd(new AdRequest.Builder().build());
                        } else {
                            int nativeCount = CoinPrefs.getIntPref(this, "NativeCount");
                            RemoteConfig.ensureConfigLoaded();
                            if (nativeCount <= Integer.parseInt(RemoteConfig.remoteConfig.getString("native_request_limit"))) {
                                AdHelper.loadNativeAd(this, template);
                            } else {
                                template.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        template.setVisibility(View.GONE);
                    }
                } else {
                    template.setVisibility(View.GONE);
                }
            } else {
                template.setVisibility(View.GONE);
            }
        }

        // Posts the device id again on every resume.
        registerDevice();
    }

    public void showRateDialog() {
        // A new dialog is built on every call and replaces the previous reference. Its native ad
        // slot is loaded through AdHelper right away.
        rateDialog =new Dialog(MainActivity.this);
        rateDialog.setCancelable(true);
        rateDialog.setContentView(R.layout.rate);
        rateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView close = rateDialog.findViewById(R.id.close);
        TextView rate_now = rateDialog.findViewById(R.id.rate_now);
        TextView main_exit = rateDialog.findViewById(R.id.maybe_later);
        main_exit.setText("Exit App");
        RatingBar ratingBar = rateDialog.findViewById(R.id.ratingBar);
        TemplateView templateView = rateDialog.findViewById(R.id.my_template);
        AdHelper.loadNativeAd(MainActivity.this, templateView);
        bundle.putString("rate_exit", "rate_exit");
        firebaseAnalytics.logEvent("rate_exit", bundle);

        // The close button's listener receives the activity.
        close.setOnClickListener(new CancelDialogClickListener(this));

        rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putString("rate_now", "rate_now");
                firebaseAnalytics.logEvent("rate_now", bundle);
                rateDialog.cancel();
                // The store URL is built from this app's package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                rateDialog.cancel();
            }
        });
        // The exit button is how the activity is left after a back press, because onBackPressed
        // itself only opens this dialog.
        main_exit.setOnClickListener(new MainExitClick(this));

        // The rating listener receives the rate-now view, so rating changes can act on that
        // button.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, rate_now));

        rateDialog.show();
    }

    @Override
    public void onDestroy() {
        // Glide.with throws for an activity that is already destroyed. The empty catch ignores
        // that, so super.onDestroy still runs.
        try {
            if (!isDestroyed() || !isFinishing()) {
                Glide.with(MainActivity.this).pauseRequests();
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

}

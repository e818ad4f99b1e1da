/*
 * Shows the privacy-policy acceptance screen and, once the user taps accept while online, sends
 * them on to the next screen. onCreate logs an entry event, fills the texts, and turns two fixed
 * ranges of the description into links that open remote-config URLs in a browser. The accept
 * handler raises a stored counter, then picks the destination by purchase state and two
 * remote-config flags: an interstitial ad followed by MainActivity, SplashPurchaseActivity, or
 * MainActivity directly. The "Noti_coin" value from the launching intent is passed on unchanged to
 * whichever screen opens next. Without a connection, a dialog is shown whose button closes this
 * screen instead.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

@SuppressLint("SetTextI18n")
public class Privacy_Dialog_Activity extends AppCompatActivity {

    public RelativeLayout acceptLayout, privacyLayout;
    public TextView descriptionView, agreeView, disclaimerView;
    public ProgressBar progressBar;

    /**
     * Time of the last tap that passed the two-second filter, taken from
     * SystemClock.elapsedRealtime(); starting at 0 lets the first tap through once the device has
     * been up for more than two seconds.
     */
    public long lastAcceptTime = 0;
    public SharedPreferences keyPrefs, adCountPrefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * acceptCount mirrors the "first" int in the "key" preferences; notiCoin holds the "Noti_coin"
     * extra, or 0 when the extra is absent.
     */
    public int acceptCount = 0, notiCoin = 0;

    public FirebaseAnalytics analytic;
    /**
     * One Bundle is reused for both events, so the accept-click event also carries the key put in
     * at entry.
     */
    public Bundle analyticsBundle;

    /**
     * Back is swallowed because super is not called, so the screen stays until the user accepts or
     * the offline dialog finishes it.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Accept our privacy policy", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.daltezo.modsforminecraft.R.layout.activity_privacy_dialog);

        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(com.daltezo.modsforminecraft.R.color.status_bar_main));

        analytic = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Privacy_Activity_IN","Privacy_Activity_IN");
        analytic.logEvent("Privacy_Activity_IN", analyticsBundle);

        acceptLayout = findViewById(com.daltezo.modsforminecraft.R.id.accept_RL);
        descriptionView = findViewById(com.daltezo.modsforminecraft.R.id.description);
        disclaimerView = findViewById(com.daltezo.modsforminecraft.R.id.disclaimer);
        agreeView = findViewById(com.daltezo.modsforminecraft.R.id.agree_TV);
        progressBar = findViewById(com.daltezo.modsforminecraft.R.id.Progressbar_accept);
        privacyLayout = findViewById(com.daltezo.modsforminecraft.R.id.RL_privacy);

        keyPrefs = getSharedPreferences("key", Context.MODE_PRIVATE);
        prefsEditor = keyPrefs.edit();
        // Loaded once here; the accept handler increments this copy and writes it back, so the
        // stored count rises by one per accepted online tap.
        acceptCount = keyPrefs.getInt("first", 0);

        adCountPrefs = getSharedPreferences("adcount", Context.MODE_PRIVATE);
        adCountPrefs.edit();

        Intent intent = getIntent();
        notiCoin = intent.getIntExtra("Noti_coin", 0);

        String disclaimer = getString(com.daltezo.modsforminecraft.R.string.disclaimer);

        String agree_text = getString(com.daltezo.modsforminecraft.R.string.agree_TV);
        disclaimerView.setText(disclaimer);
        agreeView.setText(agree_text);

        // The link spans below use fixed character offsets into this text, so any change to the
        // wording must move them too.
        SpannableString modsPE_SpannableString = new SpannableString("Thank you for choosing to be part of our community at Mods MCPE. We are committed to bringing users a better experience in all aspects and will update from time to time Privacy Policy & Terms of Use.");

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                try {
                    // The URL is read from remote config at tap time, not when the span is built.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.getPrivacyPolicy()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent is pinned to a single browser package; if that app is absent,
                    // startActivity throws ActivityNotFoundException, which is only logged, so the
                    // tap does nothing visible.
                    intent.setPackage("com.android.chrome");
                    startActivity(intent);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link underlined on top of the default ClickableSpan styling.
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan termsOfUseSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // Same handling as the privacy link, but with the terms-of-use URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.getTermsOfUseLink()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    startActivity(intent);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // Offsets 169 to 183 cover the 14 characters of "Privacy Policy"; 183 to 186 is the " & "
        // that stays plain.
        modsPE_SpannableString.setSpan(privacyPolicySpan, 169, 183, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        modsPE_SpannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 169, 183, 0);
        // Ending at length() - 1 leaves the final period out, so only "Terms of Use" becomes the
        // link.
        modsPE_SpannableString.setSpan(termsOfUseSpan, 186, modsPE_SpannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        modsPE_SpannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 186, modsPE_SpannableString.length() - 1, 0);

        descriptionView.setText(modsPE_SpannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the press flash.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        descriptionView.setHighlightColor(Color.TRANSPARENT);

        acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar and dimmed layout are applied before the tap filter, so a
                // filtered repeat tap still applies them again.
                progressBar.setVisibility(View.VISIBLE);
                privacyLayout.setEnabled(false);
                privacyLayout.setAlpha(0.5f);
                analyticsBundle.putString("privacyActivity_accept_click","privacyActivity_accept_click");
                analytic.logEvent("privacyActivity_accept_click",analyticsBundle);
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastAcceptTime < 2000) {
                    return;
                }
                lastAcceptTime = SystemClock.elapsedRealtime();

                if (netCheck()) {

                    // The pre-increment stores the new count, and commit() writes synchronously
                    // before any navigation starts.
                    prefsEditor.putInt("first", ++acceptCount);
                    prefsEditor.commit();

                    if (!CoinPrefs.isPurchased(Privacy_Dialog_Activity.this)) {
                        RemoteConfig.ensureConfigLoaded();
                        // The flag string must parse as an integer or parseInt throws; only the
                        // value 1 selects the ad path.
                        if (Integer.parseInt(RemoteConfig.remoteConfig.getString("start_int_onprivacy_on_off")) == 1) {
                            progressBar.setVisibility(View.GONE);
                            // Both callbacks lead to the same navigation, so accepting or
                            // dismissing the ad ends on MainActivity.
                            AdHelper.showInterstitial(Privacy_Dialog_Activity.this, new AppUtils.DismissListener() {
                                @Override
                                public void onAccept() {
                                    onDismiss();
                                }

                                @Override
                                public void onDismiss() {
                                    Intent inMain = new Intent(Privacy_Dialog_Activity.this, MainActivity.class);
                                    inMain.putExtra("Noti_coin", notiCoin);
                                    inMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(inMain);
                                    // Here the activity finishes at once, unlike the other
                                    // branches, which wait one second.
                                    finish();
                                }
                            }, 1);
                        } else {
                            // With splash_purchase_hide_show equal to 1, non-purchasers see
                            // SplashPurchaseActivity; any other integer value sends them to
                            // MainActivity.
                            if (!CoinPrefs.isPurchased(Privacy_Dialog_Activity.this) && Integer.parseInt(RemoteConfig.remoteConfig.getString("splash_purchase_hide_show"))==1) {
                                Intent inSplash = new Intent(Privacy_Dialog_Activity.this, SplashPurchaseActivity.class);
                                inSplash.putExtra("Noti_coin", notiCoin);
                                inSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(inSplash);
                            } else {
                                Intent inMain = new Intent(Privacy_Dialog_Activity.this, MainActivity.class);
                                inMain.putExtra("Noti_coin", notiCoin);
                                inMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(inMain);
                            }
                            // The screen finishes 1000 ms after the next activity is started; the
                            // no-argument Handler binds to the main looper because this runs
                            // inside a click callback.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    } else {
                        // Purchasers skip both flags and go straight to MainActivity.
                        Intent inMain = new Intent(Privacy_Dialog_Activity.this, MainActivity.class);
                        inMain.putExtra("Noti_coin", notiCoin);
                        inMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(inMain);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } else {

                    // Offline path: nothing is written to preferences, and the dialog's button
                    // closes this screen instead of checking the network again.
                    final Dialog dialog = new Dialog(Privacy_Dialog_Activity.this, com.daltezo.modsforminecraft.R.style.MyDialog);
                    dialog.setContentView(com.daltezo.modsforminecraft.R.layout.nointernet_dialog);
                    Button retryButton = dialog.findViewById(com.daltezo.modsforminecraft.R.id.close);
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * A network that is connected or still connecting counts as online; having no active network
     * returns false.
     */
    private boolean netCheck() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void onNetworkChanged(boolean netConnected) {

    }
}

/*
 * Shows one license or the user agreement in a WebView chosen by the "title" extra, with an up
 * arrow in the toolbar. Four titles map to fixed pages, and "agreement" loads the privacy-policy
 * address from RemoteConfig. Back moves through the WebView's history before leaving the screen.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.RemoteConfig;

import com.daltezo.modsforminecraft.R;

import java.util.Objects;

public class LicenseDescription extends AppCompatActivity {
    public WebView webView;
    public Toolbar toolbar;
    public String title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        setContentView(R.layout.activity_license_discription);
        webView = findViewById(R.id.webview_licence);
        toolbar = findViewById(R.id.license_toolbar);
        if(toolbar!=null){
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // Throws if setting the toolbar produced no action bar.
            Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        }
        title = getIntent().getStringExtra("title");
        // The "title" extra must be present, since switching on a null string throws. A title that
        // matches no case loads nothing and leaves the toolbar title unchanged.
        switch (title){
            case "Material Design":
                webView.loadUrl("https://github.com/material-components/material-components-android-examples");
                if(getSupportActionBar()!=null){
                    getSupportActionBar().setTitle("Material Design");
                }
                break;
            case "Glide":
                webView.loadUrl("https://github.com/bumptech/glide");
                if(getSupportActionBar()!=null){
                    getSupportActionBar().setTitle("Glide");
                }
                break;
            case "Android Support":
                webView.loadUrl("https://github.com/googlesamples");
                if(getSupportActionBar()!=null){
                    getSupportActionBar().setTitle("Android Support");
                }

                break;
            case "agreement":
                // The address comes from remote config rather than being fixed in the code.
                webView.loadUrl(RemoteConfig.getPrivacyPolicy());
                if(getSupportActionBar()!=null){
                    getSupportActionBar().setTitle("User Agreement");
                }

                break;

            case "Firebase":
                webView.loadUrl("https://github.com/firebase/");
                if(getSupportActionBar()!=null){
                    getSupportActionBar().setTitle("Firebase");
                }

                break;
        }

        // Links tapped inside the page open in this WebView instead of an external browser.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history, for example two link taps need two presses
        // before the activity's own back handling runs.
        if(event.getAction()== KeyEvent.ACTION_DOWN && keyCode== KeyEvent.KEYCODE_BACK){
            if(webView!=null&&webView.canGoBack()){
                webView.goBack();
            }else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; every item is reported as handled.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }
}

package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.b.c.k_2;

import com.daltezo.modsforminecraft.R;

import java.util.Objects;

/**
 * Generic text screen. The "title" extra picks a preset page; any other value is shown as the
 * toolbar title, with the "text" extra as the body.
 */
public class PrivacyActivity extends k_2 {
    public Toolbar toolbar;
    public TextView description;
    public String title,text;



    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_privacy);
        // Let the window draw the status bar background in the chosen color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        this.toolbar = findViewById(R.id.privacy_toolbar);
        Toolbar toolbar1 = this.toolbar;
        // Action bar setup runs only when the layout provides the toolbar. requireNonNull throws
        // at once if z() returns null.
        if (toolbar1 != null) {
            D(toolbar1);
            b.b.c.a_2 actionBar = z();
            Objects.requireNonNull(actionBar);
            ((b.b.c.a_2) actionBar).m(true);
        }
        this.title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("name");
        this.text = getIntent().getStringExtra("text");
        TextView textView = findViewById(R.id.txt_discription);
        this.description = textView;
        // The comparisons are case-sensitive and call equals on the extra, so "title" must be
        // present.
        if (this.title.equals("privacy")) {
            textView.setText(getResources().getString(R.string.privacy));
            b.b.c.a_2 actionBar = z();
            actionBar.r("Privacy Policy");
        }  else if (this.title.equals("help")) {
            z().r("Help");
            // The help string holds HTML markup, so it goes through Html.fromHtml instead of being
            // set as plain text.
            this.description.setText(Html.fromHtml(getString(R.string.help_disc)));
        } else if (this.title.equals("agreement")) {
            // Only the toolbar title changes here; the description keeps whatever text the layout
            // defines.
            b.b.c.a_2 actionBar = z();
            actionBar.r("Agreement");
        } else {
            this.description.setText(this.text);
            b.b.c.a_2 actionBar  = z();
            actionBar.r(this.title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == 16908332)
            finish();
        return super.onOptionsItemSelected(paramMenuItem);
    }
}

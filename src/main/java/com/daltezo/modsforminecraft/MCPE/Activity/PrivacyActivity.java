/*
 * Shows one text page chosen by the "title" extra. "privacy" shows a string resource, "help" shows
 * a resource parsed as HTML, "agreement" only sets the toolbar title, and any other title shows
 * the "text" extra under that title. The toolbar's up arrow closes the screen.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltezo.modsforminecraft.R;

import java.util.Objects;

public class PrivacyActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView description;
    public String title, text;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        setContentView(R.layout.activity_privacy);

        toolbar = findViewById(R.id.privacy_toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);}
        title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("name");
        text = getIntent().getStringExtra("text");


        description = findViewById(R.id.txt_discription);

        // equals is called on the extra, so a launch without "title" throws NullPointerException.
        if (title.equals("privacy")) {
            description.setText(getResources().getString(R.string.privacy));
            getSupportActionBar().setTitle("Privacy Policy");
        }
        else if (title.equals("help")) {
            getSupportActionBar().setTitle("Help");
            // The help text is parsed as HTML, so its markup is shown as formatting instead of
            // tags.
            description.setText(Html.fromHtml(PrivacyActivity.this.getString(R.string.help_disc)));

        }else if (title.equals("agreement")) {
            getSupportActionBar().setTitle("Agreement");
        }else {
            // For an unknown title both the body and the heading come from the intent, e.g. title
            // "About" shows the "text" extra under "About".
            description.setText(text);
            getSupportActionBar().setTitle(title);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Other menu items go on to the default handling.
        return super.onOptionsItemSelected(item);
    }
}

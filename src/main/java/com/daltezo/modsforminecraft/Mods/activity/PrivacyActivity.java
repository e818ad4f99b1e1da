/*
 * Shows one text screen chosen by the "title" extra. The fixed titles "privacy", "help" and
 * "agreement" use built-in strings and fixed action bar titles. Any other title displays the
 * "text" extra under that title. The toolbar's up arrow closes the screen.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltezo.modsforminecraft.R;

import java.util.Objects;

public class PrivacyActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView description;
    public String title,text;



    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Let the window draw the status bar background in the chosen color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        this.toolbar = findViewById(R.id.privacy_toolbar);
        Toolbar toolbar1 = this.toolbar;
        // Action bar setup runs only when the layout provides the toolbar. requireNonNull throws
        // at once if getSupportActionBar() returns null.
        if (toolbar1 != null) {
            setSupportActionBar(toolbar1);
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            ((ActionBar) actionBar).setDisplayHomeAsUpEnabled(true);
        }
        // "title" must be present, because title.equals at the first branch throws
        // NullPointerException on null.
        this.title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("name");
        this.text = getIntent().getStringExtra("text");
        TextView textView = findViewById(R.id.txt_discription);
        this.description = textView;
        // Matching is exact and case-sensitive. For example, "Help" matches none of the fixed
        // names and goes to the last branch, which shows the "text" extra under the title "Help".
        if (this.title.equals("privacy")) {
            textView.setText(getResources().getString(R.string.privacy));
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Privacy Policy");
        }  else if (this.title.equals("help")) {
            getSupportActionBar().setTitle("Help");
            // help_disc is parsed as HTML, so its markup appears as formatted text instead of
            // literal tags.
            this.description.setText(Html.fromHtml(getString(R.string.help_disc)));
        } else if (this.title.equals("agreement")) {
            ActionBar actionBar = getSupportActionBar();
            // Only the title changes here, so the description keeps whatever text the layout gives
            // it.
            actionBar.setTitle("Agreement");
        } else {
            // The caller supplies both the title and the body. A null "text" leaves the view
            // empty.
            this.description.setText(this.text);
            ActionBar actionBar  = getSupportActionBar();
            actionBar.setTitle(this.title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled during toolbar setup. After finish, the item
        // still goes to the superclass handler.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

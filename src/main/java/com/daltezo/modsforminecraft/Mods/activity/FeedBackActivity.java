/*
 * Sets up a feedback screen by inflating its layout, tinting the status bar, getting a Firebase
 * Analytics instance and looking up the title and description fields and the send and back
 * controls. Click handling goes to two listener objects that each receive this activity, so they
 * reach the views through its public fields.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.FeedbackBackClickListener;
import app.ui.callbacks.FeedbackSendClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.R;

public class FeedBackActivity extends AppCompatActivity {
    /**
     * Public, so code holding the activity, such as the listeners built in onCreate, can read
     * these inputs.
     */
    public EditText descriptionInput, titleInput ;
    public Button sendButton ;
    public ImageView backButton ;
    public FirebaseAnalytics mFirebaseAnalytics ;
    public Bundle mBundle ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for setStatusBarColor
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_main));
        mBundle = new Bundle();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        descriptionInput = findViewById(R.id.description);
        titleInput = findViewById(R.id.title);
        sendButton = findViewById(R.id.send);
        backButton = findViewById(R.id.back);
        // Listeners are attached only after every view field is assigned, so anything reading the
        // fields through the activity finds them set.
        backButton.setOnClickListener(new FeedbackBackClickListener(this));
        sendButton.setOnClickListener(new FeedbackSendClickListener(this));
    }
}

/*
 * Click listener for the feedback screen's back control, handing the click to
 * FeedBackActivity.onBackPressed just as BackClickListener does for any activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.FeedBackActivity;

public final class FeedbackBackClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedbackBackClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

/*
 * Click listener that sends a view click to NextActivity.onBackPressed, so the button works like
 * the back key.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

public final class NextActivityBackClickListener implements View.OnClickListener {
    public final NextActivity activity;

    public NextActivityBackClickListener(NextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

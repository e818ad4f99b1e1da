/*
 * Click listener that sends a view click to checkActivity.onBackPressed, so the button acts like
 * the back key. The clicked view is unused.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.checkActivity;

public final class CheckActivityBackClickListener implements View.OnClickListener {
    public final checkActivity activity;

    public CheckActivityBackClickListener(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

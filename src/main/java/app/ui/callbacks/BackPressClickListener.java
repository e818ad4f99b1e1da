/*
 * Click listener that sends a view click to MainPreviewActivity.onBackPressed, so the button acts
 * like the back key. The clicked view is ignored.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public BackPressClickListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

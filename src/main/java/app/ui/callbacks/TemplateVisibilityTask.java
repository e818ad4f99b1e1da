/*
 * Matches the preview screen's ad area to the purchase state: the my_template view and
 * relativeMain are hidden when CoinPrefs.isPurchased returns true and shown otherwise.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

public final class TemplateVisibilityTask implements Runnable {
    public final MainPreviewActivity activity;

    public TemplateVisibilityTask(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void run() {
        int visibility;
        View template;
        if (CoinPrefs.isPurchased(activity)) {
            template = activity.findViewById(R.id.my_template);
            visibility = View.GONE;
        } else {
            template = activity.findViewById(R.id.my_template);
            visibility = View.VISIBLE;
        }
        // Both views always get the same visibility, so they appear and disappear together.
        template.setVisibility(visibility);
        activity.relativeMain.setVisibility(visibility);
    }
}

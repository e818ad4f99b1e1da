/*
 * Click handler that makes a view act as the back button on the skins preview screen by calling
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;

public final class SkinsBackClickListener implements View.OnClickListener {
    public final SkinsPreviewActivity activity;

    public SkinsBackClickListener(SkinsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

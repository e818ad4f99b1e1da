package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

/**
 * Sends the click on to openPreview. The clicked view is not used.
 */
public final class NextActivityClickListener implements View.OnClickListener {
    public final NextActivity activity;

    public NextActivityClickListener(NextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openPreview();
    }
}

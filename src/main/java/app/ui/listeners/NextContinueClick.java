/*
 * Click listener for next_to_continueActivity. It keeps no state beyond its final activity
 * reference, so one instance can serve several views on the same screen.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

/**
 * Forwards the click to openMainPreview on the continue screen.
 */
public final class NextContinueClick implements View.OnClickListener {
    public final next_to_continueActivity activity;

    public NextContinueClick(next_to_continueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openMainPreview();
    }
}

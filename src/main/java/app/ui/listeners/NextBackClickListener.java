/*
 * Back button handler that forwards the click to the activity's onBackPressed, so it behaves like
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

public final class NextBackClickListener implements View.OnClickListener {
    public final next_to_continueActivity activity;
    public NextBackClickListener(next_to_continueActivity a){this.activity=a;}

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

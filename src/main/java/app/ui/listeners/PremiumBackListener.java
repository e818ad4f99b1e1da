/*
 * Back button on the premium screen; a click calls onBackPressed, so it acts like the system back
 * key.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PremiumBackListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public PremiumBackListener(PremiumActivity pa){this.activity=pa;}

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

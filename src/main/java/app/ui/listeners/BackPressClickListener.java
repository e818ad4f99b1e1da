/*
 * Forwards every click on the view it is attached to into checkActivity.onBackPressed, so that
 * view acts like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final checkActivity activity;

    public BackPressClickListener(checkActivity checkActivity) {
        this.activity = checkActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

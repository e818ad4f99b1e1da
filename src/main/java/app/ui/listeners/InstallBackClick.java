/*
 * Click listener that forwards a tap on the install screen's back control to the activity's
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

public final class InstallBackClick implements View.OnClickListener {
    public final InstallActivity activity;

    public InstallBackClick(InstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

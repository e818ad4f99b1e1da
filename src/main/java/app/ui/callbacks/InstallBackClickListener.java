/*
 * Click handler that sends a back-arrow view in InstallActivity through onBackPressed, so it
 * behaves like the system back key, including any override in the activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

public final class InstallBackClickListener
    implements View.OnClickListener {
    public final InstallActivity activity;
    @Override
    public final void onClick(View view) {
                activity.onBackPressed();
            }

    public InstallBackClickListener( InstallActivity activity) {
        this.activity = activity;
    }
}

/*
 * Click handler that opens PremiumActivity from MainPreviewActivity with a plain intent and no
 * extras; the preview activity is not finished here.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class PremiumClickListener
    implements View.OnClickListener {
    public final MainPreviewActivity activity;
    @Override
    public final void onClick(View view) {
                activity.startActivity(new Intent(activity, PremiumActivity.class));
            }

    public PremiumClickListener( MainPreviewActivity activity) {
        this.activity = activity;
    }

}

/*
 * Opens PremiumActivity from the preview screen on click; with no intent flags, the new screen
 * joins the same task and back returns to the preview.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class OpenPremiumClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public OpenPremiumClickListener(MainPreviewActivity a){this.activity=a;}

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }
}

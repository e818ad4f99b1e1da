/*
 * Click listener in NextActivity that opens PremiumActivity with an explicit intent. The clicked
 * view is unused.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

import java.util.Objects;

public final class PremiumActivityClickListener implements View.OnClickListener {
    public final NextActivity activity;

    public PremiumActivityClickListener(NextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // A listener built without an activity fails here with NullPointerException rather than
        // inside the Intent.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }
}

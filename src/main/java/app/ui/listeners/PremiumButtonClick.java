/*
 * Click listener that opens PremiumActivity from next_to_continueActivity with an explicit intent.
 * The current screen is not finished, so it stays on the back stack under the premium screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import java.util.Objects;

public final class PremiumButtonClick implements View.OnClickListener {
    public final next_to_continueActivity activity;

    public PremiumButtonClick(next_to_continueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity host = activity;
        // A null host fails here with a NullPointerException rather than later inside the Intent
        // constructor.
        Objects.requireNonNull(host);
        host.startActivity(new Intent(host, PremiumActivity.class));
    }
}

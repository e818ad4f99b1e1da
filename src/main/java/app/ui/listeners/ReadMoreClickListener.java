/*
 * Opens PrivacyActivity in "readmore" mode from next_to_continueActivity, passing the addon's name
 * and the activity's description as the "name" and "text" extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import java.util.Objects;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final next_to_continueActivity activity;

    public ReadMoreClickListener(next_to_continueActivity next_to_continueactivity) {
        this.activity = next_to_continueactivity;
    }

    @Override
    public final void onClick(View view) {
        next_to_continueActivity next_to_continueactivity = this.activity;
        Objects.requireNonNull(next_to_continueactivity);
        Intent intent = new Intent(next_to_continueactivity, PrivacyActivity.class);
        intent.putExtra("title", "readmore");
        // addon must already be set when the click arrives, since getName is called on it without
        // a check.
        intent.putExtra("name", next_to_continueactivity.addon.getName());
        intent.putExtra("text", next_to_continueactivity.description);
        next_to_continueactivity.startActivity(intent);
    }
}

/*
 * Click listener in NextActivity that opens PrivacyActivity in read-more mode. It passes title
 * "readmore" plus the addon's title and text as extras.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;

import java.util.Objects;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final NextActivity activity;

    public ReadMoreClickListener(NextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NextActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The extras are read from activity.addon when the click happens, so they reflect
        // whichever addon is current then.
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("title", "readmore");
        intent.putExtra("name", activity.addon.title);
        intent.putExtra("text", activity.addon.text);
        activity.startActivity(intent);
    }
}

/*
 * Click handler on RunActivity that opens PrivacyActivity with the string extra title set to help;
 * the activity that started it stays below it on the back stack.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;
import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

public final class HelpClickListener
    implements View.OnClickListener {
    public final RunActivity activity;
    @Override
    public final void onClick(View view) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                // The key and value must match what PrivacyActivity reads, so changing either
                // string changes what it receives.
                intent.putExtra("title", "help");
                activity.startActivity(intent);
            }

    public HelpClickListener(RunActivity activity) {
        this.activity = activity;
    }
}

/*
 * Leaves the rate dialog for the feedback screen: it cancels MainActivity's rateDialog, then opens
 * FeedBackActivity with an empty "contact" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.Mods.activity.FeedBackActivity;

public final class MainFeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFeedbackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = this.activity;
        // Cancelling first keeps the dialog from staying open beneath the feedback screen, and it
        // also runs any cancel listener on the dialog.
        host.rateDialog.cancel();
        Intent intent = new Intent(host, FeedBackActivity.class);
        intent.putExtra("contact", "");
        host.startActivity(intent);
    }
}

/*
 * Click listener on the rate dialog. It closes the dialog and opens the app's Play Store details
 * page, built from the running package name, with an ACTION_VIEW intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainRateClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainRateClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        a.rateDialog.cancel();
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + a.getPackageName());
        a.startActivity(new Intent("android.intent.action.VIEW", uri));
        a.rateDialog.cancel();
    }
}

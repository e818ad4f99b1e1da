/*
 * Handles a rate-dialog button by opening this app's Google Play details page, built from the
 * running package name. It shows a toast when no app can handle the link.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainRateDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainRateDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity host = this.activity;
        String packageName = host.getPackageName();
        // A store app or a browser can handle the https details link.
        Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
        try {
            host.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when nothing resolves the VIEW
            // intent; the catch turns that into a long toast instead of a crash.
            Toast.makeText(host, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

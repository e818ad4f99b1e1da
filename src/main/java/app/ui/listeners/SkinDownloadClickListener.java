/*
 * Gate in front of skin installation. Without storage permission it only requests it. A purchaser,
 * or a user whose remote flag reward_hide_show_run is not 1, installs at once. Everyone else gets
 * the watch-ad dialog, whose button is handled by a SkinsApplyClickListener that holds both the
 * activity and the dialog.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

/**
 * Install button of the skin screen: asks for storage first (a grant replays this click), then
 * installs directly or puts the reward-ad dialog first.
 */
public final class SkinDownloadClickListener implements View.OnClickListener {
    public final SkinsPreviewActivity activity;

    public SkinDownloadClickListener(SkinsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SkinsPreviewActivity host = activity;
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 123 is what marks this request in the activity's permission result.
            // Nothing else happens on this click.
            ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            return;
        }
        // The config must be loaded before remoteConfig is read below.
        RemoteConfig.ensureConfigLoaded();
        // isPurchased is checked first, so a purchaser never parses the flag. For anyone else a
        // value that is not an integer makes parseInt throw. For example, "1" shows the dialog,
        // while "0" or "2" installs directly.
        if (CoinPrefs.isPurchased(host) || Integer.parseInt(RemoteConfig.remoteConfig.getString("reward_hide_show_run")) != 1) {
            host.installSkins();
            return;
        }
        Dialog dialog = new Dialog(host, R.style.MyDialog);
        dialog.setContentView(R.layout.whatch_ad);
        ((TextView) dialog.findViewById(R.id.title)).setText(RemoteConfig.getAdsDialogTitle());
        ((TextView) dialog.findViewById(R.id.description)).setText("You need to watch the Reward Ad to Install this pack in MC PE");
        ((AppCompatButton) dialog.findViewById(R.id.watch)).setOnClickListener(new SkinsApplyClickListener(host, dialog));
        dialog.show();
    }
}

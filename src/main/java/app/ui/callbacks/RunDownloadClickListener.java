/*
 * Handles the run screen's download button. A two-second guard on the static
 * RunActivity.downloadTime turns away rapid clicks with a Please wait toast. Otherwise it works
 * out where the file would sit in the public Downloads folder and downloads straight away if the
 * file exists there or a purchase is recorded. When neither holds and reward_hide_show_run is 1,
 * it shows the watch-ad dialog instead, whose button goes to WatchAdClickListener.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;
import com.daltezo.modsforminecraft.R;

import java.io.File;

import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.util.ViewUtil;

public final class RunDownloadClickListener implements View.OnClickListener {
    public final RunActivity activity;

    public RunDownloadClickListener(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public final void onClick(View view) {
        RunActivity activity = this.activity;
        if (SystemClock.elapsedRealtime() - RunActivity.downloadTime >= 2000) {
            activity.bundle.putString("click_run", "click_run");
            activity.analytics.logEvent("click_run", activity.bundle);
            // The stamp is set before the work, so any click within the next two seconds, here or
            // in the other handlers sharing downloadTime, is turned away.
            RunActivity.downloadTime = SystemClock.elapsedRealtime();
            String absolutePath = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;
            // The file name is the last segment of fileUrl; for a URL ending in /files/pack.mcpack
            // it is pack.mcpack, passed with the Downloads path to ViewUtil.pathBuilder.
            String[] split = activity.fileUrl.split("/");
            String q = ViewUtil.pathBuilder(absolutePath, split[split.length - 1]).toString();

            if (!new File(q).exists() && !CoinPrefs.isPurchased(activity)) {
                RemoteConfig.ensureConfigLoaded();
                // Any config value other than 1 falls through to a direct download even without a
                // purchase.
                if (Integer.parseInt(RemoteConfig.remoteConfig.getString("reward_hide_show_run")) == 1) {
                    Dialog dialog = new Dialog(activity, R.style.MyDialog);
                    dialog.setContentView(R.layout.whatch_ad);
                    ((TextView) dialog.findViewById(R.id.title)).setText(RemoteConfig.getAdsDialogTitle());
                    ((TextView) dialog.findViewById(R.id.description)).setText("You need to watch the Reward Ad to Install this pack in MC PE");
                    ((AppCompatButton) dialog.findViewById(R.id.watch)).setOnClickListener(new WatchAdClickListener(activity, dialog));
                    dialog.show();
                    return;
                }
            }
            activity.downloadFile();
            return;
        }
        Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
    }
}

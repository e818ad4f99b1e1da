/*
 * Handles the run button on RunActivity. A click must pass a 2000 ms throttle held in the static
 * lastAdTime and is logged to analytics. It is refused while the label reads the installing
 * string. An existing file or a purchase opens the file at once; otherwise the remote flag
 * reward_hide_show_run chooses between a watch-ad dialog and opening the file.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;
import com.daltezo.modsforminecraft.R;

import java.io.File;
import java.util.Objects;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.util.ViewUtil;

public final class RunInstallClick implements View.OnClickListener {
    public final RunActivity activity;

    public RunInstallClick(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RunActivity host = activity;
        Objects.requireNonNull(host);
        // For example, a click 1200 ms after the last accepted one only shows a toast. The time is
        // not updated, so the window still ends 2000 ms after that earlier click.
        if (SystemClock.elapsedRealtime() - RunActivity.lastAdTime < 2000) {
            Toast.makeText(host, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        RunActivity.lastAdTime = SystemClock.elapsedRealtime();
        host.bundle.putString("Run_btn_click", "Run_btn_click");
        host.firebaseAnalytics.logEvent("Run_btn_click", host.bundle);
        // The label acts as an in-progress flag: while it equals the installing string, clicks are
        // refused. They have already reset the throttle time above, though.
        if (host.runText.getText().toString().equals(host.getResources().getString(R.string.preview_installing))) {
            Toast.makeText(host, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path extra names the file to hand to the game.
        File targetFile = new File(String.valueOf(host.filePath));
        // String.valueOf turns a null filePath into the literal path "null", which then does not
        // exist and leads to the dialog branch below.
        Log.i(host.className, ViewUtil.builderOf("Checking file: ").append(targetFile.toString()).toString());
        // Installed packs and purchased users skip the reward ad dialog
        if (targetFile.exists() || CoinPrefs.isPurchased(host)) {
            host.openFile();
            return;
        }
        RemoteConfig.ensureConfigLoaded();
        // Only a value of exactly 1 shows the dialog; any other integer falls through to openFile.
        // A value that is not a plain integer makes parseInt throw NumberFormatException.
        if (Integer.parseInt(RemoteConfig.remoteConfig.getString("reward_hide_show_run")) == 1) {
            Dialog dialog = new Dialog(host, R.style.MyDialog);
            dialog.setContentView(R.layout.whatch_ad);
            ((TextView) dialog.findViewById(R.id.title)).setText(RemoteConfig.getAdsDialogTitle());
            ((TextView) dialog.findViewById(R.id.description)).setText("You need to watch the Reward Ad to Install this pack in MC PE");
            ((AppCompatButton) dialog.findViewById(R.id.watch)).setOnClickListener(new RunPurchaseClickListener(host, dialog));
            dialog.show();
            return;
        }
        host.openFile();
    }
}

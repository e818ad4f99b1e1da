/*
 * Handles the download button on the add-on preview screen. It collapses the app bar to a fixed
 * height and shows the app name. It then builds a target path in the public Downloads folder and a
 * remote URL from the add-on's category, sub-category and path title plus the first download
 * entry's url. Users without premium or a stored purchase get a dialog whose watch button passes
 * both values to DialogAdClickListener; everyone else starts the download directly. Any exception
 * along the way is logged and shows a retry toast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final CollapsingToolbarLayout toolbar;
    public DownloadClickListener(MainPreviewActivity a, CollapsingToolbarLayout t){this.activity=a;this.toolbar=t;}

    @Override
    public void onClick(View view) {
        try {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams();
            // LayoutParams height is in raw pixels, so 240 gives a different visible size on
            // screens of different density.
            params.height = 240;
            activity.appBarLayout.setLayoutParams(params);
            toolbar.setTitle(activity.getResources().getString(R.string.app_name));
            activity.appBarLayout.setExpanded(false);

            SystemClock.elapsedRealtime();

            // Build local download path + remote URL
            String downloads = Environment.getExternalStorageDirectory().toString()
                    + File.separator
                    + Environment.DIRECTORY_DOWNLOADS;
            // Only the first entry of downloadModels is used; an empty list throws
            // IndexOutOfBoundsException, which the catch below turns into the toast.
            String fileName = activity.downloadModels.get(0).getUrl();
            String fileSize = activity.downloadModels.get(0).getSize();
            Log.d("addonsize", fileSize);

            // Example: with storage root /storage/emulated/0 and url pack.zip, toPath is
            // /storage/emulated/0/Download/pack.zip.
            String toPath = downloads + "/" + fileName;
            new File(toPath);
            // No separator is inserted between the base URL and the category; the later segments
            // are each joined with "/", and the file name comes last.
            String downloadUrl = RemoteConfig.getImageLoadUrl()
                    + activity.addons.getCategory()
                    + "/" + activity.addons.getSubCategory()
                    + "/" + activity.addons.getTitle_for_path()
                    + "/" + activity.downloadModels.get(0).getUrl();

            // Either flag skips the ad dialog: the activity's isPremium field or the purchase
            // stored in CoinPrefs.
            if (!activity.isPremium && !CoinPrefs.isPurchased(activity)) {
                final Dialog dialog = new Dialog(activity, R.style.MyDialog);
                dialog.setContentView(R.layout.whatch_ad);

                TextView titleText = (TextView) dialog.findViewById(R.id.title);
                titleText.setText(RemoteConfig.getAdsDialogTitle());
                TextView descriptionText = (TextView) dialog.findViewById(R.id.description);
                descriptionText.setText("You need to watch the Reward Ad to Install this pack in MC PE");

                AppCompatButton watchBtn = (AppCompatButton) dialog.findViewById(R.id.watch);
                // The listener receives the same URL and path, so the download after the ad uses
                // exactly the values computed here.
                watchBtn.setOnClickListener(new DialogAdClickListener(activity, dialog, downloadUrl, toPath));
                dialog.show();
            } else {
                activity.startDownload(downloadUrl, toPath);
            }

        } catch (Exception e) {
            // Catches everything from the layout cast through the download start, so a failure
            // ends in a log entry and a toast rather than a crash.
            Log.w("DownloadClick", e);
            Toast.makeText(activity, "Please try after sometime later.", Toast.LENGTH_LONG).show();
        }
    }
}

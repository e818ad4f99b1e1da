/*
 * Handles the preview screen's download button. It logs an analytics event, shrinks the app bar to
 * a fixed height, collapses it with the app name as title, and then either downloads the first
 * listed file at once or asks for a rewarded ad first. The direct path is taken when the activity
 * is premium or CoinPrefs.isPurchased returns true. Otherwise it shows a dialog built from the
 * whatch_ad layout whose watch button goes to DismissAndAdClickListener, which receives both the
 * activity and the dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

public final class DownloadButtonClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public DownloadButtonClickListener(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        activity.bundle.putString("download_btnclick_downloadactivity", "download_btnclick_downloadactivity");
        activity.mFirebaseAnalytics.logEvent("download_btnclick_downloadactivity", activity.bundle);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams();
        // The height is in pixels, as LayoutParams heights are.
        layoutParams.height = 240;
        activity.appBarLayout.setLayoutParams(layoutParams);

        String replace = activity.getResources().getString(R.string.app_name);
        activity.collapsingToolbar.setTitle(replace);

        activity.appBarLayout.setExpanded(false);
        if (activity.isPremium || CoinPrefs.isPurchased(activity)) {
            // Only the first entry of downloads is used, so the list must hold at least one item.
            activity.downloadFile(activity.addon.downloads.get(0).originUrl);
            return;
        }

        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(R.layout.whatch_ad);
        ((TextView) dialog.findViewById(R.id.title)).setText(RemoteConfig.getAdsDialogTitle());
        ((TextView) dialog.findViewById(R.id.description)).setText("You need to watch the Reward Ad to Install this pack in MC PE");
        ((AppCompatButton) dialog.findViewById(R.id.watch)).setOnClickListener(new DismissAndAdClickListener(activity, dialog));
        dialog.show();
    }
}

/*
 * Moves call_fragment through a fixed sequence on each main-button press, using fragment.openCount
 * as the step. Step 1 shows ManualInstallFragment, step 2 CompleteActionFragment, step 3
 * AutoInstallFragment, and step 4 opens the preview, sometimes behind an ad.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ui.fragments.AutoInstallFragment;
import app.ui.fragments.CompleteActionFragment;
import app.ui.fragments.ManualInstallFragment;
import com.daltezo.modsforminecraft.MCPE.Activity.call_fragment;

/**
 * Click listener for call_fragment main button.
 */
public final class CallFragmentClickListener implements View.OnClickListener {

    public final call_fragment fragment;

    public CallFragmentClickListener(call_fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int count = fragment.openCount;
        Fragment next = null;

        if (count == 1) {
            next = new ManualInstallFragment();
        } else if (count == 2) {
            next = new CompleteActionFragment();
        } else if (count == 3) {
            next = new AutoInstallFragment();
        } else if (count == 4) {
            // A setting of zero turns the ad off and also keeps the modulo below from dividing by
            // zero.
            if (RemoteConfig.getAllButtonClicks() != 0) {
                int clicks = CoinPrefs.incrementAllClick(fragment);
                // Example with a setting of 3: at step 4, the presses that bring the click count
                // to 1 and 2 open the preview directly. The press that reaches 3 shows an ad, and
                // its CallAdCallback opens the preview afterwards.
                if (clicks % RemoteConfig.getAllButtonClicks() == 0) {
                    AppUtils.dismissListener = new CallAdCallback(fragment);
                    AdHelper.showAd(fragment, AppUtils.dismissListener, 0);
                    return;
                }
            }
            fragment.openPreview();
            return;
        } else {
            // Any other count, including 0, ignores the press.
            return;
        }

        fragment.showFragment(next);
        // The counter moves only after a fragment is shown, so from step 4 on every press takes
        // the preview path again.
        fragment.openCount++;
    }
}

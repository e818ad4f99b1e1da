package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import c.h.a.AdHelper;

import java.util.Objects;

public final class ShowAdOnDialogClickListener implements View.OnClickListener {
    public final next_to_continueActivity activity;
    public final b.b.c.h_2 dialog;

    public ShowAdOnDialogClickListener(next_to_continueActivity next_to_continueactivity, b.b.c.h_2 alertDialog) {
        this.activity = next_to_continueactivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        next_to_continueActivity next_to_continueactivity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(next_to_continueactivity);
        // Show an ad on every n-th click, otherwise continue directly
        if (RemoteConfig.getInterstitialInterval() != 0 && CoinPrefs.getClickCount(next_to_continueactivity) % RemoteConfig.getInterstitialInterval() == 0) {
            AdHelper.showInterstitial(next_to_continueactivity, AppUtils.pendingCallback = new NextContinueAdCallback(next_to_continueactivity), 0);
        } else {
            next_to_continueactivity.openNext();
        }
        dialog.cancel();
    }
}

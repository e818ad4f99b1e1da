/*
 * Receives the outcome of RunActivity's rewarded ad offer. onCancel passes
 * RemoteConfig.getWatchAdCoin() to CoinPrefs.fetchCoins and shows a congratulation dialog,
 * onDismiss shows a retry toast, and onConfirm does nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;
import com.daltezo.modsforminecraft.R;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import java.util.Objects;

public class RewardDialogAdCallback implements AppUtils.ActionDialogListener {
    public final RunActivity activity;

    public RewardDialogAdCallback(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // The coin call comes before any view work, so it runs even if building the dialog later
        // fails.
        CoinPrefs.fetchCoins(this.activity, RemoteConfig.getWatchAdCoin());
        RunActivity runActivity = this.activity;
        Objects.requireNonNull(runActivity);
        Dialog dialog = new Dialog(runActivity);
        dialog.setContentView(R.layout.gain_reward);
        // The dialog window is stretched to full width, with its height fitting the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView rewardText = (TextView) dialog.findViewById(R.id.tv_reward_success);
        TextView closeText = (TextView) dialog.findViewById(R.id.tv_close);
        closeText.setText("DONE");
        runActivity.bundle.putString("congratulation_dialog_runactivity", "congratulation_dialog_runactivity");
        runActivity.firebaseAnalytics.logEvent("congratulation_dialog_runactivity", runActivity.bundle);
        // Shows the same getWatchAdCoin value that was passed to fetchCoins. For example, 50
        // becomes "50 Coins are credited to your account...".
        rewardText.setText(RemoteConfig.getWatchAdCoin() + " Coins are credited to your account. use it to install desired Mods ");
        // RunDialogDismiss receives the dialog, so the DONE button can close it.
        closeText.setOnClickListener(new RunDialogDismiss(runActivity, dialog));
        dialog.show();
    }

    @Override
    public void onDismiss() {
        Toast.makeText(this.activity, "Try again", Toast.LENGTH_SHORT).show();
    }
}

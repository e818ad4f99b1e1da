/*
 * Listener for the rewarded ad loaded by RunTimerClickListener. onCancel credits the configured
 * watch-ad coins, logs an event and shows a success dialog with the amount. onDismiss shows a
 * retry toast, and onConfirm does nothing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;
import com.daltezo.modsforminecraft.R;

public class RewardDialogCallback
    implements AppUtils.ActionDialogListener {
    public final RunActivity activity;
    public RewardDialogCallback(
             RunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Coins are credited before the dialog is built, so the reward does not depend on the user
        // pressing DONE.
        CoinPrefs.fetchCoins(activity, RemoteConfig.getWatchAdCoin());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.gain_reward);
        // Full width with height wrapped to the content, overriding the dialog's default window
        // size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView messageView = (TextView) dialog.findViewById(R.id.tv_reward_success);
        TextView closeView = (TextView) dialog.findViewById(R.id.tv_close);
        closeView.setText("DONE");
        activity.bundle.putString("congratulation_dialog_runactivity", "congratulation_dialog_runactivity");
        activity.analytics.logEvent("congratulation_dialog_runactivity", activity.bundle);
        // The amount is read from RemoteConfig again here, so the credited and displayed values
        // can differ only if the config changes between the two calls.
        messageView.setText(RemoteConfig.getWatchAdCoin() + " Coins are credited to your account. use it to install desired Mods ");
        // DONE closes only this dialog through RunDialogDismissListener and leaves RunActivity
        // open.
        closeView.setOnClickListener(new RunDialogDismissListener(activity, dialog));
        dialog.show();
    }

    @Override
    public void onConfirm() {}

    @Override
    public void onDismiss() {
        Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
    }

}

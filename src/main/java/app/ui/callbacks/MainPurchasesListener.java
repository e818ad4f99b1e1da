/*
 * Play Billing purchases listener for MainPreviewActivity. Each purchase in a non-null list is
 * consumed through the activity's adLoader client, and a PurchaseConsumeListener credits coins
 * when consumption succeeds. When the list is null and CoinPrefs records no purchase, it reuses
 * the activity's loadingDialog to show the watch-ad offer. That offer displays the configured coin
 * amount and wires the close and accept buttons. The dialog is shown only if the activity is not
 * finishing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

import java.util.List;

public final class MainPurchasesListener
    implements PurchasesUpdatedListener {
    public final MainPreviewActivity activity;
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // The response code in billingResult is not read; only a null list selects the
                // watch-ad branch, and an empty list goes to the loop and does nothing.
                if (purchases != null) {
                    // Consume every purchase so its coins can be credited
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        // Only the first SKU of each purchase is used as the product id for the
                        // coin multiplier lookup.
                        String productId = (String) purchase.getSkus().get(0);
                        String purchaseToken = purchase.getPurchaseToken();
                        // A missing token throws out of the loop, so purchases after it in the
                        // list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        PurchaseConsumeListener consumeListener = new PurchaseConsumeListener(activity, productId, purchase);
                        // Consumption is asynchronous; coins are added later in
                        // PurchaseConsumeListener, not here.
                        activity.adLoader.consumeAsync(consumeParams, consumeListener);
                    }
                } else if (!CoinPrefs.isPurchased(activity)) {
                    // The dialog object is created once and kept on the activity, so its layout
                    // and listeners are set again on every call.
                    if (activity.loadingDialog == null) {
                        activity.loadingDialog = new Dialog(activity);
                    }
                    activity.loadingDialog.setContentView(R.layout.run_watch_dialog);
                    LinearLayout acceptLayout = (LinearLayout) activity.loadingDialog.findViewById(R.id.accept);
                    // The dialog cannot be cancelled by touch or back; key presses go to
                    // DialogKeyListener instead.
                    activity.loadingDialog.setCancelable(false);
                    activity.loadingDialog.setOnKeyListener(new DialogKeyListener(activity));
                    ((TextView) activity.loadingDialog.findViewById(R.id.txt_cointext)).setText("" + RemoteConfig.getWatchAdCoin());
                    ((ImageView) activity.loadingDialog.findViewById(R.id.btn_close)).setOnClickListener(new DismissDialogClickListener(activity));
                    acceptLayout.setOnClickListener(new DismissAdClickListener(activity));
                    // Showing a dialog for a finishing activity can raise a window token error, so
                    // it is skipped in that case.
                    if (!activity.isFinishing()) {
                        Dialog watchDialog = activity.loadingDialog;
                        if (watchDialog != null) {
                            watchDialog.show();
                        }
                    }
                }
            }

    public MainPurchasesListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

}

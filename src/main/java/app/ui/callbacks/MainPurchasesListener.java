package app.ui.callbacks;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

import java.util.List;

public final class MainPurchasesListener
    implements c.b.a.a.l {
    public final MainPreviewActivity activity;
    @Override
    public final void f(c.b.a.a.h_2 billingResult, List purchases) {
                if (purchases != null) {
                    // Consume every purchase so its coins can be credited
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        String productId = (String) purchase.d().get(0);
                        String purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        c.b.a.a.i_2 consumeParams = new c.b.a.a.i_2();
                        consumeParams.a = purchaseToken;
                        PurchaseConsumeListener consumeListener = new PurchaseConsumeListener(activity, productId, purchase);
                        activity.billingClient.b(consumeParams, consumeListener);
                    }
                } else if (!CoinPrefs.isPurchased(activity)) {
                    if (activity.watchDialog == null) {
                        activity.watchDialog = new Dialog(activity);
                    }
                    activity.watchDialog.setContentView(R.layout.run_watch_dialog);
                    LinearLayout acceptLayout = (LinearLayout) activity.watchDialog.findViewById(R.id.accept);
                    activity.watchDialog.setCancelable(false);
                    activity.watchDialog.setOnKeyListener(new WatchDialogKeyListener(activity));
                    ((TextView) activity.watchDialog.findViewById(R.id.txt_cointext)).setText("" + RemoteConfig.getWatchAdCoin());
                    ((ImageView) activity.watchDialog.findViewById(R.id.btn_close)).setOnClickListener(new WatchDialogCloseListener(activity));
                    acceptLayout.setOnClickListener(new WatchDialogAcceptListener(activity));
                    if (!activity.isFinishing()) {
                        Dialog watchDialog = activity.watchDialog;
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

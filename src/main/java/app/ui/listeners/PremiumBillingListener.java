package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.core.CoinPrefs;

import c.b.a.a.e_2;
import c.b.a.a.h_2;
import c.b.a.a.m;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

import java.util.ArrayList;

public class PremiumBillingListener implements e_2 {
    public final PremiumActivity activity;
    public PremiumBillingListener(PremiumActivity a){this.activity=a;}
    @Override
    public void a(h_2 billingResult) {
        if (billingResult.a == 0 /* OK */) {
            if (CoinPrefs.isPurchased(activity)) {
                activity.subscriptionKeys.clear();
                for(int i=0; i<activity.models.size();i++) {
                    if (activity.models.get(i).getType().equals("subs") || activity.models.get(i).getType().equals("watch")) {
                        activity.models.remove(i);
                        i--;
                    }
                }
                activity.collectCount = 0;
            }

            m subParams = new m();
            subParams.a = "subs";
            subParams.b = new ArrayList<>(activity.subscriptionKeys);

            activity.billingClient.g(subParams,new PremiumSkuSortListener(this));
        }
    }

    @Override
    public void b() {
        activity.purchaseList.setVisibility(View.GONE);
        Toast.makeText(activity, "Try after sometime", Toast.LENGTH_LONG).show();
    }
}

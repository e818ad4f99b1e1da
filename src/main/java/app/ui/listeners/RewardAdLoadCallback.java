package app.ui.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

import java.util.Objects;

public class RewardAdLoadCallback extends c.g.b.c.a.f0.c_2 {
    public final PremiumActivity activity;
    public final ProgressDialog progressDialog;

    public RewardAdLoadCallback(PremiumActivity premiumActivity, ProgressDialog dialog) {
        super();
        this.activity = premiumActivity;
        this.progressDialog = dialog;
    }

    @Override
    public void b(Object obj) {
        c.g.b.c.a.f0.b_2 rewardedAd = (c.g.b.c.a.f0.b_2) obj;
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        PremiumActivity premiumActivity = this.activity;
        ProgressDialog dialog = this.progressDialog;
        Objects.requireNonNull(premiumActivity);
        if (rewardedAd != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            rewardedAd.b(new RewardAdListener(premiumActivity));
            rewardedAd.c(premiumActivity, new RewardEarnedListener(premiumActivity));
        }
    }

    @Override
    public void a(c.g.b.c.a.m loadError) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            Toast.makeText(activity, "Please try after some time", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

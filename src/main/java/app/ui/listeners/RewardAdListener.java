package app.ui.listeners;

import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public class RewardAdListener extends c.g.b.c.a.l {
    public final PremiumActivity activity;

    public RewardAdListener(PremiumActivity premiumActivity) {
        super();
        this.activity = premiumActivity;
    }

    @Override
    public void a() {
        PremiumActivity premiumActivity = this.activity;
        if (premiumActivity.selectedIndex == 0) {
            Toast.makeText(premiumActivity, "Please Try Again and watch complete Ads to earn coins", 0).show();
        }
    }

    @Override
    public void b(c.g.b.c.a.a_2 adError) {
    }

    @Override
    public void d() {
        PremiumActivity premiumActivity = this.activity;
        int i = premiumActivity.rewardCount + 1;
        premiumActivity.rewardCount = i;
        premiumActivity.prefsEditor.putInt("reward_count", i).apply();
    }
}

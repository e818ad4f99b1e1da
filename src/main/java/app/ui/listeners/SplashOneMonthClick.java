/*
 * Selects the one-month plan on SplashPurchaseActivity. It stores that plan's SKU as selectedSku
 * and highlights its card with white text on bg4. It resets the three-month and one-year cards to
 * dark text on light_ads and logs a click event.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;
import com.daltezo.modsforminecraft.R;

import app.util.ViewUtil;

public final class SplashOneMonthClick implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public SplashOneMonthClick(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SplashPurchaseActivity a = activity;
        // Index 1 of subscriptionList is taken as the one-month plan. The list must hold at least
        // two entries in that order, or get throws IndexOutOfBoundsException.
        a.selectedSku = a.subscriptionList.get(1).getSku();
        a.oneMonthLimitText.setTextColor(Color.parseColor("#FFFFFF"));
        a.oneMonthPriceText.setTextColor(Color.parseColor("#FFFFFF"));
        a.oneMonthDescriptionText.setTextColor(Color.parseColor("#FFFFFF"));
        ViewUtil.setBackgroundColor(a, R.color.bg4, a.oneMonthLayout);
        // The unselected styling here matches what SplashOneYearClick applies, which keeps exactly
        // one card highlighted. Adding a plan means updating its card in each of these listeners.
        a.threeMonthLimitText.setTextColor(Color.parseColor("#CC000000"));
        a.threeMonthDescriptionText.setTextColor(Color.parseColor("#80000000"));
        a.threeMonthPriceText.setTextColor(Color.parseColor("#000000"));
        ViewUtil.setBackgroundColor(a, R.color.light_ads, a.threeMonthLayout);
        a.oneYearLimitText.setTextColor(Color.parseColor("#CC000000"));
        a.oneYearDescriptionText.setTextColor(Color.parseColor("#80000000"));
        a.oneYearPriceText.setTextColor(Color.parseColor("#000000"));
        ViewUtil.setBackgroundColor(a, R.color.light_ads, a.oneYearLayout);
        a.analyticsBundle.putString("oneMonthPack_click", "oneMonthPack_click");
        a.analytics.logEvent("oneMonthPack_click", a.analyticsBundle);
    }
}

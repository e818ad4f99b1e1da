package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;
import com.daltezo.modsforminecraft.R;

import app.util.ViewUtil;

/**
 * Selects the one-year plan on SplashPurchaseActivity. It stores that plan's SKU as selectedSku
 * and highlights its card with white text on bg4. It resets the one-month and three-month cards to
 * dark text on light_ads and logs a click event.
 */
public final class SplashOneYearClick implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public SplashOneYearClick(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SplashPurchaseActivity a = activity;
        // Index 3 of subscriptionList is taken as the one-year plan. The list must hold at least
        // four entries in that order, or get throws IndexOutOfBoundsException.
        a.selectedSku = a.subscriptionList.get(3).getSku();
        // The text colors and light_ads background below mirror the unselected styling in
        // SplashOneMonthClick. Every plan listener must reset all other cards the same way, so
        // only one card looks selected.
        a.oneMonthLimitText.setTextColor(Color.parseColor("#CC000000"));
        a.oneMonthDescriptionText.setTextColor(Color.parseColor("#80000000"));
        a.oneMonthPriceText.setTextColor(Color.parseColor("#000000"));
        ViewUtil.setBackgroundColor(a, R.color.light_ads, a.oneMonthLayout);
        a.threeMonthLimitText.setTextColor(Color.parseColor("#CC000000"));
        a.threeMonthDescriptionText.setTextColor(Color.parseColor("#80000000"));
        a.threeMonthPriceText.setTextColor(Color.parseColor("#000000"));
        ViewUtil.setBackgroundColor(a, R.color.light_ads, a.threeMonthLayout);
        a.oneYearLimitText.setTextColor(Color.parseColor("#FFFFFF"));
        a.oneYearDescriptionText.setTextColor(Color.parseColor("#FFFFFF"));
        a.oneYearPriceText.setTextColor(Color.parseColor("#FFFFFF"));
        ViewUtil.setBackgroundColor(a, R.color.bg4, a.oneYearLayout);
        a.analyticsBundle.putString("oneyearPack_click", "oneyearPack_click");
        a.analytics.logEvent("oneyearPack_click", a.analyticsBundle);
    }
}

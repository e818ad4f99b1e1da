/*
 * Selects the three-month subscription on the purchase splash screen. It sets selectedSku from the
 * third entry of subscriptionList. The three-month card is styled as selected, with white text on
 * the bg4 background. The one-month and one-year cards are reset to dark text on light_ads, and a
 * click event is logged.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import app.util.ViewUtil;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;
import com.daltezo.modsforminecraft.R;

public final class ThreeMonthPackClickListener implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public ThreeMonthPackClickListener(SplashPurchaseActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        // Needs at least three entries with the three-month plan at index 2; a shorter list throws
        // IndexOutOfBoundsException before any styling happens.
        activity.selectedSku = activity.subscriptionList.get(2).getSku(); // 3 months plan

        // 1-month pack deselect
        activity.oneMonthLimitText.setTextColor(Color.parseColor("#CC000000"));
        // "#80" + "000000" forms #80000000, black at alpha 0x80, about 50 percent opacity;
        // #CC000000 above is about 80 percent.
        activity.oneMonthDescriptionText.setTextColor(Color.parseColor("#80" + "000000"));
        activity.oneMonthPriceText.setTextColor(Color.parseColor("#000000"));
        ViewUtil.setBackgroundColor(activity, R.color.light_ads, activity.oneMonthLayout);

        // 3-month pack select
        activity.threeMonthLimitText.setTextColor(Color.parseColor("#FFFFFF"));
        activity.threeMonthDescriptionText.setTextColor(Color.parseColor("#FFFFFF"));
        activity.threeMonthPriceText.setTextColor(Color.parseColor("#FFFFFF"));
        ViewUtil.setBackgroundColor(activity, R.color.bg4, activity.threeMonthLayout);

        // 1-year pack deselect
        activity.oneYearLimitText.setTextColor(Color.parseColor("#CC000000"));
        activity.oneYearDescriptionText.setTextColor(Color.parseColor("#80" + "000000"));
        activity.oneYearPriceText.setTextColor(Color.parseColor("#000000"));
        ViewUtil.setBackgroundColor(activity, R.color.light_ads, activity.oneYearLayout);

        // Analytics log
        activity.analyticsBundle.putString("threeMonthPack_click", "threeMonthPack_click");
        // The bundle is the activity's shared one, so keys put there by other click handlers are
        // sent along with this event.
        activity.analytics.logEvent("threeMonthPack_click", activity.analyticsBundle);
    }
}

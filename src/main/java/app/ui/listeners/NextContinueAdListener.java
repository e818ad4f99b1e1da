/*
 * An ad listener on the next-to-continue screen. It logs a different analytics event for accept
 * and for dismiss, then opens the main preview in both cases.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import app.core.AppUtils;

public class NextContinueAdListener implements AppUtils.DismissListener {

    public final next_to_continueActivity activity;

    public NextContinueAdListener(next_to_continueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        // analyticsBundle is an activity field, so any keys put into it by earlier events are
        // still there and are sent again with this event.
        activity.analyticsBundle.putString("next_to_conitnue_srv_int_err_srv", "next_to_conitnue_srv_int_err_srv");
        activity.analytics.logEvent("next_to_conitnue_srv_int_err_srv", activity.analyticsBundle);

        activity.openMainPreview();
    }

    @Override
    public void onDismiss() {
        // Only the event name differs from onAccept; the screen change that follows is the same.
        activity.analyticsBundle.putString("next_to_conitnue_srv_int_dismiss_srv", "next_to_conitnue_srv_int_dismiss_srv");
        activity.analytics.logEvent("next_to_conitnue_srv_int_dismiss_srv", activity.analyticsBundle);

        activity.openMainPreview();
    }
}

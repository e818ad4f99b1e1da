/*
 * Click listener that hands the tap to the call_fragment host's onBackPressed, so the control
 * behaves like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.call_fragment;

public final class CallBackClick implements View.OnClickListener {
    public final call_fragment activity;

    public CallBackClick(call_fragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

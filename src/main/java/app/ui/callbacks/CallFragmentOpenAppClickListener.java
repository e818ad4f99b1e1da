/*
 * Click handler that starts the openApp purchase flow from call_fragment, passing a
 * CallFragmentAdCallback so the fragment's ad views are refreshed once the flow reports it is
 * done.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.call_fragment;
import com.daltezo.modsforminecraft.Util.openApp;

public final class CallFragmentOpenAppClickListener
    implements View.OnClickListener {
    public final call_fragment fragment;
    @Override
    public final void onClick(View view) {
                openApp.getInstance().launchPurchaseFlow(fragment, new CallFragmentAdCallback(fragment));
            }

    public CallFragmentOpenAppClickListener(call_fragment fragment) {
        this.fragment = fragment;
    }

}

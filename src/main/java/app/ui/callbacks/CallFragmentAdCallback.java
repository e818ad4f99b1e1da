/*
 * Completion callback for the purchase flow started from call_fragment; onDone posts
 * CallFragmentAdToggle through runOnUiThread so the view changes run on the UI thread whichever
 * thread calls onDone.
 */
package app.ui.callbacks;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.Mods.activity.call_fragment;

public final class CallFragmentAdCallback
    implements AppUtils.SimpleCallback {
    public final call_fragment fragment;
    @Override
    public final void onDone() {
                fragment.runOnUiThread(new CallFragmentAdToggle(fragment));
            }

    public CallFragmentAdCallback( call_fragment fragment) {
        this.fragment = fragment;
    }

}

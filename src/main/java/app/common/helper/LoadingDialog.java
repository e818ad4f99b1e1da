/*
 * Builds the loading dialog in code: a spinner, a title and a message stacked in a centered
 * vertical layout. Title, message and dim are set after construction, and the caller shows it.
 */
package app.common.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * "Please wait / Ads loading.." dialog shown while an ad loads: a spinner, a title and a message, built in code.
 */
public class LoadingDialog extends Dialog {
    public int maxProgress;
    private final TextView titleView;
    private final TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity);
        // The feature must be requested before setContentView; the title area goes away, so the
        // title is drawn in its own TextView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding values are raw pixels, not density-independent units.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(activity));
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        setContentView(layout);
    }

    // One style only (the spinner).
    public void setStyle(int style) {
    }

    /**
     * The override writes into the custom TextView instead of the removed title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setDimAmount(float dimAmount) {
        // The value scales the background dim from 0 (none) to 1 (full); AdHelper passes 0.5.
        getWindow().setDimAmount(dimAmount);
    }
}

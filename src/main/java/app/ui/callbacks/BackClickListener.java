/*
 * Click listener that makes any view act as a back button by handing the click to the given
 * activity's onBackPressed.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity pageActivity) {
        this.activity = pageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

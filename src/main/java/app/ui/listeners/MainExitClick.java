package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

/**
 * Closes the rate dialog, finishes the activity, then finishes every activity of the task.
 */
public final class MainExitClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainExitClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        a.rateDialog.cancel();
        a.finish();
        a.finishAffinity();
    }
}

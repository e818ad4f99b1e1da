/*
 * Click listener for MainActivity that takes the click and has no effect beyond requiring a
 * non-null activity.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import java.util.Objects;

public final class MainNoopClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNoopClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = this.activity;
        // Throws NullPointerException if built with a null activity; otherwise nothing happens.
        Objects.requireNonNull(host);
        // do nothing
    }
}

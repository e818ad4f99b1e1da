package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.PageActivity;

/**
 * Makes the toolbar back button behave exactly like the system back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final PageActivity activity;

    public BackClickListener(PageActivity pageActivity) {
        this.activity = pageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

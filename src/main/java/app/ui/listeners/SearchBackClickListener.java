/*
 * Makes a back button on SearchViewActivity act like the system back key by calling the activity's
 * onBackPressed().
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;

public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchViewActivity activity;

    public SearchBackClickListener(SearchViewActivity searchViewActivity) {
        this.activity = searchViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

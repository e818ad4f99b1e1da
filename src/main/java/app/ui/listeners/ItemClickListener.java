package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

/**
 * Click on an already bought item of the related list: opens it with no price.
 */
public class ItemClickListener implements View.OnClickListener {
    public final next_to_continueActivity.MapAdapter host;
    public final int index;
    public final String url;

    public ItemClickListener(next_to_continueActivity.MapAdapter host, int index, String url) {
        this.host = host;
        this.index = index;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        host.openMapWithAd(index, url, null);
    }
}

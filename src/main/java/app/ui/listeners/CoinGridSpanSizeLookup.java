/*
 * Sizes grid cells from the activity's addonsList. An item whose type string is "0" takes one span
 * and every other item takes two, so positions must match that list.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public class CoinGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public CoinGridSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.addonsList.get(position).getTypes().equals("0") ? 1 : 2;
    }
}

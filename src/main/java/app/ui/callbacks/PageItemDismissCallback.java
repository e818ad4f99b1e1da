/*
 * Ad listener that opens a map through the page adapter for a fixed page number, doing the same on
 * accept and dismiss so the map opens either way.
 */
package app.ui.callbacks;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.Mods.activity.PageActivity;

public class PageItemDismissCallback implements AppUtils.DismissListener {
    public final PageActivity.PageAdapter adapter;
    public final int pageNumber;

    public PageItemDismissCallback(PageActivity.PageAdapter adapter, int pageNumber) {
        this.adapter = adapter;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onAccept() {
        // The number is passed as its decimal string; for example, page 7 becomes "7".
        adapter.openMap(String.valueOf(pageNumber));
    }

    @Override
    public void onDismiss() {
        adapter.openMap(String.valueOf(pageNumber));
    }
}

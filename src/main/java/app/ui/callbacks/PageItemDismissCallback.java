package app.ui.callbacks;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.Mods.activity.PageActivity;

public class PageItemDismissCallback implements AppUtils.DismissListener {
    public final PageActivity.PageAdapter pageCallback;
    public final int pageNumber;

    public PageItemDismissCallback(PageActivity.PageAdapter pageCallback, int pageNumber) {
        this.pageCallback = pageCallback;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onAccept() {
        pageCallback.openMap(String.valueOf(pageNumber));
    }

    @Override
    public void onDismiss() {
        pageCallback.openMap(String.valueOf(pageNumber));
    }
}

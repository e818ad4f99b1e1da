package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

public class PageChangeListener implements ViewPager.i_2 {

    public final MainPreviewActivity activity;

    public PageChangeListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void c(int position) {
        // Resets the first counter dots, then fills the selected one. The counter and position
        // must both stay within the imageViews length.
        for (int i = 0; i < activity.counter; i++) {
            activity.imageViews[i].setImageDrawable(b.i.c.a_2.c_2.b(activity.getApplicationContext(), R.drawable.ic_dot_empty));
        }
        activity.imageViews[position].setImageDrawable(b.i.c.a_2.c_2.b(activity.getApplicationContext(), R.drawable.ic_dot_fill));
    }
}

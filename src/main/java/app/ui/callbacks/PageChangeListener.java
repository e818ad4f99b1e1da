/*
 * Keeps the preview screen's page indicator dots in step with the ViewPager: each time a page is
 * selected it blanks the first counter dots and fills the one at the new position, and it ignores
 * scroll callbacks.
 */
package app.ui.callbacks;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.ViewPager;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainPreviewActivity activity;

    public PageChangeListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Resets the first counter dots, then fills the selected one. The counter and position
        // must both stay within the dots length.
        for (int i = 0; i < activity.counter; i++) {
            activity.dots[i].setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.ic_dot_empty));
        }
        // For example, with counter 3 and position 1, dots 0 to 2 are set empty and then dot 1 is
        // filled, leaving exactly one filled dot.
        activity.dots[position].setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.ic_dot_fill));
    }
}

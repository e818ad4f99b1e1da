/*
 * Runnable that builds the dot indicator for MainPreviewActivity's banner pager. It notifies the
 * adapter, stores the page count in counter and creates one empty-dot ImageView per page in dots.
 * It adds the dots to the SliderDots layout, fills the first dot and registers a
 * PageChangeListener on the pager.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

public final class SliderDotsSetup
    implements Runnable {
    public final MainPreviewActivity activity;
    @Override
    public final void run() {
                PagerAdapter adapter = activity.myCustomPagerAdapter;
                // Notify the pager and all registered observers that the data changed
                adapter.notifyDataSetChanged();
                // A count of zero is raised to one so that dots[0] below exists; for example,
                // count 0 gives one dot and count 5 gives five.
                if ((activity.counter = activity.myCustomPagerAdapter.getCount()) == 0) {
                    activity.counter = 1;
                }
                activity.dots = new ImageView[activity.counter];
                for (int i = 0; i < activity.counter; i++) {
                    activity.dots[i] = new ImageView(activity.getApplicationContext());
                    ImageView dot = activity.dots[i];
                    Context context = activity.getApplicationContext();
                    dot.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_dot_empty));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // These margins are in raw pixels, so the spacing changes with screen density.
                    params.setMargins(8, 0, 8, 0);
                    ((LinearLayout) activity.findViewById(R.id.SliderDots)).addView(activity.dots[i], params);
                }
                ImageView firstDot = activity.dots[0];
                Context context = activity.getApplicationContext();
                // Page 0 starts with the filled dot, and every other dot starts empty.
                firstDot.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_dot_fill));
                // Each run adds another listener and another set of dots without removing the
                // earlier ones, so this is meant to run once per activity.
                activity.mybannerPager.addOnPageChangeListener(new PageChangeListener(activity));
            }

    public SliderDotsSetup(MainPreviewActivity activity) {
        this.activity = activity;
    }
}

package app.ui.callbacks;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

public final class SliderDotsSetup
    implements Runnable {
    public final MainPreviewActivity activity;
    @Override
    public final void run() {
                b.d0.a.a_2 adapter = activity.sliderAdapter;
                // Notify the pager and all registered observers that the data changed
                synchronized (adapter) {
                    DataSetObserver observer = adapter.b_4;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                adapter.a.notifyChanged();
                if ((activity.dotsCount = activity.sliderAdapter.c()) == 0) {
                    activity.dotsCount = 1;
                }
                activity.dots = new ImageView[activity.dotsCount];
                for (int i = 0; i < activity.dotsCount; i++) {
                    activity.dots[i] = new ImageView(activity.getApplicationContext());
                    ImageView dot = activity.dots[i];
                    Context context = activity.getApplicationContext();
                    dot.setImageDrawable(b.i.c.a_2.c_2.b(context, R.drawable.ic_dot_empty));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.setMargins(8, 0, 8, 0);
                    ((LinearLayout) activity.findViewById(R.id.SliderDots)).addView(activity.dots[i], params);
                }
                ImageView firstDot = activity.dots[0];
                Context context = activity.getApplicationContext();
                firstDot.setImageDrawable(b.i.c.a_2.c_2.b(context, R.drawable.ic_dot_fill));
                activity.viewPager.b(new SliderPageChangeListener(activity));
            }

    public SliderDotsSetup(MainPreviewActivity activity) {
        this.activity = activity;
    }
}

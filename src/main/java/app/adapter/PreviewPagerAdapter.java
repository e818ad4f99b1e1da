package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import c.l.a.w;

import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;

/**
 * A pager of preview images, one page per entry in images.
 */
public class PreviewPagerAdapter extends b.d0.a.a_2 {
    public Context context;
    public ArrayList<Addons.Images> images;

    public PreviewPagerAdapter(Context context, ArrayList<Addons.Images> arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override
    public int c() {
        return this.images.size();
    }

    @Override
    public boolean g(View view, Object object) {
        // f returns the page view itself, so a page matches its own view.
        return view == object;
    }

    @Override
    public Object f(ViewGroup viewGroup, int i) {
        // The view is inflated without a parent and added to viewGroup below.
        View view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.preview_image_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        try {
            Log.d("image101", this.images.get(i).url);
            // load the preview image
            c.l.a.s loader = c.l.a.s.d();
            // get image url from list
            String url = this.images.get(i).url;

            w request = loader.e(url);
            request.c_4.a(350, 175);

            request.c_4.e = true;
            request.c_4.f = Gravity.CENTER;
            request.c(3);
            request.b(imageView, new c.l.a.e_2() {});
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            System.out.println("Error while loading image!");
        }
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void a(ViewGroup viewGroup, int i, Object object) {
        // Removes exactly the view that f added for this page.
        viewGroup.removeView((View) object);
    }
}

/*
 * ViewPager adapter that shows one preview image per entry of an Addons.Images list.
 * instantiateItem inflates preview_image_item, starts a Picasso load of the entry's url into its
 * ImageView, adds the page to the container and returns the page view as the page key. Because
 * that view is the key, isViewFromObject compares identity and destroyItem removes the same view.
 * The list reference is kept as given, and getCount follows its size.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<Addons.Images> images;

    public PreviewPagerAdapter(Context context, ArrayList<Addons.Images> arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a page matches its own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The layout is inflated without a parent, and the view is attached explicitly with
        // addView further down.
        View view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.preview_image_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // A NullPointerException thrown while logging or starting the load is caught and printed,
        // so the page is still added, just without an image.
        try {
            Log.d("image101", this.images.get(position).url);
            // load the preview image
            Picasso loader = Picasso.get();
            // get image url from list
            String url = this.images.get(position).url;

            RequestCreator request = loader.load(url);
            // Picasso only allows centerCrop after a positive resize, so the target is 350 by 175
            // pixels.
            request.resize(350, 175);

            request.centerCrop(Gravity.CENTER);
            // These flags skip the memory cache on read and on write, so each page reload fetches
            // the image again.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            // The callback is empty, so success and failure are ignored.
            request.into(imageView, new Callback.EmptyCallback() {});
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            System.out.println("Error while loading image!");
        }
        // ViewPager needs instantiateItem to add the page to the container itself.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Removes exactly the view that instantiateItem added for this page.
        viewGroup.removeView((View) object);
    }
}

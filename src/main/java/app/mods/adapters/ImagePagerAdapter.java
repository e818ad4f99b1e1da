package app.mods.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.RemoteConfig;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

/**
 * Adapter for displaying preview images in a pager.
 * Image URLs are built from the base image URL and the addon's category, subcategory, and title.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public Addons addon;
    public String[] imageUrls;

    /**
     * Constructor for ImagePagerAdapter.
     *
     * @param context The context of the current activity.
     * @param imageUrls Array of image file names to load.
     * @param addon The Addons object that contains metadata for image path construction.
     */
    public ImagePagerAdapter(Context context,String[] imageUrls,Addons addon) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.addon = addon;
    }

    /**
     * Removes the page view from the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns the number of images in the adapter.
     */
    @Override
    public int getCount() {
        return imageUrls.length;
    }

    /**
     * Inflates a page layout for the given position and loads its image.
     * The image is loaded from a URL built from the Addons metadata.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the page is not attached here. It is added to the container
        // below, and the same view is returned as the page key.
        View imageLayout = inflater.inflate(R.layout.preview_image_item, null);
        ImageView imageView =
                (ImageView) imageLayout.findViewById(R.id.imageView);
        try {
            // Log the full image URL
            Log.d("image101", RemoteConfig.getImageLoadUrl()
                    + addon.getCategory() + "/" + addon.getSubCategory()
                    + "/" + addon.getTitle_for_path() + "/"
                    + imageUrls[position]);

            // Load image from URL into ImageView
            Glide.with(context)
                    .load(RemoteConfig.getImageLoadUrl()
                    + addon.getCategory() + "/" + addon.getSubCategory()
                    + "/" + addon.getTitle_for_path() + "/"
                    + imageUrls[position]).into(imageView);
        } catch (NullPointerException e) {
            e.printStackTrace();
            System.out.println("Error while loading image!");
        }

        // Add the page to the container
        container.addView(imageLayout);
        return imageLayout;
    }

    /**
     * Determines whether the given View is associated with the given Object.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own view, which is why the removal code casts the object
        // straight back to View.
        return view == o;
    }
}

/*
 * Shows a list of image URLs as thumbnails, loading each with Glide into an item_img_dowload view;
 * the list is held by reference, so its size at each call decides the row count.
 */
package app.mods.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltezo.modsforminecraft.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public List<String> images;

    public ImageAdapter(List<String> images) {
        this.images = images;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.img_item_dowloadn);
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        ImageView imageView = imageViewHolder.thumbnail;
        // Glide is bound to the image view's context and shows the placeholder until the URL at
        // this position loads.
        Glide.with(imageView.getContext())
                .load(this.images.get(position))
                .placeholder(R.drawable.bg_placeholder_full)
                .into(imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row view itself.
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img_dowload, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }
}

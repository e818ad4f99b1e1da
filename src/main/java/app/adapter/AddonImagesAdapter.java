/*
 * RecyclerView adapter that shows one thumbnail per entry of an Addons.Images list.
 * onCreateViewHolder inflates item_img_dowload, and ImageViewHolder keeps its ImageView.
 * onBindViewHolder then loads that position's url into it with Glide. The constructor keeps the
 * caller's list reference, and each call reads the list afresh, so the caller must call a notify
 * method after changing it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.List;

public class AddonImagesAdapter extends RecyclerView.Adapter {

    public List<Addons.Images> images;

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img_item_dowloadn);

        }
    }

    public AddonImagesAdapter(List<Addons.Images> images) {

        this.images = images;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_dowload, parent, false);

        return new ImageViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The placeholder drawable shows until the download finishes, and also stays on a recycled
        // holder until the new image replaces it.
        Glide.with(imageViewHolder.thumbnail.getContext()).load(images.get(position).url).placeholder(R.drawable.bg_placeholder_full).into(imageViewHolder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}

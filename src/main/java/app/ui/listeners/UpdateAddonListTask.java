package app.ui.listeners;

import android.view.View;

import app.mods.adapters.ImageAdapter;

import com.daltezo.modsforminecraft.R;

public final class UpdateAddonListTask implements Runnable {
    public final ImageCollectorThread holder;
    public UpdateAddonListTask(ImageCollectorThread h){this.holder=h;}

    @Override
    public void run() {
        holder.activity.images.remove(0);
        holder.activity.images.addAll(holder.imagePaths);
        if (holder.activity.images.size() > 0) {
            holder.activity.imageRecycler.setAdapter(new ImageAdapter(holder.activity.images));
        } else {
            holder.activity.imageRecycler.setVisibility(View.GONE);
            holder.activity.findViewById(R.id.view2).setVisibility(View.GONE);
            holder.activity.findViewById(R.id.view3).setVisibility(View.GONE);
        }
    }
}

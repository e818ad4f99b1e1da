/*
 * Drops the first entry of the activity's imageUrls, then appends the image paths collected by
 * ImageCollectorThread. The result is shown in a new ImageAdapter; if nothing is left, the list
 * and the view2 and view3 views are hidden.
 */
package app.ui.listeners;

import android.view.View;

import app.mods.adapters.ImageAdapter;

import com.daltezo.modsforminecraft.R;

public final class UpdateAddonListTask implements Runnable {
    public final ImageCollectorThread holder;
    public UpdateAddonListTask(ImageCollectorThread h){this.holder=h;}

    @Override
    public void run() {
        // remove(0) throws on an empty list, so imageUrls must hold at least one entry when this
        // runs.
        holder.activity.imageUrls.remove(0);
        holder.activity.imageUrls.addAll(holder.imagePaths);
        if (holder.activity.imageUrls.size() > 0) {
            holder.activity.recyclerDownload.setAdapter(new ImageAdapter(holder.activity.imageUrls));
        } else {
            holder.activity.recyclerDownload.setVisibility(View.GONE);
            holder.activity.findViewById(R.id.view2).setVisibility(View.GONE);
            holder.activity.findViewById(R.id.view3).setVisibility(View.GONE);
        }
    }
}

/*
 * Binds category tiles from a list of blockmodel items into a RecyclerView, giving each tile its
 * title and a background color from a fixed palette. Each bind attaches a new
 * BlockModelClickListener holding this adapter and the row position. That listener reads items,
 * context, keyUrl and downUrl straight from this adapter's public fields, so they must stay set
 * while tiles can be clicked.
 */
package app.mods.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltezo.modsforminecraft.MCPE.Models.blockmodel;
import com.daltezo.modsforminecraft.R;

import java.util.List;

/**
 * Adapter for category tiles. Each tile's navigation is chosen by its btn_click value in
 * BlockModelClickListener.
 */
public class BlockModelAdapter extends RecyclerView.Adapter<BlockModelAdapter.BlockModelViewHolder> {

    public List<blockmodel> items;
    public Context context;
    public String keyUrl;
    public String downUrl;

    public BlockModelAdapter(Context context, List<blockmodel> items, String keyUrl, String downUrl) {
        this.items = items;
        this.context = context;
        this.keyUrl = keyUrl;
        this.downUrl = downUrl;
    }

    @NonNull
    @Override
    public BlockModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the constructor's context, not from the parent view.
        View v = LayoutInflater.from(context).inflate(R.layout.activity_view_all, parent, false);
        BlockModelViewHolder holder = new BlockModelViewHolder(v);

        return holder;
    }

    /**
     * Holds 17 color resources, used in order by onBindViewHolder.
     */
    public int[] colors = {
            R.color.bg1,
            R.color.bg2,
            R.color.bg3,
            R.color.bg4,
            R.color.bg5,
            R.color.bg6,
            R.color.bg7,
            R.color.bg8,
            R.color.bg9,
            R.color.bg10,
            R.color.bg11,
            R.color.bg13,
            R.color.bg14,
            R.color.bg15,
            R.color.bg16,
            R.color.bg17,
            R.color.bg18,
    };

    /**
     * Shared across every bind, so a tile's color follows the order in which rows are bound, not
     * its position; rebinding while scrolling can change a tile's color.
     */
    public int colorIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull BlockModelViewHolder holder, int position) {
        // Set the item title
        holder.titleView.setText(items.get(position).getTitle());

        // Cycle through the background colors
        if (colorIndex % colors.length == 0) {
            // colorIndex % 17 is zero only at 0 and 17, so after the last palette entry (index 16)
            // the count restarts at 0.
            colorIndex = 0;
        }
        holder.backgroundLayout.setBackgroundResource(colors[colorIndex]);
        colorIndex++;

        // Click listener for navigating to corresponding activity
        holder.itemView.setOnClickListener(new BlockModelClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BlockModelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RelativeLayout backgroundLayout;

        public BlockModelViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName_viewall);
            backgroundLayout = itemView.findViewById(R.id.RL_viewall);
        }
    }
}

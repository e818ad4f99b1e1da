/*
 * RecyclerView adapter for a list of blockmodel rows, each with a cycling background shape and a
 * title. A click goes through BlockClickListener, which may show an ad and then calls back into
 * openItem to start AllItemActivity, Map_Activity or NewPagesActivity, depending on the row's
 * btn_click and page values. A text filter rebuilds the shown list from the full copy.
 */
package app.mods.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltezo.modsforminecraft.MCPE.Activity.AllItemActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.NewPagesActivity;
import com.daltezo.modsforminecraft.MCPE.Models.blockmodel;
import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows blockmodel titles that a text filter can narrow. items is the list on screen; the filter
 * matches against allItems, the full list copied at construction.
 */
public class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.BlockViewHolder> implements Filterable {
    /**
     * Matching is case-insensitive substring search on the title. A null or empty query restores
     * every item. For example, the query " Cas " becomes "cas" and matches the title "Castle".
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            List<blockmodel> suggestion = new ArrayList<>();

            if (query == null || query.length() == 0) {
                suggestion.addAll(allItems);
            } else {
                String filterPattern = query.toString().toLowerCase().trim();
                for (blockmodel blockmodel : allItems) {
                    if (blockmodel.getTitle().toLowerCase().contains(filterPattern)) {
                        suggestion.add(blockmodel);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = suggestion;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items is the same list object passed to the constructor, so the caller's list is
            // rewritten in place; allItems, a separate copy, stays whole so later queries can
            // widen the results again.
            items.clear();
            items.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
    List<blockmodel> items;
    List<blockmodel> allItems;
    String category;
    Activity activity;
    /**
     * Counts bound rows rather than positions, so a row's background depends on the order of
     * binding and can change when the row is rebound after scrolling.
     */
    int colorIndex = 0;

    int colorIndexs[] = {R.drawable.shapebg1,
            R.drawable.shapebg2,
            R.drawable.shapebg3,
            R.drawable.shapebg4,
            R.drawable.shapebg5,
            R.drawable.shapebg6,
            R.drawable.shapebg7,
            R.drawable.shapebg8,
            R.drawable.shapebg9,
            R.drawable.shapebg10};


    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_list, parent, false);
        return new BlockViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BlockViewHolder holder, int pos) {
        // Cycle through the background shapes, one per bound row
        if (colorIndex % colorIndexs.length == 0) {
            // Wraps after the tenth shape: when colorIndex reaches 10, 10 % 10 == 0 resets it to
            // 0, which keeps the array index within 0 to 9.
            colorIndex = 0;
        }
        holder.itemLayout.setBackgroundResource(colorIndexs[colorIndex]);

        colorIndex++;

        holder.titleView.setText(items.get(pos).getTitle());

        // The listener keeps the bind-time position, and openItem reads that index from the
        // current, possibly filtered, items list.
        holder.itemView.setOnClickListener(new BlockClickListener(this, pos));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BlockViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        RelativeLayout itemLayout;

        BlockViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvName);
            itemLayout = itemView.findViewById(R.id.Relativelayout);
        }
    }


    public BlockListAdapter(Activity activity, List<blockmodel> items, String category) {
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.activity = activity;
        this.category = category;
    }

    /**
     * btn_click "1" opens the item list for the row's type. "2" opens Map_Activity when page is
     * "1" and NewPagesActivity for any other page. Any other btn_click value does nothing.
     */
    public void openItem(int position) {
        if (items.get(position).getBtn_click().equals("1")) {
            Intent showAllActivityIntent = new Intent(activity, AllItemActivity.class);
            // AllItemActivity needs the content type; the code picks its tab titles.
            String type = items.get(position).getType();
            showAllActivityIntent.putExtra("type", type);
            // These codes match the tabType values that TabPagerAdapter uses for the same names:
            // "skins" gives 4, "seeds" gives 6, and any other type gives 0, the maps branch.
            showAllActivityIntent.putExtra("category_code", "textures".equals(type) ? 3 : "skins".equals(type) ? 4 : "addons".equals(type) ? 5 : "seeds".equals(type) ? 6 : 0);
            activity.startActivity(showAllActivityIntent);
        } else if (items.get(position).getBtn_click().equals("2")) {


            Intent intent;
            if (items.get(position).getPage().equals("1")) {
                intent = new Intent(activity, Map_Activity.class);
            } else {
                intent = new Intent(activity, NewPagesActivity.class);
            }

            // The category comes from the adapter, not from the row, so every row in this list
            // sends the same category.
            intent.putExtra("category", category);
            intent.putExtra("name", items.get(position).getTitle());
            intent.putExtra("page", items.get(position).getPage());

            activity.startActivity(intent);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}

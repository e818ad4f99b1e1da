/*
 * Handles a tap on a category tile by choosing a target screen from the tapped item's btn_click
 * value and starting it with the adapter's context. A value of "1" opens AllItemActivity with a
 * category code and type picked by the tile's position. A value of "2" opens a screen picked by
 * the item's page value. Any other value does nothing.
 */
package app.mods.adapters;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.AllItemActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.NewPagesActivity;
import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;

public class BlockModelClickListener implements View.OnClickListener {
    public final BlockModelAdapter adapter;
    public final int position;

    public BlockModelClickListener(BlockModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        if (adapter.items.get(position).getBtn_click().equals("1")) {
            intent = new Intent(adapter.context, AllItemActivity.class);
            // Only positions 0 to 4 add extras; a "1" tile at position 5 starts AllItemActivity
            // with downurl only.
            if (position==0) {
                intent.putExtra("category_code", 0);
                intent.putExtra("type", "maps");
            }
            else if (position==1) {
                intent.putExtra("category_code", 3);
                intent.putExtra("type", "textures");
            }
            else if (position==2) {
                intent.putExtra("category_code", 4);
                intent.putExtra("type", "skins");
            }
            else if (position==3) {
                intent.putExtra("category_code", 5);
                intent.putExtra("type", "addons");
            }
            else if (position==4) {
                intent.putExtra("category_code", 6);
                intent.putExtra("type", "seeds");
            }
        }
        else if (adapter.items.get(position).getBtn_click().equals("2")) {

            // Page "1" opens Map_Activity; any other page value, e.g. "3", opens NewPagesActivity.
            if (adapter.items.get(position).getPage().equals("1")) {
                intent = new Intent(adapter.context, Map_Activity.class);
            } else {
                intent = new Intent(adapter.context, NewPagesActivity.class);
            }

            intent.putExtra("name", adapter.items.get(position).getTitle());
            intent.putExtra("page", adapter.items.get(position).getPage());
            intent.putExtra("keyurl", adapter.keyUrl);
        }
        else return;

        // Both the "1" and "2" branches reach here; the other case has already returned.
        intent.putExtra("downurl", adapter.downUrl);
        adapter.context.startActivity(intent);
    }
}

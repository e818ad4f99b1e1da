/*
 * Retrofit callback for one row of MainActivity's home list. The adapter, view holder and row
 * position are captured when the request is made and read again when the answer arrives. On
 * success it builds a new AddonsAdapter from the returned list together with that row's own
 * settings, such as button, page, count, size and download urls, taken from the parent adapter's
 * addons entry.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import app.adapter.AddonsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills one home row from the addons API, as MainAdapter.loadSubCategory does for the search API.
 * A null or empty body leaves the row untouched; a failure collapses it.
 */
public class ModesDataCallback implements Callback<List<Addons>> {
    public final MainActivity.MainAdapter adapter;
    public final MainActivity.MainAdapter.CategoryViewHolder holder;
    public final int position;
    public final String type;
    public final String urlKey;
    public final String field;

    public ModesDataCallback(MainActivity.MainAdapter adapter, MainActivity.MainAdapter.CategoryViewHolder holder, int position, String type, String urlKey, String field) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.type = type;
        this.urlKey = urlKey;
        this.field = field;
    }

    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        MainActivity.MainAdapter a = adapter;
        List<Addons> list = response.body();
        if (list != null && !list.isEmpty()) {
            holder.subRecycler.setNestedScrollingEnabled(false);
            // The row settings are looked up at the captured position, so position must still
            // index a.addons when the answer comes back.
            Addons row = a.addons.get(position);
            // Each answer creates a new adapter and overwrites addonsAdapter_subrecycler, so that
            // field points at the row filled most recently, while addonsAdapterList collects every
            // one.
            a.addonsAdapter_subrecycler = new AddonsAdapter(a.activity);
            a.addonsAdapter_subrecycler.setData(list, row.getBtn_click(), type, row.getName_item_home(), row.getPage(), row.getCount(), row.getSize(), a.hideshowmap, urlKey, row.getDownloadurls(), field);
            holder.subRecycler.setAdapter(a.addonsAdapter_subrecycler);
            a.addonsAdapterList.add(a.addonsAdapter_subrecycler);
        }
    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        // On failure the inner list and its divider are hidden. The divider's layout params are
        // also shrunk to 0 by 0.
        holder.subRecycler.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = holder.divider.getLayoutParams();
        params.height = 0;
        params.width = 0;
        holder.divider.setLayoutParams(params);
        Log.d("error102", "" + t);
    }
}

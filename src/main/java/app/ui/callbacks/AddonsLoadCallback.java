/*
 * Retrofit callback that receives the addon list for a Map_Activity. When the list has items, it
 * builds a MapsAdapter from the list plus the activity's slots, key URL and download URL. It then
 * attaches the adapter to the RecyclerView and hides the progress bar.
 */
package app.ui.callbacks;

import android.view.View;

import app.adapter.MapsAdapter;

import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddonsLoadCallback implements Callback<List<Addons>>{
    public final Map_Activity activity;
    public AddonsLoadCallback(Map_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<List<Addons>> retrofitCall,Throwable throwable) {
        // Any network or parsing failure closes the activity instead of showing an error.
        activity.finish();
    }

    @Override
    public void onResponse(Call<List<Addons>> retrofitCall, Response<List<Addons>> retrofitResponse) {
        activity.addons =  retrofitResponse.body();
        // A null or empty body still overwrites activity.addons, but no adapter is set and the
        // progress bar stays visible.
        if(activity.addons != null && !activity.addons.isEmpty())
            {activity.adapter =  new MapsAdapter(activity, activity.addons, activity.slots, activity.keyUrl, activity.downloadUrl);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}

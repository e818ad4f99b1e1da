/*
 * Retrofit callback that fills the Map2 screen's list with the add-ons from a response. The body
 * is stored on the activity. A non-empty list gets a new AddonListAdapter built with the key URL
 * and the query this callback was created with; a missing or empty body shows the empty view. The
 * progress bar is hidden in either case.
 */
package app.ui.listeners;

import android.view.View;

import app.mods.adapters.AddonListAdapter;

import com.daltezo.modsforminecraft.MCPE.Activity.Map2_Activity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Map2AddonsCallback implements Callback<List<Addons>> {
    public final Map2_Activity activity;
    public final String query;
    public Map2AddonsCallback(Map2_Activity a,String q){
        this.activity=a;this.query=q;
    }
    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        activity.addonList = response.body();
        if (activity.addonList != null && !activity.addonList.isEmpty()) {
            activity.adapter = new AddonListAdapter(activity, activity.addonList, activity.keyUrl,query);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        // A failure only hides the progress bar; the empty view is left as it was.
        activity.progressBar.setVisibility(View.GONE);
    }
}

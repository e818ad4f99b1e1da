/*
 * Retrofit callback for the continue screen's related list. The activity's type and keyUrl are
 * read when the answer arrives, not when the request was sent. A non-empty answer is kept in
 * addonList and shown through a new MapAdapter.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the "you may also like" list of the continue screen; an empty or failed answer hides it.
 */
public class ModsListCallback implements Callback<List<Addons>> {
    public final next_to_continueActivity activity;

    public ModsListCallback(next_to_continueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        List<Addons> body = response.body();
        // response.body() is null for a non-2xx HTTP answer, so an error status hides the section
        // the same way an empty list does.
        if (body == null || body.isEmpty()) {
            activity.layoutYouMay.setVisibility(View.GONE);
            return;
        }
        activity.addonList = body;
        // MapAdapter is an inner class of the activity, so it is built with activity.new.
        activity.randomAdapter = activity.new MapAdapter(activity, body, activity.type, activity.keyUrl);
        activity.recyclerRandom.setAdapter(activity.randomAdapter);
    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        activity.layoutYouMay.setVisibility(View.GONE);
    }
}

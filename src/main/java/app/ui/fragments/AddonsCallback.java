/*
 * Receives the result of CategoryPageFragment's addon request and writes it straight into that
 * fragment's public fields. It stores the raw list and copies only the complete items into a fresh
 * filtered list. It makes sure an adapter is attached, hands the filtered list to it and swaps the
 * spinner for the list. Both callbacks use the owner's recycleView and progressBar, so the owner's
 * view must already be created when the response arrives.
 */
package app.ui.fragments;

import android.view.View;

import app.adapter.MapsAdapter;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddonsCallback implements Callback<List<Addons>> {

    public final CategoryPageFragment owner;

    public AddonsCallback(CategoryPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        owner.addons = response.body();

        // A null or empty response hides the spinner and leaves the list as it was.
        if (owner.addons != null && !owner.addons.isEmpty()) {
            owner.filteredAddons = new ArrayList<>();
            for (int i = 0; i < owner.addons.size(); i++) {
                // Keeps an item only if it has a download, a download stat and a first image URL.
                if (owner.addons.get(i).downloads.size() > 0 && owner.addons.get(i).stat.download != null && owner.addons.get(i).images.size() > 0 && owner.addons.get(i).images.get(0).url != null) {
                    owner.filteredAddons.add(owner.addons.get(i));
                }
            }
            // The owner's onResume sets adapter to null before each request, so a new MapsAdapter
            // normally replaces the one made in onViewCreated here.
            if (owner.adapter == null) {
                owner.adapter = new MapsAdapter(owner.getActivity(), null);
                owner.recycleView.setAdapter(owner.adapter);
            }
            // allocated but not read
            int[] slotBuffer = new int[owner.slots.length];
            // The adapter gets the filtered list, not owner.addons, so items that failed the check
            // above are never shown.
            owner.adapter.addons = owner.filteredAddons;
            owner.adapter.searchQuery = null;
            owner.adapter.notifyDataSetChanged();
            owner.progressBar.setVisibility(View.GONE);
            owner.recycleView.setVisibility(View.VISIBLE);
        } else {
            owner.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        // Failure only prints the message and hides the spinner; the list keeps whatever
        // visibility and data it had.
        System.out.println(t.getMessage());
        owner.progressBar.setVisibility(View.GONE);
    }
}

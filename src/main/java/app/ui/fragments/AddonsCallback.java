package app.ui.fragments;

import android.view.View;

import app.adapter.MapsAdapter;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import k.d_2;
import k.f_2;
import k.u;

/**
 * Handles the addons response for a CategoryPageFragment by writing results straight into its
 * public fields.
 */
public class AddonsCallback implements f_2<List<Addons>> {

    public final CategoryPageFragment owner;

    public AddonsCallback(CategoryPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(d_2<List<Addons>> call, u<List<Addons>> response) {
        owner.addons = response.b;

        // A null or empty response leaves the spinner showing and the list as it was.
        if (owner.addons != null && !owner.addons.isEmpty()) {
            for (int i = 0; i < owner.addons.size(); i++) {
                // Keeps an item only if it has a download, a download stat and a first image URL.
                // An empty images list throws here.
                if (owner.addons.get(i).downloads.size() > 0 && owner.addons.get(i).stat.download != null && owner.addons.get(i).images.get(0).url != null) {
                    owner.filteredAddons.add(owner.addons.get(i));
                }
            }
            // The fragment sets its adapter to null before each request, so a fresh one is
            // attached here.
            if (owner.adapter == null) {
                owner.adapter = new MapsAdapter(owner.g(), null);
                owner.recycleView.setAdapter(owner.adapter);
            }
            // allocated but not read
            int[] slotBuffer = new int[owner.slots.length];
            owner.adapter.items = owner.filteredAddons;
            owner.adapter.listener = null;
            owner.adapter.m.b();
            owner.progressBar.setVisibility(View.GONE);
            owner.recycleView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void b(d_2<List<Addons>> call, Throwable t) {
        System.out.println(t.getMessage());
    }
}

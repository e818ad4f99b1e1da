package app.ui.listeners;

import android.view.View;

import app.mods.adapters.AddonListAdapter;

import com.daltezo.modsforminecraft.MCPE.Activity.Map2_Activity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import k.d_2;
import k.f_2;
import k.u;

public class Map2AddonsCallback implements f_2<List<Addons>> {
    public final Map2_Activity activity;
    public final String query;
    public Map2AddonsCallback(Map2_Activity a,String q){
        this.activity=a;this.query=q;
    }
    @Override
    public void a(d_2<List<Addons>> call, u<List<Addons>> response) {
        activity.addons = response.b;
        if (activity.addons != null && !activity.addons.isEmpty()) {
            activity.adapter = new AddonListAdapter(activity, activity.addons, activity.purchaseHelper,query);
            activity.recycler.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(d_2<List<Addons>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}

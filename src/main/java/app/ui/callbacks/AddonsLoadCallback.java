package app.ui.callbacks;

import android.view.View;

import app.adapter.MapsAdapter;

import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import k.d_2;
import k.f_2;
import k.u;

public class AddonsLoadCallback implements f_2<List<Addons>>{
    public final Map_Activity activity;
    public AddonsLoadCallback(Map_Activity arg) {
        this.activity = arg;
    }
    @Override
    public void b(d_2<List<Addons>> retrofitCall,Throwable throwable) {
        activity.finish();
    }

    @Override
    public void a(d_2<List<Addons>> retrofitCall, u<List<Addons>> retrofitResponse) {
        activity.addons =  retrofitResponse.b;
        if(activity.addons != null && !activity.addons.isEmpty())
            {activity.adapter =  new MapsAdapter(activity, activity.addons, activity.slots, activity.keyUrl, activity.downloadUrl);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}

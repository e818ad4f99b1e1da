package app.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.o.c.m;

import app.api.ModApi;
import app.core.AppUtils;
import app.mods.adapters.AddonAdapter;
import app.mods.adapters.SkinAdapter;

import common.helper.AdHelper;

import com.daltezo.modsforminecraft.MCPE.Activity.AllItemActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

import k.d_2;
import k.f_2;
import k.u;

/**
 * Lists items of AllItemActivity.itemType as a one-column list, or as a two-column grid for skins.
 * More items are requested when the visible list reaches its bottom.
 */
public class AllItemsFragment extends m {

    public static final int DEFAULT_PAGE = 0;

    public int page = DEFAULT_PAGE;
    public AddonAdapter adapter;
    public SkinAdapter skinAdapter;
    public String logTag = "AllItemsItem";
    public int pageSize = 30;
    public String keyUrl, downUrl;

    public List<Addons> addons = new ArrayList<>();
    public ProgressBar progressBar;
    public RecyclerView recycleView;
    public RecyclerView halfRecycleView;
    public TextView errorText;

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        // Arguments may be absent. Then page stays DEFAULT_PAGE and both URLs stay null, and the
        // adapters below receive null URLs.
        if (t_2 != null) {
            page = t_2.getInt("ARG_PAGE");
            String type = t_2.getString("ARG_TYPE");
            keyUrl = t_2.getString("keyurl");
            downUrl = t_2.getString("downurl");
        }
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_items_page, container, false);
        errorText = rootView.findViewById(R.id.textError);
        recycleView = rootView.findViewById(R.id.recycleView);
        halfRecycleView = rootView.findViewById(R.id.recycleViewhalf);
        progressBar = rootView.findViewById(R.id.progress_circular);
        LinearLayoutManager manager = new LinearLayoutManager(j());
        recycleView.setLayoutManager(manager);
        recycleView.setNestedScrollingEnabled(false);
        halfRecycleView.setNestedScrollingEnabled(false);
        GridLayoutManager skinManager = new GridLayoutManager(j(), 2);
        halfRecycleView.setLayoutManager(skinManager);
        adapter = new AddonAdapter(g(), recycleView, keyUrl, downUrl);
        recycleView.setAdapter(adapter);
        skinAdapter = new SkinAdapter(g(), keyUrl, downUrl);
        halfRecycleView.setAdapter(skinAdapter);
        adapter.detailFragment = new FragmentRef(AllItemsFragment.this);
        recycleView.h(new RecyclerView.p() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down. The
                // current item count is then passed as the page argument, e.g. 30 items held
                // requests page 30.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(addons.size());
                }
            }
        });

        // Same bottom check for the skin grid. Both lists share addons, so the count is the same
        // whichever list is shown.
        halfRecycleView.h(new RecyclerView.p() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(addons.size());
                }
            }
        });

        return rootView;
    }

    @Override
    public void c0() {
        // marks this lifecycle callback as handled
        Q = true;
        if (adapter != null) {
            adapter.m.b();
        }
        if (skinAdapter != null) {
            skinAdapter.m.b();
        }
    }


    @Override
    public void y0(boolean isVisibleToUser) {
        super.y0(isVisibleToUser);
        // The first load, from page 0, happens only when the fragment becomes visible.
        if (isVisibleToUser) {
            loadPage(0);
        }
    }


    /**
     * Requests up to 1000 items of the current type for the given page. Results go to the adapter
     * that matches the type.
     */
    public void loadPage(int page) {


        AdHelper.getClient().b(ModApi.class)
                .fetchMods(AllItemActivity.itemType, page, 1000, 0, "a-z", AppUtils.tabIndex, 45, "" + AppUtils.getMinecraftVersion(j()), 1)
                .S(new f_2<List<Addons>>() {


                    @Override
                    public void a(d_2<List<Addons>> call, u<List<Addons>> response) {

                        // A non-empty list is extended, while an empty one is replaced by the
                        // response body. A null first body leaves addons null, and the toast below
                        // is shown.
                        if (addons.size() > 0) {
                            addons.addAll(response.b);
                        } else {
                            addons = response.b;
                        }

                        if (addons != null) {
                            // Any type containing "skins" uses the grid and hides the list; every
                            // other type does the reverse.
                            if (AllItemActivity.itemType.contains("skins")) {
                                halfRecycleView.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);

                                skinAdapter.addons = addons;
                                // This is the fragment's page from its arguments, not the page
                                // just requested.
                                skinAdapter.page = AllItemsFragment.this.page;
                                skinAdapter.m.b();
                            } else {
                                halfRecycleView.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                                adapter.addons = addons;
                                adapter.category = AllItemActivity.itemType;
                                adapter.page = AllItemsFragment.this.page;
                                adapter.m.b();
                            }
                        } else {
                            Toast.makeText(g(), "Something went wrong..", Toast.LENGTH_SHORT).show();
                        }

                        // The spinner hides on every response, including one with a null body.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void b(d_2<List<Addons>> call, Throwable throwable) {
                        // On failure both lists hide, so only the error text is visible.
                        recycleView.setVisibility(View.GONE);
                        halfRecycleView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        Log.i(logTag, "" + throwable);
                    }
                });
    }
}

/*
 * Shows one tab of items from ModApi, either as a single-column list or, when
 * AllItemActivity.itemType contains "skins", as a two-column grid. Both RecyclerViews draw from
 * one shared addons list. loadPage requests items from a given offset, and its callback replaces
 * or extends that list and hands it to the adapter that fits the type. Loading starts at offset 0
 * when the tab is visible and its view exists, and continues from addons.size() whenever either
 * list is scrolled to its bottom.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ModApi;
import app.core.AppUtils;
import app.mods.adapters.AddonAdapter;
import app.mods.adapters.SkinAdapter;

import app.ads.helper.AdHelper;

import com.daltezo.modsforminecraft.MCPE.Activity.AllItemActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllItemsFragment extends Fragment {

    public static final int DEFAULT_PAGE = 0;

    /**
     * The tab position taken from ARG_PAGE; the adapters get it as their page, and it is never
     * used as a request offset.
     */
    public int page = DEFAULT_PAGE;
    public AddonAdapter adapter;
    public SkinAdapter skinAdapter;
    public String logTag = "AllItemsItem";
    public int pageSize = 30;
    /**
     * Both are read from the arguments in onCreate, which runs before onCreateView, so they are
     * set by the time the two adapters are built.
     */
    public String keyUrl, downUrl;

    /**
     * The list both adapters are given. A fresh load replaces it and a later offset appends to it.
     * The response callback never leaves it null.
     */
    public List<Addons> addons = new ArrayList<>();
    public ProgressBar progressBar;
    public RecyclerView recycleView;
    public RecyclerView halfRecycleView;
    public TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // loadPage reads ARG_PAGE from the arguments again, so the fragment needs arguments
            // before any load or it throws NullPointerException there.
            page = getArguments().getInt("ARG_PAGE");
            String type = getArguments().getString("ARG_TYPE");
            keyUrl = getArguments().getString("keyurl");
            downUrl = getArguments().getString("downurl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_items_page, container, false);
        errorText = rootView.findViewById(R.id.textError);
        recycleView = rootView.findViewById(R.id.recycleView);
        halfRecycleView = rootView.findViewById(R.id.recycleViewhalf);
        progressBar = rootView.findViewById(R.id.progress_circular);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(manager);
        recycleView.setNestedScrollingEnabled(false);
        halfRecycleView.setNestedScrollingEnabled(false);
        // Two columns for the skins grid; the plain list uses the linear manager above.
        GridLayoutManager skinManager = new GridLayoutManager(getContext(), 2);
        halfRecycleView.setLayoutManager(skinManager);
        adapter = new AddonAdapter(getActivity(), recycleView, keyUrl, downUrl);
        recycleView.setAdapter(adapter);
        skinAdapter = new SkinAdapter(getActivity(), keyUrl, downUrl);
        halfRecycleView.setAdapter(skinAdapter);
        // Wraps this fragment in a FragmentRef so the adapter holds a link back to it.
        adapter.detailFragment = new FragmentRef(AllItemsFragment.this);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom. The next request
                // then starts at the current item count, so with 30 items loaded it asks for
                // offset 30. This fires on every scroll event at the bottom, so the same offset
                // can be requested more than once.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(addons.size());
                }
            }
        });

        halfRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The grid pages through the same shared addons list, so its offset is the same
                // count the list uses.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(addons.size());
                }
            }
        });

        if (getUserVisibleHint()) loadPage(0); // the hint may come before the view: load once it exists
        return rootView;
    }

    /**
     * Redraws both adapters from the data they already hold; no request is made here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (skinAdapter != null) {
            skinAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Covers a hint that arrives after onCreateView. getView() is null before then, which is why
     * onCreateView checks the hint itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            loadPage(0);
        }
    }


    /**
     * The parameter page is the offset and shadows the field. The request also sends the current
     * itemType, the ARG_PAGE tab and the installed Minecraft version. Retrofit runs the callback
     * on the Android main thread, so it can touch views directly.
     */
    public void loadPage(int page) {


        AdHelper.getClient().create(ModApi.class)
                .fetchMods(AllItemActivity.itemType, page, 1000, 0, "a-z", getArguments().getInt("ARG_PAGE"), 45, "" + AppUtils.getMinecraftVersion(getContext()), 1)
                .enqueue(new Callback<List<Addons>>() {


                    @Override
                    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {

                        // A non-empty list is extended by a later offset, only while it still holds
                        // exactly that many items (a repeated request for the same offset adds
                        // nothing), while an empty one, or a reload from offset 0 when the tab is
                        // shown again, is replaced by the response body. A null first body shows
                        // the toast below and leaves addons empty.
                        if (addons.size() > 0 && page > 0) {
                            // With 30 items, a response for offset 30 is appended, giving 60. A
                            // second response for offset 30 then finds 60 items and is dropped.
                            if (page == addons.size() && response.body() != null) addons.addAll(response.body());
                        } else {
                            addons = response.body();
                        }

                        if (addons != null) {
                            // The same type check picks which view is visible, so only one of the
                            // two lists shows at a time.
                            if (AllItemActivity.itemType.contains("skins")) {
                                halfRecycleView.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);

                                skinAdapter.addons = addons;
                                // AllItemsFragment.this.page is the tab position field, not the
                                // offset parameter of loadPage.
                                skinAdapter.page = AllItemsFragment.this.page;
                                skinAdapter.notifyDataSetChanged();
                            } else {
                                halfRecycleView.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                                adapter.addons = addons;
                                // Only the list adapter is told the category; the skins adapter
                                // gets just the list and the page.
                                adapter.category = AllItemActivity.itemType;
                                adapter.page = AllItemsFragment.this.page;
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            addons = new ArrayList<>();
                            Toast.makeText(getActivity(), "Something went wrong..", Toast.LENGTH_SHORT).show();
                        }

                        // The spinner is hidden after every response, whether or not data arrived.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<Addons>> call, Throwable throwable) {
                        // Both lists are hidden even if earlier pages loaded. errorText is only
                        // ever made visible in this class, so a later successful response shows a
                        // list again while the error text stays.
                        recycleView.setVisibility(View.GONE);
                        halfRecycleView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        Log.i(logTag, "" + throwable);
                    }
                });
    }
}

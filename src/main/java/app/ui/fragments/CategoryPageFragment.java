package app.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.o.c.m;

import app.adapter.MapsAdapter;
import app.network.api.AddonsApi;

import common.helper.AdHelper;

import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a category pager. Its name picks either a sort order or a category filter, and the
 * filtered results are shown through MapsAdapter.
 */
public class CategoryPageFragment extends m {


    public RecyclerView recycleView;
    public ProgressBar progressBar;
    public MapsAdapter adapter;
    public String pageNumber;
    public static String currentCategory;
    public List<Addons> addons = new ArrayList<>();
    /**
     * Receives the items that pass AddonsCallback's checks. Each response appends to it, and
     * nothing here clears it.
     */
    public List<Addons> filteredAddons = new ArrayList<>();
    public String sortKey = "", sortOrder = "";
    /**
     * AddonsCallback sizes its buffer from this array's length of 100.
     */
    public final int[] slots = new int[100];

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page, container, false);
    }

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        if (t_2 != null) {
            int page = t_2.getInt("position");
            String name = t_2.getString("name");
        }
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        recycleView = view.findViewById(R.id.rv_map);
        progressBar = view.findViewById(R.id.txt_prog);
        recycleView.setLayoutManager(new LinearLayoutManager(g()));
        recycleView.setHasFixedSize(true);
        adapter = new MapsAdapter(g(), null);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void c0() {
        // marks this lifecycle callback as handled
        Q = true;
        // Nothing is requested unless both the arguments and a context are present.
        if (t_2 != null && j() != null) {
            int page = t_2.getInt("position");
            String category = "";
            Log.d("page102", "" + page);
            // With adapter null, AddonsCallback builds and attaches a new MapsAdapter when results
            // arrive.
            adapter = null;
            currentCategory = t_2.getString("name");
            // Tab positions start at 0 but request pages start at 1, so position 0 sends "1".
            pageNumber = "" + (t_2.getInt("position") + 1);

            // sorting tabs only set the order, every other tab filters by its name
            switch (currentCategory) {
                case "MOST DOWNLOADED":
                    sortOrder = "-stat.download.count";
                    break;
                case "LATEST":
                    sortOrder = "-updatedAt";
                    break;
                case "TOP RATED":
                    sortOrder = "-stat.rate.avg";
                    break;
                case "3D":
                case "FURNITURE":
                case "CAR":
                case "AMONG US":
                case "SEED":
                case "LUCKY BLOCK":
                case "HORROR":
                default:
                    category = currentCategory;
                    break;
            }
            // Sorting tabs leave category empty, so only sortOrder carries their choice.
            sortKey = category;

            if (pageNumber == null)
                pageNumber = "1";

            AdHelper.createClient(null).b(AddonsApi.class)
                    .fetchAddons(sortKey, pageNumber, sortOrder)
                    .S(new AddonsCallback(this));

        }
    }
}

/*
 * Shows one category tab of addons in a linear list. onViewCreated finds the views and attaches an
 * empty MapsAdapter. Each onResume turns the tab's name into a sort order or a category filter and
 * sends an AddonsApi request. AddonsCallback then fills the public fields addons, filteredAddons
 * and adapter and shows the list. The request is sent only from onResume, after onViewCreated has
 * set the recycleView and progressBar the callback uses.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.adapter.MapsAdapter;
import app.network.api.AddonsApi;

import app.ads.helper.AdHelper;

import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryPageFragment extends Fragment {


    public RecyclerView recycleView;
    public ProgressBar progressBar;
    public MapsAdapter adapter;
    public String pageNumber;
    /**
     * Static, so all instances share it, and it holds the name of whichever tab resumed last.
     */
    public static String currentCategory;
    public List<Addons> addons = new ArrayList<>();
    /**
     * Receives the items that pass AddonsCallback's checks. Each response (one per resume, always
     * the same page) starts it afresh.
     */
    public List<Addons> filteredAddons = new ArrayList<>();
    /**
     * Only the three sorting cases set sortOrder, and sortKey is empty for them. LATEST gives
     * sortKey "" and sortOrder "-updatedAt". HORROR gives sortKey "HORROR" and leaves sortOrder as
     * it was.
     */
    public String sortKey = "", sortOrder = "";
    public final int[] slots = new int[100];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int page = getArguments().getInt("position");
            String name = getArguments().getString("name");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recycleView = view.findViewById(R.id.rv_map);
        progressBar = view.findViewById(R.id.txt_prog);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setHasFixedSize(true);
        // This first adapter stays empty until a response arrives and AddonsCallback attaches its
        // own.
        adapter = new MapsAdapter(getActivity(), null);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null && getContext() != null) {
            int page = getArguments().getInt("position");
            String category = "";
            Log.d("page102", "" + page);
            // Dropping the reference leaves the old adapter attached to the view until the
            // response replaces it.
            adapter = null;
            currentCategory = getArguments().getString("name");
            // Position is zero-based and the requested page one-based, so position 0 sends page
            // "1".
            pageNumber = "" + (getArguments().getInt("position") + 1);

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
            sortKey = category;

            if (pageNumber == null)
                pageNumber = "1";

            // The client is built from the keyurl argument on every resume, so coming back to the
            // tab repeats the same request.
            AdHelper.getClient(getArguments().getString("keyurl")).create(AddonsApi.class)
                    .fetchAddons(sortKey, pageNumber, sortOrder)
                    .enqueue(new AddonsCallback(this));

        }
    }
}

/*
 * Static page that only inflates fragment_auto_download; nothing is bound afterwards, so the
 * layout shows as defined.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltezo.modsforminecraft.R;

public class AutoDownloadFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_download, container, false);
    }

    /**
     * Left empty: no views are looked up or filled after inflation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}

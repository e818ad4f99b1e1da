/*
 * Static page that inflates fragment_manual_installation and binds nothing, so the layout appears
 * exactly as defined in XML.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltezo.modsforminecraft.R;

public class ManualInstallFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manual_installation, container, false);
    }

    /**
     * Left empty: no views are looked up or filled after inflation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}

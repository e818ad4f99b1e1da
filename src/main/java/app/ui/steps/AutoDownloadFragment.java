/*
 * A step screen that only inflates the fragment_auto_download layout and adds no behaviour.
 */
package app.ui.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.modsforminecraft.R;

import androidx.fragment.app.Fragment;

public class AutoDownloadFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewRoot = inflater.inflate(R.layout.fragment_auto_download, container, false);

        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

}

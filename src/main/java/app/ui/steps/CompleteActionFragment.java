/*
 * A step screen that inflates the fragment_complete_action_using layout.
 */
package app.ui.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltezo.modsforminecraft.R;

import androidx.fragment.app.Fragment;

public class CompleteActionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View viewRoot = inflater.inflate(R.layout.fragment_complete_action_using, container, false);

        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ImageView imageView = view.findViewById(R.id.image_c_a_u);

    }


}

package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.daltezo.modsforminecraft.R;

/**
 * Static page for fragment_complete_action_using. The image lookup in onViewCreated leaves the image as the
 * layout defines it.
 */
public class CompleteActionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_action_using, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView imageView = view.findViewById(R.id.image_c_a_u);
    }
}

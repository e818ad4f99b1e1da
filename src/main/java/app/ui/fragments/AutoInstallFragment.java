/*
 * Shows the fragment_auto_install layout, then loads the p4 drawable into image_a_i with Glide,
 * showing bg_placeholder_full until the image is ready.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.daltezo.modsforminecraft.R;

public class AutoInstallFragment extends Fragment {

    public ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_install, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        image = view.findViewById(R.id.image_a_i);
        // Done in onViewCreated because image_a_i only exists once the layout is inflated, and the
        // fragment is attached at this point, so getContext() has a context for Glide.
        Glide.with(getContext()).load(R.drawable.p4)
                .placeholder(R.drawable.bg_placeholder_full).into(image);
    }
}

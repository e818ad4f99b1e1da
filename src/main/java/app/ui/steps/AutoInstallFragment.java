/*
 * A step screen that inflates fragment_auto_install and loads a drawable into its image with
 * Glide.
 */
package app.ui.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltezo.modsforminecraft.R;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class AutoInstallFragment extends Fragment {

    /**
     * Null until onViewCreated assigns it.
     */
    public ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_auto_install, container, false);

        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        imageView = view.findViewById(R.id.image_a_i);

        // Glide shows bg_placeholder_full until drawable p4 is decoded, and ties the request to
        // this fragment's context.
        Glide.with(getContext())
                .load(R.drawable.p4)
                .placeholder(R.drawable.bg_placeholder_full)
                .into(imageView);

    }

}

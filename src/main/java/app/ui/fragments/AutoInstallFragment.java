package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.o.c.m;

import c.d.a.b_2;
import c.d.a.h_2;

import com.daltezo.modsforminecraft.R;

/**
 * Inflates fragment_auto_install and, once the view exists, passes drawables p4 and
 * bg_placeholder_full through a request chain ending on image.
 */
public class AutoInstallFragment extends m {

    public ImageView image;

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_install, container, false);
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        image = view.findViewById(R.id.image_a_i);
        ((h_2) b_2.e(j()).l(R.drawable.p4)
                .l(R.drawable.bg_placeholder_full)).C(image);
    }
}

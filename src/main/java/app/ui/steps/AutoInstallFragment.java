package app.ui.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltezo.modsforminecraft.R;

import b.o.c.m;

import c.d.a.b_2;

public class AutoInstallFragment extends m {

    public ImageView imageView;

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_auto_install, container, false);

        return viewRoot;
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {

        imageView = view.findViewById(R.id.image_a_i);

        b_2.e(j())
                .l(R.drawable.p4)
                .l(R.drawable.bg_placeholder_full)
                .C(imageView);

    }

}

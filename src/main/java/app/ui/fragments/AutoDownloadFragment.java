package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.o.c.m;

import com.daltezo.modsforminecraft.R;

/**
 * Static page that inflates fragment_auto_download and binds no views of its own.
 */
public class AutoDownloadFragment extends m {


    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_download, container, false);
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
    }
}

package app.ui.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.modsforminecraft.R;

import b.o.c.m;

public class AutoDownloadFragment extends m {

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_auto_download, container, false);

        return viewRoot;
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
    }

}

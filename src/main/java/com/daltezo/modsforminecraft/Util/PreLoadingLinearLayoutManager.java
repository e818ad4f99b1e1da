package com.daltezo.modsforminecraft.Util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.b.s;

public class PreLoadingLinearLayoutManager extends LinearLayoutManager {
    public int preloadMultiplier = 1;

    public PreLoadingLinearLayoutManager(Context context, int orientation, boolean m) {
        super(orientation, m);
    }

    @Override
    public void D1(int position) {
        super.D1(position);
        // Cleared so the next u1 call builds a new helper.
        preloadHelper = null;
    }

    public s preloadHelper;

    // Extra layout space: the helper's total space times the multiplier
    @Override
    public int u1(RecyclerView.w state) {
        if(preloadHelper == null) {
            preloadHelper = s.a(this, r);
        }
        // With a multiplier of 2 and l() returning 1200, this returns 2400.
        return preloadMultiplier * preloadHelper.l();
    }

}

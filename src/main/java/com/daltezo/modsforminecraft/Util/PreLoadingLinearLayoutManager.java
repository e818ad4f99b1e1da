package com.daltezo.modsforminecraft.Util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PreLoadingLinearLayoutManager extends LinearLayoutManager {
    public int preloadMultiplier = 1;

    public PreLoadingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        // Cleared so the next getExtraLayoutSpace call builds a new helper.
        preloadHelper = null;
    }

    public OrientationHelper preloadHelper;

    // Extra layout space: the helper's total space times the multiplier
    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        if(preloadHelper == null) {
            preloadHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
        }
        // With a multiplier of 2 and getTotalSpace() returning 1200, this returns 2400.
        return preloadMultiplier * preloadHelper.getTotalSpace();
    }

}

// Replacement for the LoopingViewPager library (not on Maven Central): a plain ViewPager; the app only sets its adapter and page listener.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) { super(context); }

    public LoopingViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}

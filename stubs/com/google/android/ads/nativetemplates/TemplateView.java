// Stand-in for the Google native-ads template view (not rebuilt): a FrameLayout that shows only the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private TextView text;

    public TemplateView(Context context) { super(context); }

    public TemplateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles != null && styles.getMainBackgroundColor() != null) setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (text == null) { text = new TextView(getContext()); addView(text); }
        text.setText(nativeAd == null ? "" : nativeAd.getHeadline());
    }

    /**
     * Only clears the views; the real template view also calls destroy() on the ad it holds.
     */
    public void destroyNativeAd() { removeAllViews(); text = null; }
}

package app.ui.callbacks;

import android.util.Log;
import android.widget.TextView;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class CoinErrorListener implements c.b.c.p.a_2 {
    public final MainPreviewActivity activity;

    public CoinErrorListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.b.c.t error) {
        MainPreviewActivity activity = this.activity;
        // After a failed coin request the stored count is shown instead. Unlike the success path,
        // visibility is not changed here.
        TextView textView = activity.coinText;
        textView.setText("" + CoinPrefs.getCoins(activity));
        Log.v("error101", "" + error);
    }
}

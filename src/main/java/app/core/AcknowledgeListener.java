package app.core;

import android.util.Log;

import com.daltezo.modsforminecraft.Util.openApp;

public final class AcknowledgeListener implements c.b.a.a.b_2 {
    public AcknowledgeListener(openApp app) {
        this.app = app;
    }

    public final openApp app;

    @Override
    public final void a(c.b.a.a.h_2 result) {
        openApp app = this.app;
        Log.v("Subscription openApp",result.a+"");
        int responseCode = result.a;
        switch (responseCode) {
            case 0: {
                CoinPrefs.setPurchased(app.getApplicationContext(),true);
                AppUtils.SimpleCallback callback = app.purchaseListener;
                if (callback != null) {
                    callback.onDone();
                }
                break;
            }
            case 7: {
                CoinPrefs.setPurchased(app.getApplicationContext(),true);
                AppUtils.SimpleCallback callback = app.purchaseListener;
                if (callback != null) {
                    callback.onDone();
                }
                break;
            }
            default:
                CoinPrefs.setPurchased(app.getApplicationContext(),false);
                break;
        }

    }

}

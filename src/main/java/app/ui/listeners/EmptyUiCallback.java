package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

import app.core.AppUtils;

public final class EmptyUiCallback implements AppUtils.SimpleCallback {
    public static final EmptyUiCallback INSTANCE = new EmptyUiCallback();

    @Override
    public final void onDone() {
        // Only reads the flag; nothing else happens here
        int zero = SplashPurchaseActivity.zero;
    }
}

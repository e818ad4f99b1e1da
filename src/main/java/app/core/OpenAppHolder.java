/*
 * Wraps an openApp as an openApp.Callback, so OpenAppCompleteListener can cast back and reach the
 * app.
 */
package app.core;

import com.daltezo.modsforminecraft.Util.openApp;

public final class OpenAppHolder implements openApp.Callback {
    public OpenAppHolder(openApp app) {
        this.app = app;
    }

    public final openApp app;
}

/*
 * Keeps one shared data API address on the static instance and fills it lazily the first time it
 * is asked for.
 */
package app.config;

import android.util.Log;

import app.core.RemoteConfig;

public class GlobalParams {

    public String dataApi = null;
    public static GlobalParams instance = new GlobalParams();

    /**
     * While dataApi is null it is filled from RemoteConfig.getApiUrl(""), and then the stored
     * value is returned as it is on each later call.
     */
    public String getDataApi() {
        if (dataApi == null) {
            Log.i("GLOBAL_PARAMS", "Data API is null, reset to default");
            dataApi = RemoteConfig.getApiUrl("");
        } else {
            return dataApi;
        }
        return dataApi;
    }


}

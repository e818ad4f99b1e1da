// Stand-in for OneSignal (not rebuilt): log level, init and app id are accepted and do nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private OneSignal() {}

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {}

    public static void initWithContext(Context context) {}

    public static void setAppId(String appId) {}
}

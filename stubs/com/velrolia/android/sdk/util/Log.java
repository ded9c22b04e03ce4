// Stand-in for the velrolia ad SDK (not served): the SDK's log level switch.
package com.velrolia.android.sdk.util;

public final class Log {
    public static final int LEVEL_DEBUG = 3;

    private Log() {
    }

    /** The stand-in logs nothing, so the level changes nothing. */
    public static void setLogLevel(int level) {
    }
}

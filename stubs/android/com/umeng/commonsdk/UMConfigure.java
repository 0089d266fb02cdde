// Stand-in for Umeng's UMConfigure (analytics SDK): its served jar fails bytecode verification under Robolectric.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Records the configuration and sends nothing.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile String appKey;
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    /** Initialises with the key given to preInit. */
    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = appKey != null;
    }

    public static boolean isInit() {
        return initialized;
    }
}

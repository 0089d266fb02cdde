// Stand-in for the Tencent CI SDK's analytics (beacon) tracker, not served here: it is never available and sends nothing.
package com.tencent.qcloud.image.decoder.track;

import android.content.Context;

import java.util.Map;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static void init(Context context, String appKey, boolean debuggable, boolean enabled) {
    }

    public static boolean isAvailable() {
        return false;
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void track(String appKey, String event, Map<String, String> params) {
    }
}

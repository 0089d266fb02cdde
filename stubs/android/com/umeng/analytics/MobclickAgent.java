// Stand-in for Umeng's MobclickAgent (analytics SDK): its served jar fails bytecode verification under Robolectric.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Accepts events and page-collection settings and sends nothing.
 */
public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}

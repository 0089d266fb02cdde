package com.norvozo.util_base_module.permissions;

import android.os.Build;

/**
 * SDK level checks for the permission rules that change with the Android version.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** From Android Q (scoped storage) an app saves images to the gallery without storage permission. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean shouldSkipPermissionCheck() {
        return isScopedStorage();
    }

    public static boolean isHighVersion() {
        return isScopedStorage();
    }
}

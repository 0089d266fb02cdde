/*
 * Resolves the application's cache and files directories through BaseApplication's instance and
 * turns them into absolute path strings. An empty string stands for a missing directory.
 */
package com.tool.common.util;

import android.text.TextUtils;

import com.tool.common.base.BaseApplication;

import java.io.File;

public class PathUtils {
    public static String toPath(File file) {
        if (file == null) {
            // A null directory, which the external-storage getters return when that storage is
            // unavailable, maps to an empty string rather than null.
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String getExternalCachePath() {
        return toPath(BaseApplication.Companion.getInstance().getExternalCacheDir());
    }

    public static File getCacheFile() {
        return BaseApplication.Companion.getInstance().getCacheDir();
    }

    public static String getCachePath() {
        return toPath(BaseApplication.Companion.getInstance().getCacheDir());
    }

    public static String getDiskCachePath() {
        String cachePath = getExternalCachePath();
        // Falls back to the internal cache path when the external cache path is empty.
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = getCachePath();
        }
        return cachePath;
    }

    public static File getExternalFilesDirectory(String type) {
        return BaseApplication.Companion.getInstance().getExternalFilesDir(type);
    }

    public static String getExternalFilesPath() {
        return toPath(BaseApplication.Companion.getInstance().getExternalFilesDir(null));
    }

    public static String getFilesPath() {
        return toPath(BaseApplication.Companion.getInstance().getFilesDir());
    }


}

package com.norvozo.util_base_module.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Paths come back as strings, with "" instead of null when no directory is available.
 */
public class StorageUtils {

    private static String getAbsolutePathOrEmpty(File file) {
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String getExternalCachePath(Context context) {
        if (!isExternalStorageAvailable()) {
            return "";
        }

        return getAbsolutePathOrEmpty(context.getExternalCacheDir());
    }

    public static File getExternalFilesDir(Context context, String name) {
        return context.getExternalFilesDir(name);

    }

    /**
     * The same non-empty URL always gives the same name. Otherwise, or when the hash comes back
     * empty, the current time in milliseconds is used: prefix "img_" and suffix ".jpg" give
     * "img_<millis>.jpg".
     */
    public static synchronized String buildUniqueFileName(String url, String prefix, String suffix) {
        String diskFilePath = prefix + System.currentTimeMillis() + suffix;

        if (!TextUtils.isEmpty(url)) {
            String hashKey = HashUtils.hash(url);
            if (!TextUtils.isEmpty(hashKey)) {
                diskFilePath = prefix + hashKey + suffix;
            }
        }

        return diskFilePath;
    }


    public static String generateFileName(String url, String prefix, String suffix) {
        return buildUniqueFileName(url, prefix, suffix);
    }

    public static String getOutputDir(Context context) {
        return getDiskCacheDir(context);
    }

    /**
     * 获取磁盘缓存地址
     */
    public static String getDiskCacheDir(Context context) {
        // Used as the result when the "whome" folder cannot be resolved. It may itself be "".
        String cachePath = getExternalCachePath(context);

        if (isExternalStorageAvailable()) {
            File file;

            // From Android Q on, "whome" sits inside the app's own external files dir. Before that
            // it sits at the root of shared external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = getExternalFilesDir(context, "whome");
            } else {
                file = new File(Environment.getExternalStorageDirectory(), "whome");
            }

            if (file != null && !file.exists()) {
                file.mkdirs();
            }
            if (file != null) {
                cachePath = file.getAbsolutePath();
            }

        }


        return cachePath;
    }

    /**
     * 检查sdcard是否挂载是否可用
     *
     * @return boolean 是否挂载
     */
    public static boolean isExternalStorageAvailable() {
        //Environment.getExternalStorageState() 方法用来判断当前外部设备是否挂载
        //Environment.MEDIA_MOUNTED 来判断外部设备是否可用
        //Environment.isExternalStorageRemovable() 方法判断外部设备是否是“可拆卸的”，
        // 当设备挂载时，可以被拆卸的设备(例如sd卡)应该返回true，
        // 当设备挂载时，不可以拆卸的设备(例如内置ROM)应该返回false
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
    }
}

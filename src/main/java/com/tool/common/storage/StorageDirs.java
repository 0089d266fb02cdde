/*
 * Builds and creates directory paths for cache and files, separated per build environment by a
 * suffix segment (WH, WHPre or WHQA) under a root. getCacheDir2 and getFilesDir2 use external app
 * storage when the remembered mount state allows it, else internal storage, and keep the path once
 * its directory exists. The getInternal* methods always use internal storage and recompute the
 * path on every call. Subfolder getters append a name and a trailing separator, call
 * ensureDirectory, and return the path whether or not creation succeeded. The external-storage
 * check result is persisted through PreferenceStore.
 */
package com.tool.common.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.utils.AppContext;
import com.tool.common.util.AppConfig;

import java.io.File;

/**
 * Provides the cache folder on the external storage.
 * 跟进研发环境(测试环境、预发布、正式环境)在SD卡或者内置存储上创建相应的缓存目录。
 */
public final class StorageDirs {

    /**
     * The resolved flags become true only after ensureDirectory succeeds; until then each call
     * recomputes the path and retries creation.
     */
    private static boolean cacheDirResolved;
    private static String cacheDirPath;
    private static boolean filesDirResolved;
    private static String filesDirPath;


    /**
     * 获取某一路径下的 cache 文件夹路径
     *
     * @param folder 不能为空
     */
    @NonNull
    public static String getCacheFolder(@NonNull String folder) {
        // Empty or null names are rejected before any path is built.
        if (TextUtils.isEmpty(folder)) {
            throw new RuntimeException("folder 不能为空");
        }
        // Example: environment 3 with external cache root R gives R/WHQA/ from getCacheDir2, then
        // R/WHQA/img/ for folder "img".
        String dirPath = getCacheDir2() + folder + File.separator;
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * 获取内部缓存根目录
     * /data/data/包名/cache/层级别名/
     */
    public static String getInternalCacheDir() {
        // Recomputes the suffix on each call, so a changed environment value gives a new path
        // here. getCacheDir2 instead keeps its first successful path.
        String dirPath = AppContext.getContext().getCacheDir().getAbsolutePath() + File.separator + getEnvironmentSuffix() + File.separator;
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * 获取内部缓存子目录
     * /data/data/包名/cache/层级别名/sub/
     *
     * @param subFolder 不能为空
     */
    public static String getInternalCacheFolder(String subFolder) {
        if (TextUtils.isEmpty(subFolder)) {
            throw new RuntimeException("folder 不能为空");
        }
        // Builds on getInternalCacheDir(), so the parent is created first and mkdirs here only has
        // to add the last segment.
        String dirPath = getInternalCacheDir() + subFolder + File.separator;
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * 获取内部文件根目录
     * /data/data/包名/files/层级别名/
     */
    public static String getInternalFilesDir() {
        // Same shape as getInternalCacheDir but rooted at the app's internal files directory.
        String dirPath = AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator + getEnvironmentSuffix() + File.separator;
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * 获取内部文件路径
     * /data/data/包名/files/层级别名/sub/
     *
     * @param subFolder 不能为空
     */
    public static String getInternalFilesFolder(String subFolder) {
        if (TextUtils.isEmpty(subFolder)) {
            throw new RuntimeException("folder 不能为空");
        }
        String dirPath = getInternalFilesDir() + subFolder + File.separator;
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * 获取某一路径下的 files 文件夹路径
     *
     * @param folder 不能为空
     */
    @NonNull
    public static String getFilesFolder(@NonNull String folder) {
        if (TextUtils.isEmpty(folder)) {
            throw new RuntimeException("folder 不能为空");
        }
        // Example: environment 2 gives <files root>/WHPre/<folder>/.
        String dirPath = getFilesDir2() + folder + File.separator;
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * 判断目录是否存在，不存在则创建
     *
     * @param dirPath 目录路径
     * @return 目录已存在或创建成功时为 true
     */
    private static boolean ensureDirectory(String dirPath) {
        // exists() is also true when a plain file occupies the path, and that case returns true as
        // well. mkdirs creates any missing parents.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 跟进研发环境(测试环境、预发布、正式环境)获取相应的缓存目录，最终目录为 缓存根目录/环境后缀/
     */
    private static String resolveCacheDir() {
        return getExternalCacheRoot() + File.separator + getEnvironmentSuffix() + File.separator;
    }

    private static String resolveFilesDir() {
        return getExternalFilesRoot() + File.separator + getEnvironmentSuffix() + File.separator;
    }

    /**
     * 获取当前环境后缀
     */
    private static String getEnvironmentSuffix() {
        // Any value other than 2 or 3, including 0 or 1, maps to the production suffix "WH".
        int type = AppConfig.INSTANCE.getEnvironment();
        String envSuffix;
        // 2: 预发布环境, 3: 测试环境, 其他: 正式环境
        switch (type) {
            case 2:
                envSuffix = "WHPre";
                break;
            case 3:
                envSuffix = "WHQA";
                break;
            default:
                envSuffix = "WH";
        }
        return envSuffix;
    }

    /**
     * 获取缓存目录（按环境区分），目录创建成功前每次调用都会重新获取并尝试创建
     */
    public static String getCacheDir2() {
        // Once cacheDirResolved is true, the path stays fixed for the life of this class's static
        // state, even if storage or the environment later changes.
        if (!cacheDirResolved) {
            cacheDirPath = resolveCacheDir();
            cacheDirResolved = ensureDirectory(cacheDirPath);
        }
        return cacheDirPath;
    }

    /**
     * 获取文件目录（按环境区分），目录创建成功前每次调用都会重新获取并尝试创建
     */
    public static String getFilesDir2() {
        // Follows the same retry-until-created rule as getCacheDir2, with its own flag and path.
        if (!filesDirResolved) {
            filesDirPath = resolveFilesDir();
            filesDirResolved = ensureDirectory(filesDirPath);
        }
        return filesDirPath;
    }

    /**
     * 获取可用缓存根目录,如果外部存储可用，则获取外部存储，如果不可用，则获取内部缓存路径
     */
    private static String getExternalCacheRoot() {
        // Falls back to the internal cache directory when external storage is judged unavailable
        // or getExternalCacheDir() returns null.
        Context context = AppContext.getContext();
        if (isExternalStorageAvailable()) {
            File externalCacheDir = context.getExternalCacheDir();
            //可能为空
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath();
            }
        }
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * 获取可用内部文件目录,如果外部文件存储可用，则获取外部存储，如果不可用，则获取内部文件路径
     */
    private static String getExternalFilesRoot() {
        Context context = AppContext.getContext();
        if (isExternalStorageAvailable()) {
            // getExternalFilesDir(null) returns the top-level app files directory on external
            // storage, or null when that storage cannot be used.
            File externalFilesDir = context.getExternalFilesDir(null);
            //可能为空
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Constant to save the state of the storage mount.
     */
    private static final String mountStatusKey = "storage_mount_status";

    /**
     * Store preference to save the state of the storage mount.
     */
    private static PreferenceStore.IntStore mountStatusStore;

    /**
     * 检查扩展存储是否可用，
     *
     * @return false : 不可用，true: 可用
     */
    private static boolean isExternalStorageAvailable() {
        boolean available = false;
        int state = 0;
        // The store is created on the first check, in the default preferences file under key
        // "storage_mount_status" with default 0.
        if (mountStatusStore == null) {
            mountStatusStore = PreferenceStore.intStore(mountStatusKey, 0);
        }
        state = mountStatusStore.getValue();
        // 0: 未检查, 1: 已挂载, 2: 未挂载
        // Only check storage if unknown
        if (state == 0) {
            // Only state 0 queries Environment, and the result is persisted as 1 or 2. Later
            // calls, including after restarts, reuse it without querying. Example: the first run
            // finds storage mounted and stores 1, and later calls return true even if storage is
            // removed.
            available = isExternalStorageMounted();
            if (available)
                state = 1;
            else
                state = 2;
            mountStatusStore.setValue(state);
        } else if (state == 1) {
            available = true;
        } else {
            available = false;
        }
        return available;
    }

    /**
     * 是否扩展存储可用
     */
    private static boolean isExternalStorageMounted() {
        boolean mounted;
        try {
            // Any exception from getExternalStorageState counts as not mounted, which then
            // persists state 2.
            mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            mounted = false;
        }
        return mounted;
    }
}

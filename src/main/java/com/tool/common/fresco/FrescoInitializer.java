/*
 * Builds and installs the Fresco image pipeline. Network loads go through the app's shared OkHttp
 * client, bitmaps are decoded as RGB_565 with downsampling on, and two AVIF-family format checkers
 * and decoders are registered. buildPipelineConfig registers a LowMemoryTrimmer as component
 * callbacks on the Context and also hands it to Fresco as the trim registry, so system low-memory
 * signals reach Fresco's caches. The main and small-image disk caches sit in sibling directories
 * under one storage base and use the same size tiers. initialize is the entry point and must run
 * before Fresco is used.
 */
package com.tool.common.fresco;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.norvozo.util_base_module.utils.AppContext;
import com.tencent.qcloud.image.avif.fresco.AvifFormatChecker;
import com.tencent.qcloud.image.avif.fresco.AvifStaticDecoder;
import com.tencent.qcloud.image.avif.fresco.AvisAnimatedDecoder;
import com.tencent.qcloud.image.avif.fresco.AvisFormatChecker;
import com.tool.common.net.NetworkClient;
import com.tool.common.storage.StorageDirs;

import java.io.File;

/**
 * Fresco 初始化工具类。
 *
 * <p>提供 Fresco 初始化和配置的功能，主要特点：
 * <ul>
 *   <li>主缓存和小图缓存两个磁盘缓存</li>
 *   <li>集成自定义的执行器供应器和内存裁剪器</li>
 *   <li>支持 AVIF 格式的图像解码</li>
 *   <li>采用 RGB_565 像素格式</li>
 * </ul>
 *
 */
public class FrescoInitializer {

    /**
     * The two caches use separate directories under the same base, so these names must stay
     * distinct.
     */
    private static final String CACHE_DIR_NAME = "fresco";
    private static final String SMALL_CACHE_DIR_NAME = "fresco_small";


    private FrescoInitializer() {
    }

    /**
     * 默认位图配置
     */
    @NonNull
    private static Bitmap.Config defaultBitmapConfig() {
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves bitmap
        // memory but drops alpha.
        return Bitmap.Config.RGB_565;
    }


    public static ImagePipelineConfig.Builder buildPipelineConfig(Context context) {

        LowMemoryTrimmer trimmer = new LowMemoryTrimmer();
        // This registration is what lets onLowMemory reach the trimmer, and the same object is
        // passed to setMemoryTrimmableRegistry below. Each call to this method registers another
        // trimmer.
        context.registerComponentCallbacks(trimmer);

        // 配置图像解码器，添加 AVIF 库提供的格式支持
        ImageDecoderConfig decoders = new ImageDecoderConfig.Builder()
                // 注册第一组格式、格式检查器与解码器
                .addDecodingCapability(AvifFormatChecker.AVIF, new AvifFormatChecker(), new AvifStaticDecoder())
                // 注册第二组格式、格式检查器与解码器
                .addDecodingCapability(AvisFormatChecker.AVIS, new AvisFormatChecker(), new AvisAnimatedDecoder())
                // 构建完整的解码器配置
                .build();

        // The builder is returned unbuilt, so callers can add settings before build().
        return OkHttpImagePipelineConfigFactory.newBuilder(context, NetworkClient.getClient())
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheSupplier(AppContext.getActivityManager()))
                // 设置默认位图配置为 RGB_565
                .setBitmapsConfig(defaultBitmapConfig())
                .setDownsampleEnabled(true)
                // 使用自定义执行器供应器
                .setExecutorSupplier(new FrescoExecutorSupplier())
                // 配置主磁盘缓存
                .setMainDiskCacheConfig(createMainDiskCacheConfig())
                // 配置小图磁盘缓存
                .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig())
                // 设置自定义解码器配置，包含 AVIF 支持
                .setImageDecoderConfig(decoders)
                // 设置内存裁剪器
                .setMemoryTrimmableRegistry(trimmer);
    }

    /**
     * 创建主磁盘缓存配置。
     *
     * <p>配置内容包括：
     * <ul>
     *   <li>缓存目录位置：{@link StorageDirs#getCacheDir2()}</li>
     *   <li>三级缓存大小限制</li>
     * </ul>
     *
     * @return 配置好的磁盘缓存配置对象
     */
    private static DiskCacheConfig createMainDiskCacheConfig() {

        // The folder pre-created below is built by plain string concatenation, so it only matches
        // the base path plus name that Fresco uses when this path ends with a separator.
        String cacheDirBase = StorageDirs.getCacheDir2();

        // 40MB 默认缓存空间
        final int MAX_SIZE_DEFAULT = 40 * 1024 * 1024;
        // 20MB 低空间缓存限制 - 在存储空间紧张时的最大限制
        final int MAX_SIZE_LOW = 20 * 1024 * 1024;
        // 10MB 缓存限制
        final int MAX_SIZE_DEFAULT_LIMIT = 10 * 1024 * 1024;

        String cacheDirName=CACHE_DIR_NAME;

        File file = new File(cacheDirBase + cacheDirName);
        if (!file.exists()) {
            // The mkdirs result is not checked.
            file.mkdirs();
        }

        // Fresco chooses among the three limits by free disk space: 40 MB normally, 20 MB when
        // space is low and 10 MB when it is very low.
        return DiskCacheConfig.newBuilder(AppContext.getContext())
                .setBaseDirectoryPath(new File(cacheDirBase))
                .setBaseDirectoryName(cacheDirName)
                .setMaxCacheSize(MAX_SIZE_DEFAULT)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SIZE_LOW)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SIZE_DEFAULT_LIMIT)
                .setVersion(0)
                .build();
    }

    /**
     * 创建小图磁盘缓存配置。
     *
     * <p>主要特点：
     * <ul>
     *   <li>使用与主缓存相同的存储基础路径</li>
     *   <li>使用与主缓存分开的独立缓存目录</li>
     *   <li>使用与主缓存相同的大小限制配置</li>
     * </ul>
     *
     * @return 配置好的小图磁盘缓存配置对象
     */
    private static DiskCacheConfig createSmallDiskCacheConfig() {

        String cacheDirBase = StorageDirs.getCacheDir2();

        // 40MB 默认缓存空间
        final int MAX_SIZE_DEFAULT = 40 * 1024 * 1024;
        // 20MB 低空间缓存限制 - 在存储空间紧张时的最大限制
        final int MAX_SIZE_LOW = 20 * 1024 * 1024;
        // 10MB 缓存限制
        final int MAX_SIZE_DEFAULT_LIMIT = 10 * 1024 * 1024;


        // Only this directory name differs from the main cache; the sizes and steps are the same.
        String cacheDirName=SMALL_CACHE_DIR_NAME;

        File file = new File(cacheDirBase + cacheDirName);
        if (!file.exists()) {
            file.mkdirs();
        }

        return DiskCacheConfig.newBuilder(AppContext.getContext())
                .setBaseDirectoryPath(new File(cacheDirBase))
                .setBaseDirectoryName(cacheDirName)
                .setMaxCacheSize(MAX_SIZE_DEFAULT)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SIZE_LOW)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SIZE_DEFAULT_LIMIT)
                .setVersion(0)
                .build();
    }

    /**
     * 初始化 Fresco 框架。
     *
     * @param appContext 应用上下文，用于初始化 Fresco
     */
    public static void initialize(Context appContext) {
        // Building the config registers callbacks on appContext as a side effect, before
        // Fresco.initialize consumes the built config.
        ImagePipelineConfig.Builder builder = buildPipelineConfig(appContext);
        Fresco.initialize(appContext, builder.build());
    }
}

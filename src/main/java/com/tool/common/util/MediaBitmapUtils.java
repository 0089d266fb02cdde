/*
 * Reads video facts through MediaMetadataRetriever, turns width and height into a clamped percent
 * ratio, and writes bitmaps to files. The asynchronous methods run on the bolts background
 * executor and report through ValueConsumer. Only compressVideoCover hands its results back on the
 * UI thread via AsyncUtil; getMediaSizeAsync and getVideoSizeByFrame call back on the worker
 * thread. compressVideoCover chains frame extraction, a temporary PNG in the cache path, and Luban
 * compression. Each retriever is released in a finally block after use.
 */
package com.tool.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.norvozo.util_base_module.utils.BigDecimalUtils;
import com.norvozo.util_base_module.utils.ImageUtils;
import com.norvozo.util_base_module.utils.NumberUtils;
import com.norvozo.util_base_module.utils.StorageUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tool.common.util.optional.ValueConsumer;

import callback.ResultCallback;
import video.PreviewEvent;
import video.VideoSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The type Media bitmap utils.
 * <p>
 * <p>多媒体转Bitmap等内容</p>
 */
public class MediaBitmapUtils {

    /**
     * 通过视频第一帧获取宽高
     */
    @Deprecated
    public static void getVideoSizeByFrame(PreviewEvent previewEvent, @NonNull ValueConsumer<VideoSize> callback) {

        // The callback runs on the background thread, and the size is 0x0 when no frame could be
        // taken. A non-local event is read as a network source.
        bolts.Task.BACKGROUND_EXECUTOR.execute(() -> {
            Bitmap bitmap = extractVideoFrame(!previewEvent.isLocal(), previewEvent.getUrl());
            if (bitmap == null) {
                callback.accept(new VideoSize(previewEvent.getUrl(), 0, 0));
            } else {
                callback.accept(new VideoSize(previewEvent.getUrl(), bitmap.getWidth(), bitmap.getHeight()));
            }
        });
    }

    /**
     * 读取视频元数据获取宽高
     */
    public static void getMediaSizeAsync(Context context, PreviewEvent previewEvent, @NonNull ValueConsumer<VideoSize> callback) {
        // The size starts at 0x0 and is filled in place. An empty URL reports it at once on the
        // caller's thread, without touching the executor.
        VideoSize videoSize = new VideoSize(previewEvent.getUrl(), 0, 0);
        if (TextUtils.isEmpty(previewEvent.getUrl())) {
            callback.accept(videoSize);
            return;
        }

        bolts.Task.BACKGROUND_EXECUTOR.execute(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (PictureMimeType.isHasHttp(previewEvent.getUrl())) {
                    retriever.setDataSource(previewEvent.getUrl(), new HashMap<String, String>());
                } else if (PictureMimeType.isContent(previewEvent.getUrl())) {
                    retriever.setDataSource(context, Uri.parse(previewEvent.getUrl()));
                } else {
                    retriever.setDataSource(previewEvent.getUrl());
                }
                String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

                // 获取到的几个宽高是原始存储宽高，需要根据角度翻转宽高
                if (TextUtils.equals("90", rotation)
                        || TextUtils.equals("270", rotation)) {

                    // For a 90 or 270 degree rotation, the stored dimensions are swapped. A clip
                    // stored as 1920x1080 with rotation 90 is reported as 1080 wide and 1920 high.
                    videoSize.setWidth(NumberUtils.parseIntOrZero(videoHeight));
                    videoSize.setHeight(NumberUtils.parseIntOrZero(videoWidth));

                } else {
                    videoSize.setWidth(NumberUtils.parseIntOrZero(videoWidth));
                    videoSize.setHeight(NumberUtils.parseIntOrZero(videoHeight));
                }
            } catch (Exception ex) {
                // On failure the error is only logged, and the callback still receives whatever
                // the size holds, normally the initial 0x0.
                ex.printStackTrace();
            } finally {
                // release is declared to throw IOException, so it sits in its own try. The inner
                // finally makes sure the callback fires even when releasing fails.
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    callback.accept(videoSize);
                }
            }
        });
    }

    /**
     * 根据url宽高获取缩放比
     *
     * @param minScale    最小缩放比
     * @param maxScale    最大缩放比
     * @param defaultSize 解析失败默认结果
     */
    public static int[] computeScalePercent(int netWidth, int netHeight, float minScale, float maxScale, int[] defaultSize) {
        // A zero dimension would make the division meaningless, so the caller's defaultSize array
        // is returned as is.
        if (netWidth == 0 || netHeight == 0) {
            return defaultSize;
        }
        int[] scale = new int[2];
        // 比例值(保留两位小数)
        String widthAndHeightDivider =
                BigDecimalUtils.divideWithScale(
                        BigDecimalUtils.intToBigDecimal(netWidth),
                        BigDecimalUtils.intToBigDecimal(netHeight),
                        2);
        // The width-to-height ratio comes back as a string with two decimals and is parsed to
        // float. For example, 1000x500 gives 2.00. Clamping happens only when minScale does not
        // exceed maxScale, so with 0.5 and 1.5 that ratio becomes 1.5.
        float calculate = Float.parseFloat(widthAndHeightDivider);
        if (minScale <= maxScale) {
            if (calculate < minScale) {
                calculate = minScale;
            } else if (calculate > maxScale) {
                calculate = maxScale;
            }
        }
        // 保留两位小数
        float scaleTemp = calculate * 100;
        // 去整
        scale[0] = (int) scaleTemp;
        // The result is a fraction over 100: a ratio of 1.5 becomes {150, 100}, and 0.75 becomes
        // {75, 100}.
        scale[1] = 100;
        // Without clamping, a ratio below 0.01 truncates to 0, so the numerator is raised to 1 to
        // stay positive.
        if (scale[0] <= 0) {
            scale[0] = 1;
        }
        return scale;
    }

    /**
     * 获取图片的尺寸
     */
    public static int[] getImageDimensions(File file) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded and no pixel memory is allocated. If the file cannot be
        // decoded, outWidth and outHeight are left at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * Gets video duration.
     *
     * @param url the url 视频地址
     * @return the video duration 视频播放时常
     */
    public static long getVideoDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // With a null url no data source is set, so the extraction that follows fails and the
            // catch returns 0.
            if (url != null) {
                HashMap<String, String> headers = new HashMap<>();
                // The URL is always opened through the header overload, with a fixed User-Agent
                // sent along with the request.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }
            String duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // METADATA_KEY_DURATION is in milliseconds. Missing or non-numeric metadata makes
            // parsing throw, which also ends in 0.
            return Long.parseLong(duration);
        } catch (Exception ex) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 获取视频的第一帧图片
     *
     * @param isFromInternet the is from internet 视频是否来自网络(未下载到本机)
     * @param mUri           the m uri 视频路径
     * @return the bitmap 视频第一帧图片
     */
    public static Bitmap extractVideoFrame(boolean isFromInternet, String mUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isFromInternet) {
                // Network sources use the overload with an empty header map, and local paths use
                // the plain path overload. Any failure is logged and leads to the null return
                // below, after the retriever is released.
                retriever.setDataSource(mUri, new HashMap<>());
            } else {
                retriever.setDataSource(mUri);
            }
            return retriever.getFrameAtTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Is content boolean.
     * 是否是本机外部存储的uri
     *
     * @param path the path
     * @return the boolean
     */
    public static boolean isContent(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith("content://");
    }

    /**
     * Is has http boolean.
     * <p>
     * 是否是Http路径
     *
     * @param path 路径
     * @return 路径是否为Http路径 boolean
     */
    public static boolean isHasHttp(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // This is a plain prefix test, so any string beginning with http, including https URLs,
        // returns true.
        return (path.startsWith("http") || path.startsWith("https"));
    }

    /**
     * 截取视频第一帧作为封面并压缩
     *
     * @param context  the context
     * @param filePath 视频文件路径
     * @param callback the callback
     */
    public static void compressVideoCover(final Context context, final String filePath, final ValueConsumer<LocalMedia> callback) {
        // The work runs in the background. The callback gets null on the UI thread when no frame
        // can be extracted or compression reports an error, and a LocalMedia for the compressed
        // image on success.
        bolts.Task.BACKGROUND_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = extractVideoFrame(false, filePath);
                if (bitmap == null) {
                    AsyncUtil.runOnUiThread(() -> notifyNull(callback));
                    return;
                }

                // The current time in milliseconds goes into the name so that repeated covers in
                // the cache path get separate temporary files.
                File file = ImageUtils.saveToFile(bitmap, PathUtils.getCachePath() + File.separator + System.currentTimeMillis() + "_gp_cover_temp.png");

                Luban.with(context).load(file).setTargetDir(PathUtils.getCachePath() + File.separator)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(int index, File file1) {
                                // A null output ends the listener here, and the callback is not
                                // invoked in that case.
                                if (file1 == null) {
                                    return;
                                }
                                // 删除缓存
                                if (!TextUtils.isEmpty(file1.getAbsolutePath())) {
                                    // The temporary PNG is deleted only when Luban produced a
                                    // different file, so a returned file at the same path is kept.
                                    if (!TextUtils.equals(file.getAbsolutePath(), file1.getAbsolutePath())) {
                                        file.delete();
                                    }
                                }

                                // The LocalMedia is built from the compressed file's path before
                                // it is posted to the UI thread.
                                LocalMedia localMedia = LocalMedia.generateLocalMedia(context, file1.getAbsolutePath());

                                AsyncUtil.runOnUiThread(() -> succeedWith(callback, localMedia));

                            }

                            @Override
                            public void onError(int index, Throwable e) {
                                AsyncUtil.runOnUiThread(() -> failWith(callback));
                            }

                            // Besides passing null to the callback, a toast tells the user that
                            // compression failed.
                            private void failWith(ValueConsumer callbackParam) {
                                if (callbackParam != null) {
                                    callbackParam.accept(null);
                                }

                                ToastUtils.showToast("图片压缩异常");
                            }
                        }).launch();
            }

            private void notifyNull(ValueConsumer callbackParam) {
                if (callbackParam != null) {
                    callbackParam.accept(null);
                }

            }

            private void succeedWith(ValueConsumer callbackParam, LocalMedia localMedia) {
                if (callbackParam != null) {
                    callbackParam.accept(localMedia);
                }

            }

        });
    }

    /**
     * On success, the receiver gets the written file and the absolute path of its parent
     * directory, or of the file itself when it has no parent.
     */
    public interface CompressCallback {
        void onFailure();

        void onSuccess(File file, String compressPath);
    }

    /**
     * This does blocking file I/O, so it belongs on a worker thread. The PNG format is lossless
     * and ignores the quality argument of 0. Success is judged only by whether the file exists
     * after writing.
     */
    @WorkerThread
    public static void saveBitmapToFile(@NonNull Bitmap bitmap, @NonNull File destFile, CompressCallback callback) {
        FileOutputStream out = null;
        try {
            destFile.setLastModified(System.currentTimeMillis());

            out = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);

            if (destFile.exists()) {
                if (callback != null) {
                    if (destFile.getParentFile() != null) {
                        callback.onSuccess(destFile, destFile.getParentFile().getAbsolutePath());
                    } else {
                        callback.onSuccess(destFile, destFile.getAbsolutePath());
                    }
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (FileNotFoundException e) {
            // This is thrown when the destination cannot be opened for writing, for example when
            // its directory is missing. The callback then gets onFailure.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        } finally {
            // The stream is closed whether writing succeeded or not, and an error on close is only
            // logged.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存为文件名为"gp_xxxxxxxxxxxxxxxx.png"(或指定后缀)的文件
     */
    @WorkerThread
    public static void saveBitmapToCache(Context context, @NonNull Bitmap bitmap, ResultCallback<File> callback, @Nullable String optionalSuffix) {
        String outputDir = StorageUtils.getDiskCacheDir(context);
        // The name starts with gp_ and ends in .png unless a suffix is given; "jpg" yields ".jpg".
        // The bytes are still PNG, because saveBitmapToFile always writes PNG.
        String destFileName = StorageUtils.buildUniqueFileName(null, "gp_", (optionalSuffix == null || TextUtils.isEmpty(optionalSuffix)) ? ".png" : "." + optionalSuffix);

        // Only success reaches the ResultCallback: onFailure does nothing, so on failure the
        // callback is never called.
        saveBitmapToFile(bitmap, new File(outputDir, destFileName), new MediaBitmapUtils.CompressCallback() {

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(File file, String compressPath) {
                if (callback != null) {
                    callback.accept(file);
                }
            }
        });


    }
}

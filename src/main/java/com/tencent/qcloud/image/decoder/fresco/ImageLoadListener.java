package com.tencent.qcloud.image.decoder.fresco;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * As FallbackImageController uses it, at most one fallback is tried, and callbacks for that
 * attempt carry the fallback url as srcUrl.
 */
public interface ImageLoadListener {

    /**
     * 失败时调用
     *
     * @param srcUrl    加载的Url
     * @param requestId 请求id
     * @param error     失败原因
     */
    void onFailure(Uri srcUrl, String requestId, Throwable error);

    /**
     * 成功时调用
     *
     * @param srcUrl      加载的Url
     * @param requestId   请求id
     * @param imageInfo   包含图片实际的宽高等
     * @param animatable  动图时可用于播放
     */
    void onSuccess(Uri srcUrl, String requestId, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable);

    /**
     * 原图加载失败且得到了备用地址时调用，随后会改用备用地址重新加载
     *
     * @param srcUrl    原始Url
     * @param requestId 请求id
     * @param error     失败原因
     */
    void onFallback(Uri srcUrl, String requestId, Throwable error);

    /**
     * 返回url对应的备用地址，返回null时使用默认的映射
     */
    @Nullable
    String mapUrl(String url);

}

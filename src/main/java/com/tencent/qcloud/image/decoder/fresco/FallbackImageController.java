/*
 * Fresco controller listener that, when a network image fails, builds a new controller for a
 * fallback url and installs it on the same SimpleDraweeView. The fallback url comes from the
 * listener's mapUrl or, when that returns null, from UrlUtils.getFallbackUrl. The new controller
 * gets its own listener that only reports results, so no more than one fallback is tried.
 */
package com.tencent.qcloud.image.decoder.fresco;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.lang.ref.WeakReference;

import utils.UrlUtils;

/**
 * When a load ends in onFailure, retries once with a fallback url and reports every outcome to the
 * optional listener.
 */
public class FallbackImageController extends BaseControllerListener<ImageInfo> {
    private final ImageRequestBuilder imageRequest;
    private final PipelineDraweeControllerBuilder controllerBuilder;
    /**
     * Held weakly so this listener does not keep the view alive; once the view is collected,
     * failures are reported without a retry.
     */
    private final WeakReference<SimpleDraweeView> viewRef;
    /**
     * Optional; each callback checks it for null before using it.
     */
    private ImageLoadListener listener;

    public FallbackImageController(SimpleDraweeView view, ImageRequestBuilder imageRequest, PipelineDraweeControllerBuilder controllerBuilder) {
        this.viewRef = new WeakReference<>(view);
        this.imageRequest = imageRequest;
        this.controllerBuilder = controllerBuilder;
    }

    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String id, Throwable t) {
        final SimpleDraweeView view = viewRef.get();
        // With no view or no source uri there is nothing to reload, so the original failure is
        // reported.
        if (view == null || imageRequest.getSourceUri() == null) {
            if (listener != null) {
                listener.onFailure(imageRequest.getSourceUri(), id, t);
            }
            return;
        }
        // Only uris accepted by UriUtil.isNetworkUri are retried; all others fail directly.
        if (!UriUtil.isNetworkUri(imageRequest.getSourceUri())) {
            if (listener != null) {
                listener.onFailure(imageRequest.getSourceUri(), id, t);
            }
            return;
        }
        final String fallbackUrl = resolveFallbackUrl(imageRequest.getSourceUri().toString(), listener);
        // No fallback url: the original failure is reported and the view keeps the failed
        // controller.
        if (fallbackUrl == null) {
            if (listener != null) {
                listener.onFailure(imageRequest.getSourceUri(), id, t);
            }
            return;
        }
        if (listener != null) {
            // onFallback reports the original uri, before the fallback request is built.
            listener.onFallback(imageRequest.getSourceUri(), id, t);
        }
        // setSource updates the builder held in imageRequest, so getSourceUri on it returns the
        // fallback uri from this point on.
        ImageRequest fallbackImageReq = imageRequest.setSource(Uri.parse(fallbackUrl)).build();
        controllerBuilder.setImageRequest(fallbackImageReq);
        AbstractDraweeController controller = controllerBuilder.build();
        // Results of the fallback load are reported against the fallback uri; a failure here ends
        // the chain with no further retry.
        controller.addControllerListener(new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (listener != null) {
                    listener.onSuccess(Uri.parse(fallbackUrl), id, imageInfo, animatable);
                }
            }

            @Override
            public void onFailure(String id, Throwable t) {
                if (listener != null) {
                    listener.onFailure(Uri.parse(fallbackUrl), id, t);
                }
            }
        });
        // Swapping in the new controller makes the view load the fallback request.
        view.setController(controller);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (listener != null) {
            listener.onSuccess(imageRequest.getSourceUri(), id, imageInfo, animatable);
        }
    }

    @Nullable
    private static String resolveFallbackUrl(String src, ImageLoadListener listener) {
        String fallbackUrl = null;
        if (listener != null) {
            fallbackUrl = listener.mapUrl(src);
        }
        if (fallbackUrl == null) {
            fallbackUrl = UrlUtils.getFallbackUrl(src);
        }
        return fallbackUrl;
    }
}

/*
 * Retries a failed Glide load with a substitute URL. Both listeners pass success through to an
 * ImageLoadCallback. When a String http(s) model fails on a view-backed target, they ask
 * resolveUrl for a replacement, using the callback's transformUrl first and then
 * resolver.UrlResolver. They then report onStart and post a fresh load to the main thread. Any
 * other failure, or a null replacement, goes to onFailure. Every callback returns false, so Glide
 * still updates the target itself. The setters must run before the request does, because the
 * fields are read when events arrive.
 */
package com.tencent.qcloud.image.decoder.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.List;

/**
 * 加载失败时, 用替换后的 url 在主线程重新加载的 RequestListener。
 */
public class GlideImageLoader {
    /**
     * Bound to the main looper, so every posted reload runs on the UI thread, where Glide's into()
     * must be called; one handler is shared by all listener instances.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The callback's non-null transformUrl result wins; with no callback, or a null result,
     * resolver.UrlResolver.resolve decides. A null return means no retry, and the caller reports
     * onFailure instead.
     */
    @Nullable
    private static String resolveUrl(String url, ImageLoadCallback callback) {
        String replacedUrl = null;
        if (callback != null) {
            replacedUrl = callback.transformUrl(url);
        }

        if (replacedUrl == null) {
            replacedUrl = resolver.UrlResolver.resolve(url);
        }
        return replacedUrl;
    }

    /**
     * On failure, a String network URL loaded into a ImageViewTarget target is reloaded with a resolved URL.
     * The reload attaches no listener, so its own result never reaches callback.
     */
    public static class ImageViewRequestListener implements RequestListener<Object> {
        /**
         * May stay null: events are then dropped, but the retry still happens.
         */
        private ImageLoadCallback callback;

        /**
         * A plain load with no options and no listener, so neither the failed request's settings
         * nor this listener carry over, and the retry's outcome is never reported.
         */
        private static void loadInto(ImageView imageView, String replacedUrl) {
            com.bumptech.glide.Glide.with(imageView.getContext()).load(replacedUrl).into(imageView);
        }

        /**
         * Only forwards to callback; returning false lets Glide set the resource on the target as
         * usual.
         */
        @Override
        public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                         com.bumptech.glide.load.DataSource dataSource,
                         boolean isFirstResource) {
            if (callback != null) {
                callback.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target,
                         boolean isFirstResource) {
            // Without a target there is no view to reload into, so the failure is final.
            if (target == null) {
                if (callback != null) {
                    callback.onFailure(e, model, target, isFirstResource);
                }
                return false;
            }
            // Only a String model going to an ImageViewTarget is retried; other models such as a
            // Uri or resource id, and other targets, fall through to onFailure at the end.
            if (target instanceof ImageViewTarget && model instanceof String) {
                // URLUtil.isNetworkUrl accepts only http and https, so e.g. a file path or content
                // URI fails straight away.
                if (!URLUtil.isNetworkUrl(model.toString())) {
                    if (callback != null) {
                        callback.onFailure(e, model, target, isFirstResource);
                    }
                    return false;
                }

                // ImageViewTarget is a ViewTarget over an ImageView, so this cast of getView()
                // holds.
                ImageView imageView = (ImageView) ((ImageViewTarget) target).getView();
                if (imageView.getContext() == null) {
                    if (callback != null) {
                        callback.onFailure(e, model, target, isFirstResource);
                    }
                    return false;
                }

                String replacedUrl = resolveUrl((String) model, callback);
                if (replacedUrl != null) {
                    if (callback != null) {
                        // Tells the callback a retry begins and hands it the original
                        // GlideException.
                        callback.onStart(e, model, target, isFirstResource);
                    }
                    // 在主线程中用替换后的 url 重新加载
                    mainHandler.post(() -> {
                        // Captured view and URL; this runs when the main looper reaches the
                        // message, after onLoadFailed has returned.
                        loadInto(imageView, replacedUrl);
                    });

                    // False keeps Glide's normal failure handling, such as any error drawable,
                    // until the retry delivers an image.
                    return false;
                }
            }

            // Reached for non-matching targets or models and when no replacement URL was found.
            if (callback != null) {
                callback.onFailure(e, model, target, isFirstResource);
            }
            return false;
        }

        public void setCallback(ImageLoadCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * This listener applies the same retry rule as ImageViewRequestListener, but to ViewTarget and CustomViewTarget
     * targets. The reload reuses requestOptions and extraListeners and reports its own outcome to
     * callback.
     */
    public static class DrawableRequestListener implements RequestListener<Drawable> {
        /**
         * Added to the retry request ahead of the internal listener; null or empty adds none.
         */
        private ImageLoadCallback callback;
        private List<RequestListener<Drawable>> extraListeners;
        /**
         * Merged into the retry when set, because a fresh Glide.with().load() starts without the
         * failed request's options.
         */
        private RequestOptions requestOptions;

        /**
         * Forwards to callback and returns false so the target still receives the drawable.
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                         com.bumptech.glide.load.DataSource dataSource,
                         boolean isFirstResource) {
            if (callback != null) {
                callback.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                         boolean isFirstResource) {
            // No target means nothing to reload into, so the failure is reported as final.
            if (target == null) {
                if (callback != null) {
                    callback.onFailure(e, model, target, isFirstResource);
                }
                return false;
            }
            // CustomViewTarget is tested on its own because in Glide it does not extend
            // ViewTarget; both expose the view whose context starts the retry.
            if ((target instanceof ViewTarget || target instanceof CustomViewTarget) && model instanceof String) {
                if (!URLUtil.isNetworkUrl(model.toString())) {
                    if (callback != null) {
                        callback.onFailure(e, model, target, isFirstResource);
                    }
                    return false;
                }

                Context context;
                if (target instanceof ViewTarget) {
                    context = ((ViewTarget) target).getView().getContext();
                } else {
                    // Here the context comes from the view returned by getView() on the CustomViewTarget target.
                    context = ((CustomViewTarget) target).getView().getContext();
                }

                // With no context there is nothing to build a Glide request from, so the failure
                // is final.
                if (context == null) {
                    if (callback != null) {
                        callback.onFailure(e, model, target, isFirstResource);
                    }
                    return false;
                }

                String replacedUrl = resolveUrl((String) model, callback);
                if (replacedUrl != null) {
                    if (callback != null) {
                        // Same start signal as the ImageView case, carrying the original
                        // exception.
                        callback.onStart(e, model, target, isFirstResource);
                    }

                    // 在主线程中用替换后的 url 重新加载
                    Context applicationContext = context;
                    mainHandler.post(() -> {
                        // The retry goes into the same target object that failed, and into()
                        // clears the request that target still holds.
                        loadImage(applicationContext, replacedUrl, target);
                    });

                    return false;
                }
            }

            if (callback != null) {
                callback.onFailure(e, model, target, isFirstResource);
            }
            return false;
        }

        /**
         * Builds the retry in a fixed order: URL, then requestOptions, then extra listeners, then
         * the internal reporting listener, and last into().
         */
        private void loadImage(Context context, String replacedUrl,
                               Target customTarget) {
            RequestBuilder requestBuilder =
                    com.bumptech.glide.Glide.with(context).load(replacedUrl);

            // merge requestOptions
            if (requestOptions != null) {
                // apply() merges these options over the new builder; the reassignment keeps the
                // builder it returns.
                requestBuilder = requestBuilder.apply(requestOptions);
            }

            // extra request listeners
            int count = extraListeners == null ? 0 : extraListeners.size();
            // A null list counts as zero, so the loop never iterates over null.
            if (count > 0) {
                for (RequestListener<Drawable> listener : extraListeners) {
                    // addListener appends, unlike listener(), so every extra listener and the
                    // internal one stay attached together.
                    requestBuilder = requestBuilder.addListener(listener);
                }
            }

            // inner request listener
            requestBuilder = requestBuilder.addListener(new RequestListener<Drawable>() {
                // Reports the retry's outcome to callback; it never resolves another URL, so a
                // failed retry ends at onFailure here.
                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                 Target<Drawable> target,
                                 com.bumptech.glide.load.DataSource dataSource,
                                 boolean isFirstResource) {
                    if (callback != null) {
                        callback.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                 Target<Drawable> target,
                                 boolean isFirstResource) {
                    if (callback != null) {
                        callback.onFailure(e, model, target, isFirstResource);
                    }
                    return false;
                }
            });

            // The raw Target type accepts whatever target reached onLoadFailed; the main-thread
            // post above satisfies into()'s thread rule.
            requestBuilder.into(customTarget);
        }

        public void setCallback(ImageLoadCallback callback) {
            this.callback = callback;
        }

        /**
         * The list is read when a retry is built, not when set, so later edits to it affect later
         * retries.
         */
        public void setExtraListeners(List<RequestListener<Drawable>> extraListeners) {
            this.extraListeners = extraListeners;
        }

        public void setRequestOptions(RequestOptions requestOptions) {
            this.requestOptions = requestOptions;
        }
    }
}

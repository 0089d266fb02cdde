package com.tencent.qcloud.image.decoder.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Receives the outcomes of GlideImageLoader's listeners. If a failed network load is retried with
 * another URL, onStart is called in place of onFailure for that attempt. If no retry is made,
 * onFailure is called. transformUrl is asked first, and only a null answer falls back to
 * UrlResolver.resolve.
 */
public interface ImageLoadCallback {
    /**
     * Called when a load has started.
     *
     * @param e               The exception.
     * @param model           The model we were loading.
     * @param target          The target we tried to load the resource into.
     * @param isFirstResource True if this was the first resource
     *                        we tried to load for this model.
     */
    void onStart(
            @Nullable GlideException e,
            Object model, Target<?> target, boolean isFirstResource);

    /**
     * Notifies this listener that the load for the given model failed.
     *
     * @param e               The exception.
     * @param model           The model we were loading.
     * @param target          The target we tried to load the resource into.
     * @param isFirstResource True if this was the first resource
     *                        we tried to load for this model.
     */
    void onFailure(
            @Nullable GlideException e,
            Object model, Target<?> target, boolean isFirstResource);

    /**
     * Called when a resource has successfully loaded.
     *
     * @param resource        The loaded resource.
     * @param model           The specific model that was used to load the image.
     * @param target          The target the model was loaded into.
     * @param dataSource      The data source we loaded from.
     * @param isFirstResource True if this is the first resource to
     *                        be loaded for this model.
     */
    void onResourceReady(Object resource,
                         Object model, Target<?> target,
                         com.bumptech.glide.load.DataSource dataSource,
                         boolean isFirstResource);

    /**
     * If returned url is not null, then this url would be used.
     * Otherwise, {@link resolver.UrlResolver#resolve(String)} is used.
     *
     * @param url The url which this load request used.
     */
    @Nullable
    String transformUrl(String url);
}

/*
 * Wraps Glide for two jobs: fetching an image to a cache file for a big-image viewer, and binding
 * URLs straight into ImageViews. loadWithCallback downloads through an ImageDownloadTarget and
 * forwards progress, start, finish and failure to the viewer's callback, then reports a cache hit
 * or miss before onSuccess. The other methods build one Glide request each, optionally with a
 * placeholder or centre-crop plus rounded corners, and let Glide bind the result to the view.
 */
package com.tool.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.github.piasy.biv.loader.glide.GlideLoaderException
import com.github.piasy.biv.loader.glide.ImageDownloadTarget
import com.github.piasy.biv.metadata.ImageInfoExtractor
import com.github.piasy.biv.loader.ImageLoader as BigImageLoader
import java.io.File

class ImageLoader {
    companion object {

        fun loadWithCallback(
            context: Context,
            uri: Uri,
            callback: BigImageLoader.Callback
        ) {
            // Set once a download starts, so the result is reported as a cache miss
            val requestedFromMemory = booleanArrayOf(false)
            Glide.with(context).downloadOnly().load(uri).into(object : ImageDownloadTarget(uri.toString()) {
                override fun onProgress(progress: Int) {
                    callback.onProgress(progress)
                }

                override fun onDownloadStart() {
                    requestedFromMemory[0] = true
                    callback.onStart()
                }

                override fun onDownloadFinish() {
                    callback.onFinish()
                }

                override fun onLoadFailed(drawable: Drawable?) {
                    super.onLoadFailed(drawable)
                    // The error drawable Glide supplies is wrapped in a GlideLoaderException
                    // before it reaches onFail.
                    callback.onFail(GlideLoaderException(drawable))
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    super.onResourceReady(resource, transition)
                    // Cache status is inferred only from whether onDownloadStart() ran earlier; if it never ran,
                    // the file is reported as a cache hit.
                    if (requestedFromMemory[0]) {
                        callback.onCacheMiss(ImageInfoExtractor.getImageType(resource), resource)
                    } else {
                        callback.onCacheHit(ImageInfoExtractor.getImageType(resource), resource)
                    }

                    // onSuccess always comes after the hit or miss report, with the same file.
                    callback.onSuccess(resource)
                }
            })
        }

        fun loadImage(context: Context, imageUrl: String, ivImage: ImageView) {
            // The request is tied to the given context's lifecycle through Glide.with.
            Glide.with(context).load(imageUrl).into(ivImage)
        }

        fun loadImageWithPlaceholder(
            context: Context,
            imageUrl: String,
            ivImage: ImageView,
            placeHolderDrawable: Drawable
        ) {
            Glide.with(context).load(imageUrl).placeholder(placeHolderDrawable).into(ivImage)
        }

        fun loadRoundedImage(
            context: Context,
            imageUrl: String,
            ivImage: ImageView,
            @DrawableRes placeHolderRes: Int,
            roundingRadius: Int
        ) {
            // roundingRadius is passed to RoundedCorners in pixels as given; the placeholder
            // resource shows until loading ends.
            val roundedOption = RequestOptions().centerCrop().transform(RoundedCorners(roundingRadius))
            Glide.with(context).load(imageUrl).apply(roundedOption).placeholder(placeHolderRes).into(ivImage)
        }
    }

}

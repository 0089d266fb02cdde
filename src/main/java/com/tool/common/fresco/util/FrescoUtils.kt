package com.tool.common.fresco.util

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.util.BitmapLoadTask

/** Loads images into Fresco drawee views, decoded no larger than the size they are shown at. */
object FrescoUtils {

    /** Sizes in dp. */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, url: String?, widthDp: Float, heightDp: Float) =
        loadImage(view, url, ScreenUtils.dp2px(widthDp), ScreenUtils.dp2px(heightDp))

    /** Sizes in pixels; 0 keeps the image's own size. */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, url: String?, width: Int, height: Int) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url ?: ""))
        if (width > 0 && height > 0) request.resizeOptions = ResizeOptions(width, height)
        view.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(view.controller)
            .setImageRequest(request.build())
            .build()
    }

    /** An avatar: drawn as a circle. Sizes in dp. */
    @JvmStatic
    fun loadAvatar(view: SimpleDraweeView, url: String?, widthDp: Float, heightDp: Float) {
        view.hierarchy.roundingParams = RoundingParams.asCircle()
        loadImage(view, url, widthDp, heightDp)
    }

    /** The size in pixels along the side the image is fitted to: its width when wider than the frame, else its height. */
    @JvmStatic
    fun loadWithRatio(view: SimpleDraweeView, url: String?, size: Int, widerThanFrame: Boolean) {
        if (widerThanFrame) loadImage(view, url, size, 1) else loadImage(view, url, 1, size)
    }

    @JvmStatic
    fun setPlaceholderImage(context: Context, view: SimpleDraweeView, @DrawableRes res: Int) {
        view.hierarchy.setPlaceholderImage(ContextCompat.getDrawable(context, res))
    }

    /** The first frame of a video file on this device. */
    @JvmStatic
    fun loadVideoThumbnail(view: SimpleDraweeView, path: String?) {
        BitmapLoadTask(view, false).execute(path)
    }
}

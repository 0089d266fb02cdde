package com.tool.common.util

import android.content.Context
import android.net.Uri
import com.github.piasy.biv.loader.ImageLoader as BigImageLoader

/** Downloads images into Glide's disk cache. */
class ImageDownloader {
    companion object {
        /** The callback hears the download's progress and gets the cached file. */
        fun downloadToFile(context: Context, uri: Uri, callback: BigImageLoader.Callback) {
            ImageLoader.loadWithCallback(context, uri, callback)
        }
    }
}

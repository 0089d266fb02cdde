/*
 * Performs the picture picker's crop step within the app. It decodes the source image, trims it
 * when fixedRatio is set and saves a JPEG. It then reports back through the fragment's result
 * callback instead of launching a crop activity.
 */
package com.tool.common.pictureselect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crops the picked image to ratioX:ratioY around its centre (when fixedRatio) and writes it to the
 * picker's destination, then hands the result back as the picker expects from a crop screen.
 */
class ImageCropEngine(
    private val ratioX: Float,
    private val ratioY: Float,
    private val fixedRatio: Boolean
) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val source = resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
        // The source could not be opened or decoded, so the picker receives a crop error with
        // empty data.
        if (source == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent())
            return
        }
        val cropped = if (fixedRatio) cropToRatio(source) else source
        // Written as JPEG at quality 90, whatever the source format was.
        resolver.openOutputStream(destinationUri)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val data = Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.width.toFloat() / cropped.height)
        // Called directly, so the result arrives before onStartCrop returns.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    /**
     * Cuts the largest centred window of the target ratio. For a 1000×800 image at 1:1, h starts
     * at 1000, which exceeds 800, so the window is 800×800 at x 100, y 0.
     */
    private fun cropToRatio(src: Bitmap): Bitmap {
        val ratio = ratioX / ratioY
        var w = src.width
        var h = (w / ratio).toInt()
        if (h > src.height) {
            h = src.height
            w = (h * ratio).toInt()
        }
        return Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
    }
}

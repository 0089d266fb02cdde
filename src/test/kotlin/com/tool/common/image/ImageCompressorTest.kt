/*
 * Writes images to a temporary folder, runs ImageCompressor.compressImage on them and checks the
 * output file. The NATIVE graphics mode makes Bitmap encoding and decoding real, so the sizes read
 * back from disk are actual JPEG dimensions. Both sides are limited to 400 in every call.
 */
package com.tool.common.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressorTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun largePhotoIsScaledDownToTheLimitOfItsShortSide() {
        val random = Random(1)
        val bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888)
        // Random opaque pixels keep the JPEG large even at quality 100, and the fixed seed makes
        // runs repeat. The top byte is forced to 0xFF so every pixel is opaque.
        val pixels = IntArray(1200 * 900) { random.nextInt() or (0xFF shl 24) }
        bitmap.setPixels(pixels, 0, 1200, 0, 0, 1200, 900)
        val input = File(folder.root, "in.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        val output = File(folder.root, "out.jpg")

        ImageCompressor.compressImage(input.path, output.path, 400, 400)

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(output.path, bounds)
        // The short side 900 is scaled to the 400 limit, so the width becomes 1200 × 400 / 900 =
        // 533.3, read back as 533.
        assertEquals(533, bounds.outWidth)
        assertEquals(400, bounds.outHeight)
    }

    @Test
    fun smallFileIsCopiedAndUndecodableFileLeavesNoOutput() {
        // A 500-byte file must be copied byte for byte, even though it is not a valid image.
        val small = File(folder.root, "small.jpg").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        val copy = File(folder.root, "copy.jpg")
        ImageCompressor.compressImage(small.path, copy.path, 400, 400)
        assertArrayEquals(small.readBytes(), copy.readBytes())

        val broken = File(folder.root, "broken.jpg").apply { writeBytes(Random(2).nextBytes(200 * 1024)) }
        val none = File(folder.root, "none.jpg")
        ImageCompressor.compressImage(broken.path, none.path, 400, 400)
        // 200 KB of random bytes do not decode as an image, and no output file may be created for
        // them.
        assertFalse(none.exists())
    }
}

/*
 * Checks decodeFromUrl on files written to a temporary folder: a PNG of a generated QR code yields
 * its text, and a plain white PNG yields null. The decoder reports through a callback, so decode
 * waits for it while running the main looper.
 */
package com.tool.common.util.zxing

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics makes setPixel, compress and the later decode work on real pixel data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeDecoderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun png(bitmap: Bitmap): String {
        // nanoTime keeps apart the names of files written within one test.
        val file = File(folder.root, "${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun decode(path: String): Result? {
        var done = false
        var result: Result? = null
        QrCodeDecoder.decodeFromUrl(RuntimeEnvironment.getApplication(), path) { result = it; done = true }
        // Polls every 20 ms for up to 10 s, idling the main looper each time so that a callback
        // posted there can run; on timeout, result stays null.
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun decodesTheQrCodeOfAnImageFile() {
        val matrix = QRCodeWriter().encode("https://example.org/scan?id=7", BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // BitMatrix is indexed [x, y]; set modules become black pixels and the rest white.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)

        assertEquals("https://example.org/scan?id=7", decode(png(bitmap))?.text)
        assertNull(decode(png(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })))
    }
}

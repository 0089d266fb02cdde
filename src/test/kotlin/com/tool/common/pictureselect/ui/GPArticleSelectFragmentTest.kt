/*
 * Builds a SelectorConfig whose result listener records each reported type. It copies that config
 * for image mode with SelectConfigHelper.copyConfig and drives both the picker fragment and the
 * copied compress engine. In the first test the copy is queued in SelectorProviders before the
 * fragment is committed. The fragment then reports the article type and leaves the screen. In the
 * second test the copy's engine compresses a large JPEG, and the result is awaited by idling the
 * main looper.
 */
package com.tool.common.pictureselect.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.R
import com.tool.common.pictureselect.ImageCompressEngine
import com.tool.common.pictureselect.PictureSelectCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The picker's pages on a config copied for a mode: the article choice, and a picked image compressed by the copied engine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GPArticleSelectFragmentTest {
    /**
     * onTypeSelected appends to this list, so the list records each reported type in order.
     */
    private val types = mutableListOf<Int>()

    /**
     * The engine is set in both cases, so only `isCompressEngine` decides whether copyConfig keeps
     * it.
     */
    private fun source(compress: Boolean) = SelectorConfig().apply {
        isResultListenerBack = true
        onResultCallListener = object : PictureSelectCallback {
            override fun onTypeSelected(type: Int) { types += type }
            override fun onResult(result: ArrayList<LocalMedia>?) {}
            override fun onCancel() {}
        }
        isCompressEngine = compress
        compressFileEngine = ImageCompressEngine()
    }

    @Test
    fun articleChoiceReportsItsTypeAndLeavesThePicker() {
        // The config has to be queued before the fragment is created.
        SelectorProviders.getInstance().addSelectorConfigQueue(SelectConfigHelper.copyConfig(source(false), SelectMimeType.TYPE_IMAGE))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GPArticleSelectFragment.newInstance(SelectMimeType.TYPE_IMAGE)).addToBackStack(null).commit()
        // Idling runs the commit, so the article button exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_article).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The article button reports type 100 exactly once.
        assertEquals(listOf(100), types)
        assertTrue(activity.supportFragmentManager.fragments.none { it is GPArticleSelectFragment })
    }

    @Test
    fun onlyAnEnabledCompressEngineIsCopiedAndItCompressesAPickedImage() {
        assertNull(SelectConfigHelper.copyConfig(source(false), SelectMimeType.TYPE_IMAGE).compressFileEngine)
        val config = SelectConfigHelper.copyConfig(source(true), SelectMimeType.TYPE_IMAGE)
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "picked.jpg")
        val random = java.util.Random(1)
        // OR-ing with Color.BLACK sets the alpha byte to 0xFF, so every pixel is opaque. The
        // seeded noise over 1200 × 1600 pixels makes a quality-100 JPEG large enough that
        // compression must shrink it.
        val bitmap = Bitmap.createBitmap(IntArray(1200 * 1600) { random.nextInt() or Color.BLACK }, 1200, 1600, Bitmap.Config.ARGB_8888)
        picked.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        var compressed: String? = null
        // The engine reports the source and the output path through the callback, which may come
        // later on the main looper.
        config.compressFileEngine.onStartCompress(app, arrayListOf(Uri.fromFile(picked))) { _, out -> compressed = out }
        val end = System.currentTimeMillis() + 15_000
        while (compressed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val out = File(compressed!!)
        assertFalse(out == picked)
        // The output must be a different file, not empty, and strictly smaller than the picked
        // file.
        assertTrue(out.length() in 1 until picked.length())
    }
}

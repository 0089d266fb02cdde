package com.tool.common.ui.imagepreview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.github.piasy.biv.view.BigImageView
import com.tool.common.R
import com.tool.common.ui.dialog.ActionSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState
import stubs.server.StandInServer
import java.io.ByteArrayOutputStream

/** Two images served by the stand-in server, opened in the preview, swiped, and one saved by long press. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewImageActivityTest {
    private val server = StandInServer()

    @After
    fun tearDown() = server.stop()

    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun servedImage(id: String, color: Int): String {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        server.state.uploads[id] = ServerState.Upload().apply {
            this.id = id
            fileName = "$id.png"
            contentType = "image/png"
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        }
        return "${server.start(0).trimEnd('/')}/files/$id/$id.png"
    }

    @Test
    fun opensTwoServedImagesSwipesAndSavesOneByLongPress() {
        val first = servedImage("red", Color.RED)
        val second = servedImage("blue", Color.BLUE)
        val intent = PreviewImageBuilder.with(RuntimeEnvironment.getApplication())
            .addImage(PreviewImage(first)).addImage(PreviewImage(second))
            .setIndicatorEnabled(true).setSaveImgEnabled(true).build()
        val activity = Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get()
        val indicator = activity.findViewById<TextView>(R.id.indicatorText)
        val pager = activity.findViewById<ViewPager2>(R.id.vp_pictures)
        assertEquals("1/2", indicator.text.toString())

        pager.currentItem = 1
        assertEquals("2/2", indicator.text.toString())
        fun secondPage() = activity.supportFragmentManager.fragments
            .firstOrNull { it.arguments?.getInt("key_position") == 1 }?.view
        until("the second page") { secondPage() != null }
        val page = secondPage()!!
        val image = page.findViewById<BigImageView>(R.id.bigImageView)
        until("the second image from the server") { image.currentImageFile?.exists() == true }

        // The image view takes a long press from its own gesture timing; the press is handed to the listener it holds.
        val longPress = BigImageView::class.java.getDeclaredField("mOnLongClickListener").apply { isAccessible = true }
        (longPress.get(image) as android.view.View.OnLongClickListener).onLongClick(image)
        until("the action sheet") { ShadowDialog.getLatestDialog() is ActionSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as ActionSheetDialog
        val save = (sheet.window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
                as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("保存图片", save.text.toString())
        save.performClick()
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()
        until("the saved toast") { toast() == "图片已保存至您相册" }

        activity.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra(PreviewKeys.KEY_CURRENT_INDEX, -1))
    }
}

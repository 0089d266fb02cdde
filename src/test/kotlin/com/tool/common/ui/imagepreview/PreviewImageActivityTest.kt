/*
 * Two images come from the server held by HostedApp, and the preview activity is built from an
 * intent by PreviewImageBuilder. The indicator follows the pager. The second page's image is
 * awaited until its file is on disk. A long press offers a save sheet whose first entry saves the
 * image. Finishing returns RESULT_OK with the index of the page shown last.
 */
package com.tool.common.ui.imagepreview

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.latestToastText
import cn.com.peldaro.home.android.servedImage
import cn.com.peldaro.home.android.waitFor
import com.github.piasy.biv.view.BigImageView
import com.tool.common.R
import com.tool.common.ui.dialog.ActionSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Two images served by the stand-in server, opened in the preview, swiped, and one saved by long press. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewImageActivityTest {
    /**
     * A getter, so HostedApp.server is read on each use.
     */
    private val server get() = HostedApp.server

    @Test
    fun opensTwoServedImagesSwipesAndSavesOneByLongPress() {
        val first = server.servedImage("red", Color.RED)
        val second = server.servedImage("blue", Color.BLUE)
        val intent = PreviewImageBuilder.with(RuntimeEnvironment.getApplication())
            .addImage(PreviewImage(first)).addImage(PreviewImage(second))
            .setIndicatorEnabled(true).setSaveImgEnabled(true).build()
        val activity = Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get()
        val indicator = activity.findViewById<TextView>(R.id.indicatorText)
        val pager = activity.findViewById<ViewPager2>(R.id.vp_pictures)
        assertEquals("1/2", indicator.text.toString())

        // Changing the page updates the indicator text right away.
        pager.currentItem = 1
        assertEquals("2/2", indicator.text.toString())
        // Each page fragment carries its position under "key_position". ViewPager2 creates the
        // page later, so the test waits until it exists.
        fun secondPage() = activity.supportFragmentManager.fragments
            .firstOrNull { it.arguments?.getInt("key_position") == 1 }?.view
        waitFor { secondPage() != null }
        val page = secondPage()!!
        val image = page.findViewById<BigImageView>(R.id.bigImageView)
        // The image is downloaded to a file before long press and save can act on it.
        waitFor { image.currentImageFile?.exists() == true }

        // The image view takes a long press from its own gesture timing; the press is handed to the listener it holds.
        val longPress = BigImageView::class.java.getDeclaredField("mOnLongClickListener").apply { isAccessible = true }
        (longPress.get(image) as android.view.View.OnLongClickListener).onLongClick(image)
        // The sheet appears later, so the test waits for it.
        waitFor { ShadowDialog.getLatestDialog() is ActionSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as ActionSheetDialog
        // The save entry is the first child of the first view in the sheet's content.
        val save = (sheet.window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
                as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("保存图片", save.text.toString())
        save.performClick()
        waitFor { latestToastText() == "图片已保存至您相册" }

        activity.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the page shown last, here index 1.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra(PreviewKeys.KEY_CURRENT_INDEX, -1))
    }
}

/*
 * Opens an H5 page on the server held by HostedApp. The test then calls the page's JavaScript
 * interface method for browsing images, with two images and currIndex 1. That opens the old
 * preview on the second image. The indicator and title follow the pager, and finishing returns the
 * page shown last.
 */
package com.tool.common.ui.imagepreviewOld

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.web.CommonH5Activity
import cn.com.peldaro.home.android.base.web.CommonWebView
import cn.com.peldaro.home.android.base.web.SdicHomeJsBridge
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.servedImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The old preview as an H5 page's "browse images" opens it, with two images of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePreviewActivityTest {
    private val server get() = HostedApp.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun browseImagesOpensTheAskedPageAndReturnsThePageShownLast() {
        val first = server.servedImage("red", Color.RED)
        val second = server.servedImage("blue", Color.BLUE)
        // The page loads the h5/message path from the server's base URL.
        val page = Robolectric.buildActivity(CommonH5Activity::class.java,
            Intent(app, CommonH5Activity::class.java).putExtra("web_url", server.state.baseUrl + "h5/message")).setup().get()
        // The interface object is looked up by the bridge's registered name. Its method is called
        // by reflection with a JSON string, just as a page script would call it.
        val bridge = shadowOf(page.findViewById<CommonWebView>(R.id.webView)).getJavascriptInterface(SdicHomeJsBridge.JS_INTERFACE_NAME)
        bridge.javaClass.getMethod("sdicHomeApp_browseImage", String::class.java).invoke(bridge,
            "{\"images\":[{\"url\":\"$first\",\"title\":\"甲\"},{\"url\":\"$second\",\"title\":\"乙\"}],\"currIndex\":1}")
        val preview = nextScreen<ImagePreviewActivity>()
        val indicator = preview.findViewById<TextView>(R.id.indicatorText)
        val title = preview.findViewById<TextView>(R.id.tv_title)
        // currIndex 1 opens the second image, so the indicator reads "2/2" and the title is the
        // second image's title.
        assertEquals("2/2" to "乙", indicator.text.toString() to title.text.toString())

        // Moving to page 0 updates both the indicator and the title.
        preview.findViewById<ViewPager>(R.id.vp_pictures).currentItem = 0
        assertEquals("1/2" to "甲", indicator.text.toString() to title.text.toString())
        preview.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // The result index is the page shown last, here 0 after the move.
        assertEquals(0, shadowOf(preview).resultIntent.getIntExtra(PreviewKeys.KEY_CURRENT_INDEX, -1))
    }
}

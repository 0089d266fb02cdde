/*
 * Drives the scan screen end to end under Robolectric: ARouter opens it by route, then two
 * pictures are handed to it through its right_tv button, which asks for content. A blank picture
 * must raise a toast and keep the screen open. A picture whose QR code holds a route must close it
 * and start the activity behind that route. The helper until does the waiting, picture makes the
 * images and pick delivers the result.
 */
package com.tool.common.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.latestToastText
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tool.common.R
import com.tool.common.ui.activity.EmptyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The scanner opened by its route from the app, reading codes from pictures the user picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Fails with the named wait after 10 s; between checks it sleeps 20 ms and idles the main
     * looper so that posted results and toasts arrive.
     */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds a 240-pixel white square, painted with the QR modules of text when text is given, and
     * returns a file Uri to it in the cache dir; a reused name overwrites the file.
     */
    private fun picture(name: String, text: String?): Uri {
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
            for (x in 0 until 240) for (y in 0 until 240) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * The click must start an ACTION_GET_CONTENT request for result, which the test then answers
     * with RESULT_OK and the picture's Uri.
     */
    private fun pick(activity: Activity, uri: Uri) {
        activity.findViewById<View>(R.id.right_tv).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aPickedPictureWithACodeOpensItsLinkAndOneWithoutIsRefused() {
        // ARouter starts once a JVM: a test run before this one may have started it on other route tables.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        ARouter.init(app)
        ARouter.getInstance().build("/CaptureActivity/service").navigation()
        // Navigation from the application context starts the activity on the app, so the intent,
        // with any extras the route adds, is read from its shadow and used to build the activity.
        val opened = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, opened).setup().get()
        assertEquals("扫一扫", activity.findViewById<TextView>(R.id.title_tv).text.toString())

        pick(activity, picture("blank", null))
        until("the refusal") { latestToastText() == "未识别到二维码" }
        // A picture without a code leaves the scanner open.
        assertFalse(activity.isFinishing)

        pick(activity, picture("code", "/EmptyActivity/service"))
        until("the scanner to close") { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EmptyActivity::class.java.name, next.component!!.className)
        // page_title is supplied by the test; the page must show it as its title and hide
        // tv_guide.
        val page = Robolectric.buildActivity(EmptyActivity::class.java, next.putExtra("page_title", "未开放")).setup().get()
        assertEquals("未开放", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_guide).visibility)
    }
}

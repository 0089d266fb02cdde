package cn.com.peldaro.home.android

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds (work on the IO scheduler posts back to it), for at most 5 s. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun latestToastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.tool.common.R.id.tvContent)?.text?.toString()

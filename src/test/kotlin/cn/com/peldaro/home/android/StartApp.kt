package cn.com.peldaro.home.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.base.HostedApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (not a test: run with -Dtest=StartApp): the stand-in server, the app from its
 * manifest (HostedApp does the host's part), the launcher activity as a new user meets it (signed
 * out: the login screen), a seed account signed in there as a user types it, then the main screen
 * that the login opens; it prints what each screen shows: its visible texts and image labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class StartApp {

    @Test
    fun start() {
        println("stand-in server: ${HostedApp.baseUrl}")
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        println("== ${launcher.javaClass.name}")
        print(launcher.window.decorView, 1)
        launcher.findViewById<TextView>(R.id.acc_editText).text = "13800000001"
        launcher.findViewById<TextView>(R.id.editPassword).text = "123456"
        launcher.findViewById<View>(R.id.acc_ivAgree).performClick()
        launcher.findViewById<View>(R.id.tvLogin).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        println("signed in: 13800000001 (seed account)")
        val activity = nextScreen<Activity>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && ShadowDialog.getShownDialogs().none { it.isShowing }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("== ${activity.javaClass.name}")
        print(activity.window.decorView, 1)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("== dialog ${it.javaClass.simpleName}")
            print(it.window!!.decorView, 1)
        }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.toString().orEmpty()
        val label = view.contentDescription?.toString().orEmpty()
        if (text.isNotBlank() || label.isNotBlank() || view is RecyclerView) {
            val what = if (view is RecyclerView) "[list of ${view.adapter?.itemCount ?: 0}]" else if (text.isNotBlank()) text else "[image: $label]"
            println("  ".repeat(depth) + what)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + if (view is RecyclerView) 1 else 0)
    }
}

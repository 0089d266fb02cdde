package cn.com.peldaro.home.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserApi
import cn.com.peldaro.home.android.base.HostedApp
import com.tool.common.login.manager.LoginManager
import com.tool.common.user.UserManager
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
 * manifest (HostedApp does the host's part), a seed account signed in as the login screen does, the
 * launcher activity; then it prints what the first screen shows: its visible texts and image labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class StartApp {

    @Test
    fun start() {
        println("stand-in server: ${HostedApp.baseUrl}")
        val info = UserApi.loginWithPassword("13800000001", "123456").blockingFirst().body()!!.data!!
        LoginManager.getInstance().saveLoginInfo(info)
        UserManager.getInstance().saveUserModel(info.userInfo)
        println("signed in: 13800000001 (seed account)")
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && ShadowDialog.getLatestDialog() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("== ${activity.javaClass.name}")
        print(activity.window.decorView, 1)
        ShadowDialog.getShownDialogs().forEach {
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

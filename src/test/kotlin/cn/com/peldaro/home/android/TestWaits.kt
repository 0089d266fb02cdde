package cn.com.peldaro.home.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserApi
import cn.com.peldaro.home.android.hall.MainActivity
import com.tool.common.login.manager.LoginManager
import com.tool.common.user.UserManager
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession
import stubs.server.ServerState
import stubs.server.StandInServer
import java.io.ByteArrayOutputStream

/** Runs the main looper until the condition holds (work on the IO scheduler posts back to it), for at most 10 s. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out", condition())
}

fun latestToastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.tool.common.R.id.tvContent)?.text?.toString()

/** Signs a seed account in as the login screen does. */
fun signIn(mobile: String = "13800000001") =
    UserSession.saveLogin(UserApi.loginWithPassword(mobile, "123456").blockingFirst().body()!!.data, null)

/** The launcher screen as the system starts it (with [extras] in its intent), then the screen it hands on to. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> startApp(extras: Intent.() -> Unit = {}): ActivityController<T> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(app).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup()
}

/** The app's start for a signed-in user (the launcher hands on to the main screen), then a tap on the bottom tab [tab]. */
fun openTab(tab: Int): MainActivity {
    val main = startApp<MainActivity>().get()
    main.findViewById<View>(tab).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** The screen the last tap started (ARouter and JumpManager hand it to startActivity), built as the system would. */
fun <T : Activity> nextScreen(): T = nextScreenController<T>().get()

/** The same as [nextScreen], with its controller (to recreate it as a rotation would). */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> nextScreenController(): ActivityController<T> {
    shadowOf(Looper.getMainLooper()).idle()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
}

/** Taps the row at [position], scrolled to on a phone-sized list; returns the row. */
fun RecyclerView.tapRow(position: Int): View {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    row.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return row
}

/** A stand-in server of the test's own (fresh seed data) that the app calls while the test runs; signed out after. */
class FreshServer : ExternalResource() {
    val server = StandInServer()
    override fun before() { System.setProperty("wh.server.url", server.start(0)) }
    override fun after() {
        LoginManager.getInstance().clearLogin()
        UserManager.getInstance().clearUser()
        System.clearProperty("wh.server.url")
        server.stop()
    }
}

/** A PNG of one colour that [this] server serves; returns its address. */
fun StandInServer.servedImage(id: String, color: Int): String {
    val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    state.uploads[id] = ServerState.Upload().apply {
        this.id = id
        fileName = "$id.png"
        contentType = "image/png"
        bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
    return "${state.baseUrl}files/$id/$id.png"
}

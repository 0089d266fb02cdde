/*
 * Robolectric tests of LoginActivity: the launch entry, password login with and without the
 * agreement, a wrong password, and the captcha followed by an SMS code. The FreshServer rule
 * supplies the server each test talks to. activity is built lazily by signing in, opening settings
 * and tapping quit, so the screen under test is the one a user reaches on signing out. form finds
 * the AccountLoginView by walking up from the account field, and opened peeks at the next started
 * activity without taking it.
 */
package cn.com.peldaro.home.android.user.login

import org.junit.Rule
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.FreshServer
import android.app.Dialog
import android.webkit.WebView
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.hall.MainActivity
import cn.com.peldaro.home.android.latestToastText
import cn.com.peldaro.home.android.nextScreen
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.mine.SettingActivity
import com.tool.common.manager.RouterManager
import cn.com.peldaro.home.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession

/** The login screen against the stand-in server: password, wrong password, captcha + SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * The rule's server is read through the getter below, so each test uses the server the rule
     * holds.
     */
    @get:Rule val fresh = FreshServer()
    private val server get() = fresh.server
    /** Reached as a signed-in user does: the mine tab's gear (settings), then its quit. */
    private val activity by lazy {
        // Inside lazy, so a test that never touches form or activity, such as the launch test,
        // does not sign in first.
        signIn("13800000002")
        RouterManager.Navigator.openSupport()
        // The intent that openSupport started is taken from the application and built as
        // SettingActivity.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        settings.findViewById<android.view.View>(R.id.tvQuit).performClick()
        // Quit starts the login screen; its intent is built into the activity under test.
        Robolectric.buildActivity(LoginActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }
    private val form get() = formOf(activity)
    /**
     * Walks up the parents of the account field to the first AccountLoginView, and fails if there
     * is none.
     */
    private fun formOf(screen: android.app.Activity) =
        generateSequence(screen.findViewById<android.view.View>(R.id.acc_editText).parent) { it.parent }.first { it is AccountLoginView } as AccountLoginView

    /**
     * Peeks rather than takes, so repeated calls inside waitFor see the same intent.
     */
    private fun opened() = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun aSignedOutStartShowsTheLoginScreenAndALoginOpensTheFilledHall() {
        val app = RuntimeEnvironment.getApplication()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // With nobody signed in, the launcher intent must point at LoginActivity.
        assertEquals(LoginActivity::class.java.name, start.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, start).setup().get()
        val form = formOf(login)
        assertTrue(form.isShown)
        form.binding.accEditText.setText("13800000001")
        form.binding.editPassword.setText("123456")
        // Agreeing first means the login goes ahead without the agreement dialog.
        form.binding.accIvAgree.performClick()
        form.binding.tvLogin.performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val list = nextScreen<MainActivity>().findViewById<RecyclerView>(R.id.hall_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun passwordLoginAfterAgreeingOpensTheMainScreen() {
        form.binding.accEditText.setText("13800000001")
        form.binding.editPassword.setText("123456")
        form.binding.tvLogin.performClick()
        // Not agreed yet: the agreement dialog comes first; agreeing goes on with the login.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvRight).performClick()
        // The login started from the dialog's agree button goes on without another tap.
        waitFor { opened() != null }
        assertTrue(form.isAgreed)
        assertEquals(MainActivity::class.java.name, opened())
        assertTrue(UserSession.isLoggedIn())
        // The login screen finishes itself after starting MainActivity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefused() {
        // The agreement is set directly, which skips the dialog.
        form.isAgreed = true
        form.binding.accEditText.setText("13800000001")
        form.binding.editPassword.setText("654321")
        form.binding.tvLogin.performClick()
        waitFor { latestToastText() != null }
        assertEquals("账号或密码错误", latestToastText())
        // No screen was started and no session was saved.
        assertNull(opened())
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun smsCodeAfterTheCaptchaLogsIn() {
        form.isAgreed = true
        form.binding.accEditText.setText("13912345678")
        form.binding.tvCodeLogin.performClick()
        val captcha = ShadowDialog.getLatestDialog() as Dialog
        val page = captcha.findViewById<WebView>(R.id.webView)
        // The captcha dialog loads its page from the server's base URL.
        assertEquals(server.state.baseUrl + "h5/captcha", shadowOf(page).lastLoadedUrl)
        // What the captcha page's script hands over when the slider reaches the end.
        val bridge = shadowOf(page).getJavascriptInterface("captchaInterface")
        // Invokes the bridge method by reflection, as the page's script would, with a nonce and a
        // slide time; the server then issues a code for the number.
        bridge.javaClass.getMethod("getSlideData", String::class.java).invoke(bridge, "{\"nonce\":\"n\",\"costMillis\":900}")
        waitFor { server.issuedCode("13912345678") != null && !captcha.isShowing }
        val code = activity.findViewById<SMSCodeView>(R.id.codeEdit)
        waitFor { code.isShown }
        // Typing the issued code into the cells completes the login without a button tap.
        code.setCode(server.issuedCode("13912345678")!!)
        waitFor { opened() != null }
        assertEquals(MainActivity::class.java.name, opened())
        assertTrue(UserSession.isLoggedIn())
    }

    @Test
    fun aWrongCodeIsRefusedAndTheCellsEmptied() {
        form.isAgreed = true
        form.binding.accEditText.setText("13912345678")
        form.binding.tvCodeLogin.performClick()
        val page = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(page).getJavascriptInterface("captchaInterface")
        // An empty JSON object is enough here for the server to issue a code.
        bridge.javaClass.getMethod("getSlideData", String::class.java).invoke(bridge, "{}")
        waitFor { server.issuedCode("13912345678") != null }
        val code = activity.findViewById<SMSCodeView>(R.id.codeEdit)
        // Picks a code that is surely wrong: whichever of 000000 and 111111 differs from the one
        // issued.
        code.setCode(if (server.issuedCode("13912345678") == "000000") "111111" else "000000")
        waitFor { latestToastText() != null }
        assertEquals("验证码错误", latestToastText())
        // The cells are emptied after the refusal.
        assertEquals("", code.code)
        assertFalse(UserSession.isLoggedIn())
    }
}

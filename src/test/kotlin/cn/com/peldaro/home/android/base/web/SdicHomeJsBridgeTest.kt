/*
 * Drives the JavaScript bridge of CommonH5Activity in a Robolectric test. setUp signs in and sets
 * the message page URL, and the activity is built lazily on that page the first time a test
 * touches it. The call helper invokes a bridge method by reflection, as the page's script would,
 * then idles the main looper and reads the WebView's last loaded URL, which is where an answer of
 * the form javascript:cb('...') lands. Some tests also check started activities, permission
 * requests, downloaded files and EventBus answers. tearDown clears the login and the user, so each
 * test starts signed out before its own signIn.
 */
package cn.com.peldaro.home.android.base.web

import cn.com.peldaro.home.android.signIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import cn.com.peldaro.home.android.hall.UrlTestActivity
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.user.login.LoginActivity
import cn.com.peldaro.home.android.waitFor
import com.norvozo.module_community.manager.TrendsManager
import com.norvozo.util_base_module.permissions.PermissionConstants
import com.tool.common.login.manager.LoginManager
import com.tool.common.storage.StorageDirs
import com.tool.common.user.UserManager
import com.tool.common.util.TransientStore
import com.tool.common.util.WxApiProvider
import model.UserInfo
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import org.robolectric.annotation.Config
import java.io.File

/** An H5 page of the stand-in server in CommonH5Activity, and the bridge methods its script calls (as APPMETHOD). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SdicHomeJsBridgeTest {
    /**
     * A getter rather than a stored value, so each read goes to HostedApp's current server.
     */
    private val server get() = HostedApp.server
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var url: String
    /**
     * Built on first use, so setUp must already have set url and signed in before any test reads
     * activity or webView; setup() takes the activity through create, start and resume.
     */
    private val activity by lazy {
        Robolectric.buildActivity(CommonH5Activity::class.java, Intent(app, CommonH5Activity::class.java).putExtra("web_url", url)).setup().get()
    }
    private val webView get() = activity.findViewById<CommonWebView>(R.id.webView)

    @Before
    fun setUp() {
        // Every test opens this page, since the bridge only needs some page hosted in the
        // activity.
        url = HostedApp.baseUrl + "h5/message"
        signIn()
    }

    @After
    fun tearDown() {
        LoginManager.getInstance().clearLogin()
        UserManager.getInstance().clearUser()
    }

    /** Calls a bridge method the way the page's script does, and returns the JS the app ran back. */
    private fun call(method: String, json: String): String? {
        // Looks up the object registered under the bridge's interface name. The method is then
        // found by name with a single String parameter, so a misspelled name fails with
        // NoSuchMethodException.
        val bridge = shadowOf(webView).getJavascriptInterface(SdicHomeJsBridge.JS_INTERFACE_NAME)
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
        shadowOf(Looper.getMainLooper()).idle() // the bridge posts its work to the main thread
        // Answers are loaded as javascript: URLs, so the last loaded URL is the latest answer. For
        // methods that answer nothing it is still the page URL or an earlier answer, which is why
        // those tests check other effects.
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun pageLoadsWithTheLoginCookie() {
        // Nothing has been called yet, so the last URL is the page itself.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val token = LoginManager.getInstance().loginInfo!!.accessToken
        // The cookie must carry the access token of the login made in setUp, under the cookie name
        // the page reads.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("__sdichome_token__=$token"))
    }

    @Test
    fun versionComesBackAsValidJson() {
        // The __callback__ field names the JS function to run, and the answer is its JSON argument
        // inside single quotes.
        assertEquals("javascript:cb('{\"versionName\":\"1.0.0\"}')", call("sdicHomeApp_getVersion", "{\"__callback__\":\"cb\"}"))
    }

    @Test
    fun userInfoIsEscapedForTheJsString() {
        // The name holds a single quote and ends in a backslash, the two characters that can end
        // or break a single-quoted JS literal.
        UserManager.getInstance().setNickname("O'Neil\\")
        val js = call("sdicHomeApp_getUserInfo", "{\"__callback__\":\"cb\"}")!!
        // Gson already writes ' as \u0027; the backslash of the JSON is doubled for the JS string literal.
        assertTrue(js, js.contains("\"nickname\":\"O\\\\u0027Neil\\\\\\\\\""))
    }

    @Test
    fun statusBarHeightAndLocationAnswer() {
        // The height is only checked as one or more digits; the location answer here is an empty
        // JSON object.
        assertTrue(call("sdicHomeApp_getStatusBarHeight", "{\"__callback__\":\"h\"}")!!.matches(Regex("javascript:h\\('\\{\"height\":\\d+}'\\)")))
        assertEquals("javascript:loc('{}')", call("sdicHomeApp_getLocateInfo", "{\"__callback__\":\"loc\"}"))
    }

    @Test
    fun unreadCountReachesTheBadge() {
        // This method takes no callback, so its effect is read from the activity's message manager
        // instead of the loaded URL.
        call("sdicHomeApp_msgTabUnread", "{\"unread\":3}")
        assertEquals(3, activity.getMessageManager().unreadCount.value)
    }

    @Test
    fun logoutOpensTheLoginScreen() {
        call("sdicHomeApp_logout", "{}")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK makes the login screen replace the whole task, so Back cannot return to the
        // signed-out page.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun communityDetailOpensThePostById() {
        // Any post in the server's state works; the first key just gives a known id.
        val id = server.state.posts.keys.first()
        // The post id travels in the url field of the request.
        call("sdicHomeApp_openCommunityDetail", "{\"url\":\"$id\",\"type\":1}")
        assertEquals(id, shadowOf(app).nextStartedActivity.getStringExtra("trendsId"))
    }

    @Test
    fun closeFinishesThePage() {
        call("sdicHomeApp_closeWebview", "{}")
        // isFinishing turns true once finish() is called, before the activity is destroyed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadAsksForStorageFirst() {
        // The server's URL for its uploaded package, so the download has real bytes to fetch.
        val fileUrl = server.state.fileUrl(server.state.apkUploadId)
        val target = File(StorageDirs.getCacheFolder("下载"), "app.apk")
        call("sdicHomeApp_appDownload", "{\"fileUrl\":\"$fileUrl\",\"fileName\":\"app.apk\"}")
        // Asked and not answered yet: nothing is fetched until the answer.
        assertEquals(PermissionConstants.DefaultPermissions.PERMISSIONS.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(target.exists())
        // Granting does not answer the earlier request, so the bridge is called a second time with
        // the permissions now in place.
        shadowOf(app).grantPermissions(*PermissionConstants.DefaultPermissions.PERMISSIONS)
        call("sdicHomeApp_appDownload", "{\"fileUrl\":\"$fileUrl\",\"fileName\":\"app.apk\"}")
        // The fetch runs off the main thread, so the test polls until bytes appear in the target
        // file.
        waitFor { target.length() > 0 }
        // Then TBS's file reader (no X5 core here) hands the package on to the system's viewer through the app's provider.
        waitFor { shadowOf(app).peekNextStartedActivity()?.data?.authority == "cn.com.peldaro.home.android.provider" }
        // The viewer's URI ends in the file name given in the request.
        assertEquals("app.apk", shadowOf(app).nextStartedActivity.data!!.lastPathSegment)
    }

    @Test
    fun editFetchesThePostAndAnswersWithItsIdOnceSaved() {
        val id = server.state.posts.keys.first()
        // Editing first loads the post from the server and places it in TransientStore under
        // DYNAMIC_DETAIL_DATA, which is polled through snapshot because the load is asynchronous.
        call("sdicHomeApp_editCommunityDetail", "{\"trendsId\":\"$id\",\"__callback__\":\"edited\"}")
        waitFor { TransientStore.snapshot()["DYNAMIC_DETAIL_DATA"] != null }
        assertEquals(id, (TransientStore.take<Any?>("DYNAMIC_DETAIL_DATA", null) as UserInfo).data!!.dynamicId)
        // A TrendsEvent carrying the post id stands for the finished save, and the bridge then
        // answers the callback named in the edit request.
        EventBus.getDefault().post(TrendsManager.TrendsEvent(id))
        assertEquals("javascript:edited('{\"trendsId\":\"$id\"}')", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun openUrlShowsItInTheH5Screen() {
        call("sdicHomeApp_openUrl", "{\"url\":\"${server.state.baseUrl}h5/user-agreement\"}")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CommonH5Activity::class.java.name, next.component!!.className)
        // The URL is passed on unchanged in the web_url extra, the same extra this test class
        // builds its own activity with.
        assertEquals(server.state.baseUrl + "h5/user-agreement", next.getStringExtra("web_url"))
    }

    @Test
    fun weChatRegistrationAndPayRunWithoutTheWeChatApp() {
        // Sends the broadcast that the AppRegister receiver handles, before the pay call is made.
        app.sendBroadcast(Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")) // AppRegister
        call("sdicHomeApp_weChatPay", "{\"prepayId\":\"wx1\",\"nonceStr\":\"n1\",\"partnerId\":\"p1\",\"package\":\"Sign=WXPay\",\"timeStamp\":1700000000,\"sign\":\"s1\"}")
        // The test passes as long as neither the broadcast nor the pay call throws; the last check
        // confirms that no WeChat app is installed.
        assertFalse(WxApiProvider.getApi()!!.isWXAppInstalled)
    }

    @Test
    fun urlTestScreenIsStartedByItsNameAndOpensATypedRoute() {
        // The intent names the screen by class name only, so the manifest entry has to be exported
        // for it to resolve.
        val byName = Intent().setClassName(app.packageName, "cn.com.peldaro.home.android.hall.UrlTestActivity")
        assertTrue(app.packageManager.resolveActivity(byName, 0)!!.activityInfo.exported)
        val screen = Robolectric.buildActivity(UrlTestActivity::class.java, byName).setup().get()
        // The route has the form /ActivityName/page, and the test expects this one to open
        // CommonH5FullActivity.
        screen.findViewById<EditText>(R.id.et_url).setText("/CommonH5FullActivity/service")
        screen.findViewById<View>(R.id.tv_open).performClick()
        assertEquals(CommonH5FullActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

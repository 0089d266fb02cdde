/*
 * Starts the app through its launcher, with HostedApp hosting it, and checks MainActivity's tabs,
 * hall list, home ads, update offer, back handling, deep links and notification clearing against
 * HostedApp's server. launch signs a mobile number in and then runs the launcher with optional
 * intent extras. shown picks the single fragment that is added and not hidden, which is how a
 * tab's content is identified. Tests that change the server's state, such as the hall modules or
 * the latest version, restore it in a finally block so later tests see it unchanged. Much of the
 * app loads asynchronously, so waitFor polls for each result before it is asserted.
 */
package cn.com.peldaro.home.android.hall

import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.startApp
import cn.com.peldaro.home.android.waitFor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.base.web.CommonWebView
import cn.com.peldaro.home.android.hall.adapter.HallAdapter
import cn.com.peldaro.home.android.hall.adapter.HallTopBanner
import cn.com.peldaro.home.android.hall.dialog.ImageAdDialog
import cn.com.peldaro.home.android.update.InstallPackageActivity
import cn.com.peldaro.home.android.tapRow
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.manager.LaunchManager
import com.tool.common.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The app from its manifest (HostedApp does the host's part) and its launcher screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["cn.com.peldaro.home.android.hall"])
class MainActivityTest {

    /**
     * The default number is the ordinary account; other numbers sign in as other kinds of user, as
     * 13800000004 does further down.
     */
    private fun launch(mobile: String = "13800000001", extras: Intent.() -> Unit = {}): ActivityController<Activity> {
        signIn(mobile)
        return startApp(extras)
    }

    private fun Activity.tab(id: Int): View = findViewById(id)

    /**
     * singleOrNull gives null when no fragment or more than one is visible, so a mix-up shows as
     * null rather than as the wrong fragment.
     */
    private fun Activity.shown(): Fragment? =
        (this as MainActivity).supportFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden }

    @Test
    fun launcherOpensTheHallFilledFromTheServerWithTheFloatEntryAndTheBadge() {
        val activity = launch().get()
        assertTrue(activity is MainActivity)
        val list = activity.findViewById<RecyclerView>(R.id.hall_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(activity.tab(R.id.item_hall).isSelected)
        // The hall's row types in server order; any change to the modules the server returns
        // breaks this.
        assertEquals(listOf(1, 2, 2, 2, 2, 5, 6, 6, 5, 7), (list.adapter as HallAdapter).data.map { it.type })
        waitFor { activity.findViewById<View>(R.id.hall_float).isShown }
        assertEquals("立即签到", activity.findViewById<TextView>(R.id.tv_step_num).text)
        val badge = activity.tab(R.id.item_msg).findViewById<TextView>(R.id.tv_dot)
        waitFor { badge.isShown }
        // The message tab's badge shows 1 once the unread data has arrived.
        assertEquals("1", badge.text)
    }

    @Test
    fun everyHallEntryOpensAScreenOfTheAppOrAPageTheServerServes() {
        val list = launch().get().findViewById<RecyclerView>(R.id.hall_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val opened = mutableListOf<String>()
        (list.adapter as HallAdapter).data.forEachIndexed { i, item ->
            val row = list.tapRow(i) // a cell; the rows of the banner and the titles take their taps in their own views
            // Type 1 is the banner: the first page of its ViewPager2 is a RecyclerView, and that
            // page's first child is tapped.
            if (item.type == 1) ((row as HallTopBanner).viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
            // Type 5 rows are title rows; their more link is tapped only when it is shown.
            if (item.type == 5) row.findViewById<View>(R.id.tv_more).takeIf { it.isShown }?.performClick()
            // Rows that start nothing are skipped. nextStartedActivity also takes the intent off
            // the queue, so each row only sees what it started itself.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return@forEachIndexed
            // Web pages are recorded by URL and native screens by class name.
            opened += next.getStringExtra("web_url") ?: next.component!!.className
        }
        // banner; 报事报修, 生活缴费, 扫一扫, 每日签到; 我的常用's 更多, 访客通行, 快递代收; 家政保洁
        assertEquals(9, opened.size)
        assertTrue(CaptureActivity::class.java.name in opened)
        // Each recorded web URL is fetched from the server, and a page with the not-found text
        // fails the test with that URL as the message.
        for (url in opened.filter { it.startsWith("http") }) assertFalse(url, URL(url).readText().contains("页面不存在"))
    }

    @Test
    fun aHallWithoutTheCheckInModuleHasNoFloatEntry() {
        val modules = HostedApp.server.state.hallModules
        // The index is kept so finally can put the check-in module back in its original place.
        val at = modules.indexOfFirst { it["moduleBizType"] == "home_now_check" }
        val check = modules.removeAt(at)
        try {
            val activity = launch().get()
            val list = activity.findViewById<RecyclerView>(R.id.hall_list)
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            assertFalse(activity.findViewById<View>(R.id.hall_float).isShown)
        } finally {
            modules.add(at, check)
        }
    }

    @Test
    fun homeAdsShowOneAtATimeInServerOrder() {
        // A second ad is appended after the server's own, so two ad dialogs have to show one after
        // the other.
        HostedApp.server.state.ads.add(mapOf("id" to "ad2", "type" to "image", "url" to "@/files/img1/dot.png", "title" to "第二个广告"))
        launch()
        waitFor { ShadowDialog.getLatestDialog() is ImageAdDialog }
        val first = ShadowDialog.getLatestDialog()
        assertEquals("夏日音乐会", first.findViewById<View>(R.id.sdv_pic).contentDescription)
        // Only one ad dialog may be showing at a time.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is ImageAdDialog })
        first.findViewById<View>(R.id.iv_close).performClick()
        // The next dialog is recognised by being a different object from the first.
        waitFor { ShadowDialog.getLatestDialog() !== first }
        val second = ShadowDialog.getLatestDialog()
        assertEquals("第二个广告", second.findViewById<View>(R.id.sdv_pic).contentDescription)
        second.findViewById<View>(R.id.iv_close).performClick()
        // Runs a second of main-looper time, which would be enough for a further ad to appear.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The second ad stays the latest dialog and is closed, so no third one followed.
        assertTrue(ShadowDialog.getLatestDialog() === second && !second.isShowing)
    }

    @Test
    fun familyAccountHasNoCommunityTabAndItsOwnMineTab() {
        // This number signs in as the family account named in the test.
        val activity = launch("13800000004").get()
        assertEquals(View.GONE, activity.tab(R.id.item_community).visibility)
        activity.tab(R.id.item_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is cn.com.peldaro.home.android.hall.fragment.MyFragmentForFriend)
    }

    @Test
    fun backGoesToTheHallFirstAndLeavesOnlyOnASecondPressThere() {
        val activity = launch().get()
        activity.tab(R.id.item_msg).performClick()
        // The same ACTION_DOWN event is reused for each press; only onKeyDown is exercised.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // From another tab, Back returns to the hall instead of leaving.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.tab(R.id.item_hall).isSelected)
        // With three seconds passed, the next press does not count together with any earlier one,
        // so leaving takes one more press right after it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(activity.isFinishing)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deepLinkTabsAreSelectedAfterStartAndOnNewIntent() {
        val controller = launch { putExtra("main_tab", "tab2") }
        val activity = controller.get()
        // The deep-link tab is selected after a delay, so the looper is run 300 ms ahead.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(activity.tab(R.id.item_community).isSelected)
        // A new intent with another tab switches the selection in the running activity.
        controller.newIntent(Intent().putExtra("main_tab", "tab3"))
        assertTrue(activity.tab(R.id.item_msg).isSelected)
    }

    @Test
    fun messagesTabLoadsTheMessagePageShowsTheErrorViewAndRetries() {
        val activity = launch().get()
        activity.tab(R.id.item_msg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.shown()!!.requireView().findViewById<CommonWebView>(R.id.web_view)
        val url = LaunchManager.instance.getLaunchModel()!!.message_url!!
        assertTrue(url.startsWith(HostedApp.baseUrl))
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // A minimal main-frame request, so the client treats the failure as the page itself
        // failing to load.
        val failed = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.onReceivedError(web, failed, null)
        // A failed page hides the WebView so the error view shows instead.
        assertEquals(View.GONE, web.visibility)
        activity.findViewById<View>(R.id.tv_refresh).performClick()
        assertEquals(View.VISIBLE, web.visibility)
        activity.tab(R.id.item_msg).performClick()
        // Tapping the tab that is already selected runs JS on the page rather than loading the URL
        // again.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:"))
    }

    @Test
    fun tabsWorkAgainAfterTheActivityIsRecreated() {
        val controller = launch()
        // recreate destroys and rebuilds the activity, so tab clicks have to reach the restored
        // fragments.
        controller.recreate()
        val activity = controller.get()
        activity.tab(R.id.item_msg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is cn.com.peldaro.home.android.hall.fragment.MsgFragment)
    }

    @Test
    fun aNewerVersionIsOfferedAtStartDownloadedAndHandedToTheInstallerInsteadOfTheAds() {
        val app = RuntimeEnvironment.getApplication()
        // Allows package installs so the installer step is not held up by that permission.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // A latest version code above 1 makes the server offer an update at start; finally sets it
        // back to 1.
        HostedApp.server.state.latestVersionCode = 2
        try {
            launch()
            waitFor { ShadowDialog.getLatestDialog() is CommonDialog }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_confirm).performClick()
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            // Robolectric does not launch started activities, so the install screen is built from
            // the captured intent.
            Robolectric.buildActivity(InstallPackageActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        } finally {
            HostedApp.server.state.latestVersionCode = 1
        }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package goes out through the app's file provider authority rather than as a bare
        // file URI.
        assertEquals("cn.com.peldaro.home.android.fileProvider", install.data!!.authority)
        // While the update is offered, no home ad dialog is shown.
        assertFalse(ShadowDialog.getShownDialogs().any { it is ImageAdDialog })
    }

    @Test
    fun notificationsAreClearedWhenTheScreenComesBack() {
        // The activity is paused before the notification is posted, so resuming it is what clears
        // it.
        val controller = launch().pause()
        val nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        nm.notify(7, android.app.Notification())
        controller.resume()
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }
}

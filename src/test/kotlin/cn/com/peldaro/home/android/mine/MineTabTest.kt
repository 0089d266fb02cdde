/*
 * Robolectric tests that drive the mine tab of the main screen, signed in by setUp, and follow it
 * into the screens it opens: nickname dialog, avatar picker, follow lists, home pages, settings
 * and profile editing. Helpers such as mineTab, followLists and function open a screen and hand
 * back the views a test reads, using waitFor until the server's data has been bound. The helper
 * own narrows lookups to direct children of the page, so ids reused by list rows are not matched.
 * Most tests check both what is shown and what the server returns afterwards through NetApi or
 * CommunityApi, so a change must reach the server and not just the view. The settings test puts
 * back the server state it changes, including the stopped server.
 */
package cn.com.peldaro.home.android.mine

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.hall.fragment.MyFragment
import cn.com.peldaro.home.android.hall.fragment.MyFragmentForFriend
import cn.com.peldaro.home.android.mine.adapter.FollowTabPagerAdapter
import cn.com.peldaro.home.android.mine.adapter.HomePagePostsAdapter
import cn.com.peldaro.home.android.mine.fragment.HomePageMyFragment
import cn.com.peldaro.home.android.mine.fragment.HomePageOtherFragment
import cn.com.peldaro.home.android.latestToastText
import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.tapRow
import cn.com.peldaro.home.android.waitFor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.dialog.InputDialog
import com.tool.common.entity.param.FollowListParam
import com.tool.common.entity.response.BalanceItem
import com.tool.common.entity.response.HonorItem
import com.tool.common.entity.response.LongItem
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.AppEvents
import com.tool.common.net.NetApi
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import community.api.CommunityApi
import entity.UserItem
import model.DraftItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The mine tab from the app's start (WHApplication, MainActivity) and the screens it opens, as u1 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["cn.com.peldaro.home.android.mine.fragment"])
class MineTabTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every test starts signed in through signIn with no argument; a test that needs another
        // account calls signIn again with a phone number.
        signIn()
    }

    /**
     * Waits first for MyFragment to be visible and then for the name view to show the loaded name,
     * so callers get a page whose server data is already bound.
     */
    private fun mineTab(): View {
        val main = openTab(R.id.item_mine)
        waitFor { main.supportFragmentManager.fragments.any { it is MyFragment && it.isVisible } }
        val view = main.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
        // own is used because list rows under the page also carry tv_name and could match first.
        waitFor { view.own<TextView>(R.id.tv_name).text.toString() == "张晓悦" }
        return view
    }

    /** A view of the page itself: list items under it reuse ids such as tv_name. */
    private fun <T : View> View.own(id: Int) = (this as ViewGroup).children.first { it.id == id } as T

    /**
     * The label carries a prefix, so a saved name "悦悦" reads as "昵称：悦悦".
     */
    private fun nickText(view: View) = view.own<TextView>(R.id.tv_nick).text.toString()

    /**
     * The confirm button is reached by position, as the second child of the second child of the
     * edit text's parent; a change to InputDialog's layout moves the tap elsewhere.
     */
    private fun submitNickname(view: View, name: String) {
        view.own<View>(R.id.tv_nick).performClick()
        // The cast fails if the tap on the nickname opened any dialog other than InputDialog.
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.editText.setText(name)
        (dialog.editText.parent as ViewGroup).getChildAt(1).let { (it as ViewGroup).getChildAt(1) }.performClick()
    }

    /** My follow lists (互关, 关注, 粉丝) that a tap on the mine tab's count [cell] (0 follows, 1 fans) opens, and its pages' lists. */
    private fun followLists(cell: Int): Pair<ViewPager, (Int) -> RecyclerView> {
        // Cell 0 of the honour grid in the community data view opens follows and cell 1 opens
        // fans.
        mineTab().own<View>(R.id.community_data_view).findViewById<RecyclerView>(R.id.honor_recycler).tapRow(cell)
        val pager = nextScreen<MyFollowActivity>().findViewById<ViewPager>(R.id.view_pager)
        // Lists are returned through a function, so a caller fetches a page's RecyclerView when it
        // needs it; each page view holds its list as its first child.
        return pager to { page -> (pager.adapter as FollowTabPagerAdapter).pageViews[page].getChildAt(0) as RecyclerView }
    }

    /** The dynamics listed on the first page of a home page's pager. */
    private fun posts(root: View): List<DraftItem> {
        val pager = root.findViewById<ViewPager2>(R.id.view_pager)
        // This data fills asynchronously, which is why callers wait on it.
        return (pager.adapter as HomePagePostsAdapter).posts.data
    }

    /** The screen that a tap on the mine tab's function [name] opens. */
    private fun <T : android.app.Activity> function(name: String): T {
        // The row's position is looked up by item name, so the test does not depend on the order
        // in which the server sends functions.
        val row = mineTab().findViewById<View>(R.id.func_view).findViewById<RecyclerView>(R.id.balance_recycler)
        row.tapRow((row.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as LongItem).name == name })
        return nextScreen()
    }

    /**
     * Each element is cast unchecked to T, so a wrong type only fails when an element is used.
     */
    private fun <T> items(root: View, id: Int) = (root.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>).data.map { it as T }

    @Test
    fun mineTabShowsProfileHonoursAndBalance() {
        val view = mineTab()
        // The honours come from the honor_item block and the balance from balance_view, both
        // filled from the signed-in user's data.
        assertEquals(listOf("签到达人", "健步之星"), items<HonorItem>(view.findViewById(R.id.honor_item), R.id.honor_recycler).map { it.name })
        assertEquals(listOf("120"), items<BalanceItem>(view.findViewById(R.id.balance_view), R.id.balance_recycler).map { it.integral })
    }

    @Test
    fun aRefusedSessionShowsTheErrorToastOnTheHallAndTheMineTab() {
        // Removing the session's access token on the server makes the following calls be refused
        // as if the login had expired.
        HostedApp.server.state.tokens.remove(LoginManager.getInstance().loginInfo!!.accessToken)
        val main = openTab(R.id.item_hall)
        waitFor { latestToastText() == "登录已失效，请重新登录" }
        // The hall list stays empty because its load was refused.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.hall_list).adapter!!.itemCount)
        main.findViewById<View>(R.id.item_mine).performClick()
        // A second toast, from the mine tab's own refused load, shows the same message while the
        // tab still switches.
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("登录已失效，请重新登录", latestToastText())
        assertTrue(main.supportFragmentManager.fragments.single { it is MyFragment }.isVisible)
    }

    @Test
    fun familyMineTabShowsTodaysStepsFromTheServer() {
        // Signs in again with a family account, whose mine tab is MyFragmentForFriend rather than
        // MyFragment.
        signIn("13800000004")
        val main = openTab(R.id.item_mine)
        waitFor { main.supportFragmentManager.fragments.any { it is MyFragmentForFriend && it.isVisible } }
        val stepView = main.supportFragmentManager.fragments.first { it is MyFragmentForFriend }.requireView().findViewById<View>(R.id.step_view)
        // Waiting for the server's count of 4200 makes sure the load has finished before the
        // visibility is checked.
        waitFor { stepView.findViewById<TextView>(R.id.tv_step_count).text.toString() == "4200" }
        assertEquals(View.VISIBLE, stepView.visibility)
    }

    @Test
    fun newNicknameIsSavedAndShownAfterReload() {
        val view = mineTab()
        submitNickname(view, "悦悦")
        waitFor { nickText(view) == "昵称：悦悦" }
        // Reading the tab straight from NetApi checks that the name was stored on the server and
        // not only shown.
        assertEquals("悦悦", NetApi.getMyTab().blockingFirst().body()!!.data!!.personalInfo!!.nickName)
    }

    @Test
    fun emptyNicknameIsRefused() {
        val view = mineTab()
        // Captured before submitting, so the last check shows that the empty name never reached
        // the server.
        val before = NetApi.getMyTab().blockingFirst().body()!!.data!!.personalInfo!!.nickName
        submitNickname(view, "")
        // Runs queued main-thread work so that the refusal toast is posted.
        shadowOf(Looper.getMainLooper()).idle()
        // The toast uses its own view, so its text is read from the tvContent child.
        assertEquals("昵称不能为空", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(before, NetApi.getMyTab().blockingFirst().body()!!.data!!.personalInfo!!.nickName)
    }

    @Test
    fun pickedAvatarIsUploadedAndShown() {
        val view = mineTab()
        // Granted beforehand so that the edit tap goes on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.own<View>(R.id.iv_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker screen hands back the picture the user chose: here a file of the test.
        val picture = File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }
        // Calls the picker's result listener directly with the file, as the picker does when the
        // user makes a choice.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.create().apply { path = picture.path }))
        var avatar: String? = null
        // Polls both the server's avatar URL and the head image's controller, passing only once
        // the uploaded URL is stored and the view is loading it.
        waitFor {
            avatar = NetApi.getMyTab().blockingFirst().body()!!.data!!.personalInfo!!.avatar
            avatar != null && view.own<SimpleDraweeView>(R.id.iv_head).controller.toString().contains(avatar!!)
        }
    }

    @Test
    fun fansCountOpensTheFansTabWithMyFans() {
        // Fans is page 2 in the order mutual, follows, fans.
        val (pager, list) = followLists(1)
        assertEquals(2, pager.currentItem)
        // The fans page holds one user.
        waitFor { list(2).adapter!!.itemCount == 1 }
    }

    @Test
    fun followedUsersPageFromMyFollowsShowsAndFollowToggles() {
        // Collects every FollowEvent posted on the default EventBus while the subscriber below is
        // registered.
        val events = mutableListOf<AppEvents.FollowEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: AppEvents.FollowEvent) { events.add(event) }
        }
        // Registered before any follow change so that the unfollow event is caught.
        EventBus.getDefault().register(subscriber)
        val (pager, lists) = followLists(0)
        assertEquals(1, pager.currentItem)
        val follows = lists(1)
        // u1 starts out following two users, u3 among them.
        waitFor { follows.adapter!!.itemCount == 2 }
        // u3's row is found by user id, so the order the server sends does not matter.
        follows.tapRow((follows.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as UserItem).userId == "u3" })
        val page = nextScreen<HomePageActivity>()
        // Both lambdas query the fragment again on each call because it is only added after the
        // activity has started.
        val root = { page.supportFragmentManager.fragments.firstOrNull { it is HomePageOtherFragment }?.view }
        val view = { root()?.own<TextView>(R.id.tv_follow) }
        waitFor { view()?.text == "已关注" }
        assertEquals("社区服务中心", root()!!.own<TextView>(R.id.tv_name).text.toString())
        waitFor { posts(root()!!).map { it.title } == listOf("关于小区停车位调整的通知") }
        // Reads the follow list from the server, so the checks below see stored state.
        fun follows() = CommunityApi.getFollowList(FollowListParam(), "my_follow").blockingFirst().body()!!.data!!.map { it.userId }
        view()!!.performClick()
        // The unfollow is done once the label has flipped and the event has arrived.
        waitFor { view()!!.text == "关注" && events.isNotEmpty() }
        EventBus.getDefault().unregister(subscriber)
        // Exactly one event, for u3 with follow set to false.
        assertEquals(listOf("u3" to false), events.map { it.param.userId to it.param.follow })
        assertEquals(listOf("u2"), follows())
        // The follow list on the screen behind shrinks to one without being reopened.
        waitFor { follows.adapter!!.itemCount == 1 } // the open list took the change
        view()!!.performClick()
        waitFor { view()!!.text == "已关注" }
        // Following again puts u3 back; its place in the list is not checked.
        assertTrue("u3" in follows())
    }

    @Test
    fun myHomePageShowsMyDynamicsInItsPager() {
        // A tap on my own head opens HomePageActivity with HomePageMyFragment rather than the
        // fragment for another user.
        mineTab().own<View>(R.id.iv_head).performClick()
        val page = nextScreen<HomePageActivity>()
        val root = { page.supportFragmentManager.fragments.firstOrNull { it is HomePageMyFragment }?.view }
        // The fragment is added later, so the wait checks that it exists before reading its posts.
        waitFor { root() != null && posts(root()!!).isNotEmpty() }
        assertEquals(listOf("今天走了一万步，坚持打卡"), posts(root()!!).map { it.content })
    }

    @Test
    fun settingsSwitchesShowTheSavedChoice() {
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // A view holder only exists after layout, so each lookup scrolls to the row, lays the list
        // out at 1080×1920 and only then reads the switch.
        fun SettingActivity.switch(row: Int) = findViewById<RecyclerView>(R.id.recycler).run {
            scrollToPosition(row)
            measure(exactly(1080), exactly(1920))
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(row)!!.itemView.findViewById<SwitchButton>(R.id.switch_btn)
        }
        // The settings count as loaded once the list holds its two rows.
        val loaded = { screen: SettingActivity -> screen.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 2 }
        val first = function<SettingActivity>("设置")
        waitFor { loaded(first) }
        assertTrue(first.switch(1).isChecked)
        // Unchecking row 1 saves the choice; the wait ends when the server's showFans for u1 turns
        // false.
        first.switch(1).isChecked = false
        waitFor { !HostedApp.server.state.user("u1").showFans }
        val second = function<SettingActivity>("设置")
        waitFor { loaded(second) }
        // A newly opened screen shows the saved state: row 0 still on and row 1 off.
        assertEquals(listOf(true, false), listOf(second.switch(0).isChecked, second.switch(1).isChecked))
        // Restores showFans for u1 so that the server is back as it was.
        HostedApp.server.state.user("u1").showFans = true

        // With the server out of reach the change is refused once: the switch goes back and stays.
        val port = HostedApp.server.port()
        HostedApp.server.stop()
        try {
            val toasts = ShadowToast.shownToastCount()
            second.switch(0).isChecked = false
            // With the request failing, the switch turns itself back on.
            waitFor { second.switch(0).isChecked }
            // Twenty rounds of 50 ms of both Looper time and real time give any repeated attempt a
            // chance to run before the checks.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
            assertTrue(second.switch(0).isChecked)
            // Exactly one more toast means the change was refused once.
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
        } finally {
            // Restarted in finally, so a failed assertion does not leave the server down.
            HostedApp.server.start(port)
        }
    }

    @Test
    fun profileTextIsSavedAndShownWhenEditedAgain() {
        val view = mineTab()
        view.own<View>(R.id.tv_edit).performClick()
        val first = nextScreen<PersonProfileEditActivity>()
        first.findViewById<EditText>(R.id.et_profile).setText("爱跑步")
        first.findViewById<View>(R.id.tvSave).performClick()
        // Waiting for the editor to finish orders the second opening after the save.
        waitFor { first.isFinishing }
        view.own<View>(R.id.tv_edit).performClick()
        val second = nextScreen<PersonProfileEditActivity>()
        // The second editor loads the text saved by the first.
        waitFor { second.findViewById<EditText>(R.id.et_profile).text.toString() == "爱跑步" }
        // Clearing the text checks that an empty profile is accepted and stored as an empty desc.
        second.findViewById<EditText>(R.id.et_profile).setText("")
        second.findViewById<View>(R.id.tvSave).performClick()
        waitFor { second.isFinishing }
        assertEquals("", NetApi.getMyTab().blockingFirst().body()!!.data!!.personalInfo!!.desc)
    }
}

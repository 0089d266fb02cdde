package cn.com.peldaro.home.android.mine

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.user.UserApi
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.mine.adapter.FollowTabPagerAdapter
import cn.com.peldaro.home.android.mine.viewmodel.HomePageViewModel
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.AppEvents
import com.tool.common.net.handleResponse
import com.tool.common.entity.param.FollowListParam
import community.api.CommunityApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Follow lists, follow toggle and profile text, signed in as the seed user u1 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    private val server = StandInServer()

    @Before
    fun setUp() {
        System.setProperty("wh.server.url", server.start(0))
        val login = UserApi.loginWithPassword("13800000001", "123456").blockingFirst()
        LoginManager.getInstance().saveLoginInfo(login.body()!!.data)
    }

    @After
    fun tearDown() {
        LoginManager.getInstance().clearLogin()
        System.clearProperty("wh.server.url")
        server.stop()
    }

    private fun waitUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", check())
    }

    @Test
    fun followListOpensOnTheTabAskedAndListsMyFollows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyFollowActivity::class.java).putExtra("tab", 1)
        val activity = Robolectric.buildActivity(MyFollowActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        val page = (pager.adapter as FollowTabPagerAdapter).pageViews[1]
        val list = page.getChildAt(0) as RecyclerView
        waitUntil { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun unfollowIsSentAndAnnounced() {
        val events = mutableListOf<AppEvents.FollowEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: AppEvents.FollowEvent) { events.add(event) }
        }
        EventBus.getDefault().register(subscriber)
        val vm = HomePageViewModel(RuntimeEnvironment.getApplication())
        vm.toggleFollow("u3", 1)
        waitUntil { events.isNotEmpty() }
        EventBus.getDefault().unregister(subscriber)
        assertEquals(false, events[0].param.follow)
        val follows = CommunityApi.getFollowList(FollowListParam(), "my_follow").blockingFirst()
        assertTrue(follows.handleResponse())
        assertEquals(listOf("u2"), follows.body()!!.data!!.map { it.userId })
    }

    @Test
    fun profileTextIsSavedAndLoadedAgain() {
        val first = Robolectric.buildActivity(PersonProfileEditActivity::class.java).setup().get()
        val edit = first.findViewById<android.widget.EditText>(R.id.et_profile)
        edit.setText("爱跑步")
        first.findViewById<android.view.View>(R.id.tvSave).performClick()
        waitUntil { first.isFinishing }
        val second = Robolectric.buildActivity(PersonProfileEditActivity::class.java).setup().get()
        waitUntil { second.findViewById<android.widget.EditText>(R.id.et_profile).text.toString() == "爱跑步" }
    }
}

package com.norvozo.module_community.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.user.UserApi
import cn.com.peldaro.home.android.base.HostedApp
import com.norvozo.module_community.R
import com.tool.common.login.manager.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A topic's page and the topic collection list from the app's start, opened with the extras the
 * #topic route (RouterManager.Topic.openTopic) gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class DynamicTopicActivityTest {

    @Before
    fun setUp() {
        LoginManager.getInstance().saveLoginInfo(UserApi.loginWithPassword("13800000001", "123456").blockingFirst().body()!!.data)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun intent(cls: Class<*>) = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("dynamic_topic_id", "p3")

    @Test
    fun topicLoadsAndIsCollected() {
        val activity = Robolectric.buildActivity(DynamicTopicActivity::class.java, intent(DynamicTopicActivity::class.java)).setup().get()
        val title = { activity.findViewById<TextView>(R.id.tv_topic_title).text.toString() }
        waitFor { title().isNotEmpty() }
        assertEquals("健步走打卡", title())
        assertTrue(activity.findViewById<TextView>(R.id.tv_scan_count).text.endsWith("次浏览"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_share_icon).visibility)

        activity.findViewById<View>(R.id.cl_collect).performClick()
        waitFor { HostedApp.server.state.topics["p3"]!!.collectors.contains("u1") }
        waitFor { activity.findViewById<TextView>(R.id.tv_collect).text.toString() == "已收藏" }
        assertEquals("已收藏", activity.findViewById<TextView>(R.id.tv_collect).text.toString())
        assertTrue(HostedApp.server.state.topics["p3"]!!.collectors.contains("u1"))
    }

    @Test
    fun collectionListShowsTheTopicsDynamics() {
        val activity = Robolectric.buildActivity(DynamicTopicCollectionActivity::class.java, intent(DynamicTopicCollectionActivity::class.java)).setup().get()
        val rows = { activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount }
        waitFor { rows() > 0 }
        assertEquals(1, rows())
    }
}

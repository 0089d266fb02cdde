package com.norvozo.module_community.activity

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.UserApi
import cn.com.peldaro.home.android.base.HostedApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.tool.common.login.manager.LoginManager
import community.api.CommunityApi
import model.DraftItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import param.DynamicListParam
import param.DynamicStateParam
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My dynamics and my collections against the stand-in server, opened directly (their route root is still staged). */
@RunWith(RobolectricTestRunner::class)
// Own instrumented package: a sandbox of its own, free of other tests' static state (process gate, ARouter).
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class MyDynamicActivityTest {

    @Before
    fun setUp() {
        LoginManager.getInstance().saveLoginInfo(UserApi.loginWithPassword("13800000001", "123456").blockingFirst().body()!!.data)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Class<out AppCompatActivity>): List<DraftItem> {
        val page = Robolectric.buildActivity(activity).setup().get()
        val list = { (page.findViewById<RecyclerView>(R.id.rv_list)?.adapter as BaseQuickAdapter<DraftItem, *>?)?.data.orEmpty() }
        val deadline = System.currentTimeMillis() + 5000
        while (list().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return list()
    }

    @Test
    fun myDynamicsListsOnlyTheSignedInUsersPosts() {
        val mine = rows(MyDynamicActivity::class.java)
        assertTrue(mine.any { it.content == "今天走了一万步，坚持打卡" })
        assertEquals(setOf("小悦"), mine.map { it.nickname }.toSet())
    }

    @Test
    fun collectingAPostPutsItInMyCollectionsAndUncollectingTakesItOut() {
        val feed = CommunityApi.getRecommendListByType(DynamicListParam().apply { pageNum = 1 }, 2).blockingFirst().body()!!.data!!
        val post = feed.first { it.content == "楼下的月季开了，大家有空来看看" }
        val collect = { CommunityApi.updateDynamicState(DynamicStateParam().apply { type = "TRENDS"; id = post.trendsId }).blockingFirst() }
        collect() // each call turns the collect state over
        val first = rows(DynamicCollectionActivity::class.java).any { it.trendsId == post.trendsId }
        collect()
        val second = rows(DynamicCollectionActivity::class.java)
        assertTrue(first != second.any { it.trendsId == post.trendsId })
        assertTrue(second.all { it.nickname != null && it.trendsId != null })
    }
}

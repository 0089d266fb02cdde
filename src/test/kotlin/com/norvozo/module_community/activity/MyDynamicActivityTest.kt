/*
 * Opens each list page from the mine tab's function row and checks what the server returns for it:
 * the user's own posts, collections, drafts and posts under topics. The private rows helper does
 * the navigation: it finds the row's RecyclerView, waits until the named entry exists, taps it,
 * takes the activity that opens next and polls that activity's rv_list adapter until data arrives
 * or five seconds pass. Each test then asserts on the returned DraftItem list. The collection test
 * also flips a post's collect state directly through the community API between two visits.
 */
package com.norvozo.module_community.activity

import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.tapRow
import cn.com.peldaro.home.android.waitFor
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.base.HostedApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.tool.common.entity.response.LongItem
import community.api.CommunityApi
import model.DraftItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import param.DynamicListParam
import param.DynamicStateParam
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My dynamics, my collections, the drafts and the topic collection against the stand-in server, opened from the mine tab's function row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class MyDynamicActivityTest {

    @Before
    fun setUp() {
        signIn()
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(function: String): List<DraftItem> {
        val main = openTab(cn.com.peldaro.home.android.R.id.item_mine)
        val row = { main.findViewById<View>(cn.com.peldaro.home.android.R.id.func_view)!!.findViewById<RecyclerView>(cn.com.peldaro.home.android.R.id.balance_recycler) }
        // runCatching turns the cast or null-view failures that happen while the mine tab is still
        // building the row into an empty list, so waitFor keeps polling.
        val items = { runCatching { (row().adapter as BaseQuickAdapter<LongItem, *>).data.toList() }.getOrDefault(emptyList()) }
        waitFor { items().any { it.name == function } }
        row().tapRow(items().indexOfFirst { it.name == function })
        val page = nextScreen<AppCompatActivity>()
        // Safe calls and orEmpty give an empty list while the page has no rv_list or its adapter
        // is not set yet.
        val list = { (page.findViewById<RecyclerView>(R.id.rv_list)?.adapter as BaseQuickAdapter<DraftItem, *>?)?.data.orEmpty() }
        val deadline = System.currentTimeMillis() + 5000
        while (list().isEmpty() && System.currentTimeMillis() < deadline) {
            // Idles the main looper in 50 ms steps so posted UI work runs, and the short sleep
            // gives background network threads time to deliver before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return list()
    }

    @Test
    fun myDynamicsListsOnlyTheSignedInUsersPosts() {
        val mine = rows("我的动态")
        assertTrue(mine.any { it.content == "今天走了一万步，坚持打卡" })
        assertEquals(setOf("小悦"), mine.map { it.nickname }.toSet())
    }

    @Test
    fun collectingAPostPutsItInMyCollectionsAndUncollectingTakesItOut() {
        // Loads page 1 of the recommend feed with type argument 2 straight from the API, without
        // the UI, to find the post to collect.
        val feed = CommunityApi.getRecommendListByType(DynamicListParam().apply { pageNum = 1 }, 2).blockingFirst().body()!!.data!!
        val post = feed.first { it.content == "楼下的月季开了，大家有空来看看" }
        val collect = { CommunityApi.updateDynamicState(DynamicStateParam().apply { type = "TRENDS"; id = post.trendsId }).blockingFirst() }
        collect() // each call turns the collect state over
        // The result of the first toggle is recorded rather than assumed, because the post may
        // already be collected when the test starts.
        val first = rows("我的收藏").any { it.trendsId == post.trendsId }
        collect()
        val second = rows("我的收藏")
        // The two visits must disagree about whether the post is listed, which holds whichever
        // state the post started in.
        assertTrue(first != second.any { it.trendsId == post.trendsId })
        assertTrue(second.all { it.nickname != null && it.trendsId != null })
    }

    @Test
    fun draftsAreReachedFromTheMineTab() {
        assertTrue(rows("草稿箱").any { it.content == "还没写完的游记" })
    }

    @Test
    fun topicCollectionListsTheDynamicsUnderTopics() {
        val rows = rows("话题合集")
        // The isNotEmpty check also keeps a page that never loaded from passing, since all() is
        // true on an empty list.
        assertTrue(rows.isNotEmpty() && rows.all { !it.topics.isNullOrEmpty() })
    }
}

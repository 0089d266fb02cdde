/*
 * Drives a signed-in user from the community tab's feed into one post's detail page, then through
 * that post's topic link into the topic page, and finally collects the topic. Each step waits on
 * adapter data or view text rather than on fixed delays, because lists and detail views fill in
 * after server replies. The last assertion reads the server's own state, so it checks that the
 * collect click reached the backend and did more than change a label.
 */
package com.norvozo.module_community.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.tapRow
import cn.com.peldaro.home.android.waitFor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import model.DraftItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A topic's page from the app's start: the community tab, a post of the feed, the #topic in its detail page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class DynamicTopicActivityTest {

    @Before
    fun setUp() = signIn()

    @Test
    fun topicLoadsAndIsCollected() {
        val feed = openTab(cn.com.peldaro.home.android.R.id.item_community).findViewById<RecyclerView>(R.id.rv_list)
        // A lambda rather than a value, so each call rereads the adapter's current data after
        // loading replaces it.
        val posts = { (feed.adapter as BaseQuickAdapter<*, *>).data.map { it as DraftItem } }
        waitFor { posts().isNotEmpty() }
        // Taps the first post whose topics include id p3. orEmpty treats a post with null topics
        // as having none, and if no post matches, indexOfFirst gives -1.
        feed.tapRow(posts().indexOfFirst { post -> post.topics.orEmpty().any { it.id == "p3" } })
        val topics = nextScreen<DynamicDetailActivity>().let { { it.findViewById<TextView>(R.id.tv_topics) } }
        // Waits for the topic line's text, then the next line fires the ClickableSpan inside it;
        // single() fails if the text carries no span or more than one.
        waitFor { topics()?.text.toString() == "#健步走打卡" }
        (topics().text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(topics()) }

        val activity = nextScreen<DynamicTopicActivity>()
        val title = { activity.findViewById<TextView>(R.id.tv_topic_title).text.toString() }
        waitFor { title() == "健步走打卡" }
        assertTrue(activity.findViewById<TextView>(R.id.tv_scan_count).text.endsWith("次浏览"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_share_icon).visibility)

        // The click must both flip the label below and add u1 to the p3 topic's collectors on the
        // server.
        activity.findViewById<View>(R.id.cl_collect).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_collect).text.toString() == "已收藏" }
        assertTrue(HostedApp.server.state.topics["p3"]!!.collectors.contains("u1"))
    }
}

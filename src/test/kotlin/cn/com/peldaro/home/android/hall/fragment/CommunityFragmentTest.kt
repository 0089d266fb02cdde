/*
 * Tests the community tab. setUp signs in, waits for the launch model to carry the community tab
 * list, opens the tab and waits until the first channel page of the current tab has rows. The tab
 * holds a pager of CommunityChildFragment pages, and each of those holds its own pager of
 * CommunityListFragment channel pages; pager, pages, child and channelPage walk that nesting,
 * starting from the tab that is current. The tests cover the tab and channel lists from the
 * server, switching channels, refreshing after a new post, the empty placeholder, reordering and
 * saving channels, and the tip dialog.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.waitFor
import com.norvozo.module_community.fragment.ChannelManageDialogFragment
import com.norvozo.module_community.fragment.CommunityChildFragment
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.module_community.view.DynamicMyChannelView
import com.norvozo.module_community.viewmodel.CommunityChildViewModel
import com.norvozo.module_community.viewmodel.CommunityTabSwitchViewModel
import com.tool.common.base.BaseApplication
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.param.DynamicPublishParam
import com.tool.common.manager.LaunchManager
import com.tool.common.ui.widget.GPRefreshLayout
import community.api.CommunityApi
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

/** The community tab from the app's start (WHApplication, MainActivity, a tap on the tab) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["cn.com.peldaro.home.android.hall.fragment"])
class CommunityFragmentTest {
    private lateinit var home: CommunityFragment

    @Before
    fun setUp() {
        signIn()
        // The tab's pages come from this list, so the tab is only opened once the list is there.
        waitFor { LaunchManager.instance.getLaunchModel()?.community_tab_list != null }
        home = openTab(R.id.item_community).supportFragmentManager.fragments.single { it is CommunityFragment } as CommunityFragment
        // runCatching treats failed casts or view lookups on pages that don't exist yet as not
        // ready.
        waitFor { runCatching { rows(channelPage(0)) > 0 }.getOrDefault(false) }
    }

    private fun pager(fragment: androidx.fragment.app.Fragment) = fragment.requireView().findViewById<ViewPager2>(com.norvozo.module_community.R.id.view_pager2)
    private fun pages(fragment: androidx.fragment.app.Fragment) = (pager(fragment).adapter as BaseVpAdapter).fragments
    /**
     * The page shown in the outer pager, so the channel lookups below follow whichever tab is
     * current.
     */
    private fun child() = pages(home)[pager(home).currentItem] as CommunityChildFragment
    private fun channelPage(index: Int) = pages(child())[index] as CommunityListFragment
    /**
     * Gives 0 while the page has no view or list yet.
     */
    private fun rows(page: CommunityListFragment) =
        page.view?.findViewById<RecyclerView>(com.norvozo.module_community.R.id.rv_list)?.adapter?.itemCount ?: 0

    @Test
    fun showsTheLaunchConfigTabsAndTheFeedFromTheServer() {
        // Four tab codes, matching the four pages of the outer pager.
        assertEquals(listOf("TC001", "TC002", "TC004", "TC005"), LaunchManager.instance.getLaunchModel()!!.community_tab_list!!.map { it.tabCode })
        assertEquals(4, pages(home).size)
        // "全站" first, then the channels added by default.
        assertEquals(listOf("全站", "邻里互助", "美食分享", "二手闲置", "物业通知"),
            child().mViewModelForTest().channelTabList.map { it.channelName })
        assertTrue(rows(channelPage(0)) > 0)
    }

    @Test
    fun switchingTabAndPullingToRefreshLoadAgain() {
        pager(child()).currentItem = 1
        waitFor { rows(channelPage(1)) > 0 }
        val before = rows(channelPage(1))
        // Channel 1 holds fewer posts than the all-site channel at index 0.
        assertTrue(before < rows(channelPage(0)))
        // Publishes to channel c11 directly through the API and blocks until the server answers,
        // so the refresh will find one more post.
        CommunityApi.publishDynamic(DynamicPublishParam().apply { setContent("新来的邻居"); setChannelId("c11"); setPublishType(1) }).blockingFirst()
        // autoRefresh starts the page's pull-to-refresh load the way a user's pull would.
        channelPage(1).requireView().findViewById<GPRefreshLayout>(com.norvozo.module_community.R.id.refreshLayout).autoRefresh()
        waitFor { rows(channelPage(1)) == before + 1 }

        (RuntimeEnvironment.getApplication() as BaseApplication).getViewModelProvider()
            .get(CommunityTabSwitchViewModel::class.java).switchTab("TC005")
        // TC005 is the fourth code in the launch list, so the outer pager moves to index 3.
        waitFor { pager(home).currentItem == 3 }
    }

    @Test
    fun anEmptyChannelShowsTheEmptyPlaceholder() {
        // Channel index 3 has no posts on the server.
        pager(child()).currentItem = 3
        // A lambda so each poll looks the view up again, because the page's view may not exist
        // yet.
        val empty = { channelPage(3).view?.findViewById<View>(com.tool.common.R.id.view_bottom) }
        waitFor { empty() != null }
        assertEquals(0, rows(channelPage(3)))
        assertTrue(empty()!!.isShown)
    }

    @Test
    fun channelDialogReordersAndSavesMyChannels() {
        child().requireView().findViewById<View>(com.norvozo.module_community.R.id.iv_more_tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = child().childFragmentManager.findFragmentByTag("ChannelManageDialogFragment") as ChannelManageDialogFragment
        val myChannels = dialog.requireView().findViewById<DynamicMyChannelView>(com.norvozo.module_community.R.id.dynamicMyChannelView)
        val data = (myChannels.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
        // The dialog's list begins with 全站, so swapping indices 1 and 2 exchanges the first two
        // saved channels, as a drag would.
        java.util.Collections.swap(data, 1, 2)
        dialog.requireView().findViewById<View>(com.tool.common.R.id.tv_right_text).performClick()
        waitFor { child().mViewModelForTest().channelTabList[1].channelName == "美食分享" }

        val saved = mutableListOf<String?>()
        // The assertion right below relies on the callback having run by then; the saved list
        // leaves out 全站.
        child().mViewModelForTest().loadCheckResult { saved.addAll(it!!.channelList.map { c -> c.name }) }
        assertEquals(listOf("美食分享", "邻里互助", "二手闲置", "物业通知"), saved)
        // The page at index 1 now belongs to the moved channel, whose code is food.
        assertEquals("food", pages(child())[1].arguments?.getString("CHANNEL_CODE"))
    }

    @Test
    fun tipShowsTheCommunityMessageAfterALaterStartsLaunchModel() {
        var loaded = false
        LaunchManager.instance.requestLaunchModel { loaded = true } // not the first start: is_first 0
        waitFor { loaded }
        // The tip dialog shows the community message from the launch model that was just loaded.
        home.requireView().findViewById<View>(R.id.iv_tip).performClick()
        val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(com.norvozo.module_community.R.id.tv_content)
        assertEquals("欢迎来到社区，请遵守社区公约", tip.text.toString())
    }

    /** Taps the title [title] on the tab row of [fragment]. */
    private fun tapTitle(fragment: androidx.fragment.app.Fragment, title: String) {
        val found = ArrayList<View>()
        fragment.requireView().findViewById<View>(com.norvozo.module_community.R.id.magic_indicator_title)
            .findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        // single() fails when the title is missing or appears more than once on the indicator.
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedChannelsOutliveVisitsToEveryTabInAnyOrder() {
        child().requireView().findViewById<View>(com.norvozo.module_community.R.id.iv_more_tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = child().childFragmentManager.findFragmentByTag("ChannelManageDialogFragment") as ChannelManageDialogFragment
        val done = dialog.requireView().findViewById<android.widget.TextView>(com.tool.common.R.id.tv_right_text)
        // The done button must be visible with its label before it is tapped with no changes made.
        assertTrue(done.isShown)
        assertEquals("完成", done.text.toString())
        done.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This list, saved unchanged, is the baseline the tab visits must not alter.
        val chosen = child().mViewModelForTest().channelTabList.map { it.channelName }

        // Visits each outer tab twice in a mixed order; on the 活动 tab a title inside it is tapped
        // as well.
        for (tab in listOf("活动", "文章", "推荐", "文章", "关注", "活动", "关注", "推荐")) {
            tapTitle(home, tab)
            if (tab == "活动") tapTitle(child(), "夏日音乐会")
        }
        // Seeded with 全站 because the saved list leaves it out, so the result can be compared with
        // the tab list.
        val saved = mutableListOf<String?>("全站")
        child().mViewModelForTest().loadCheckResult { saved.addAll(it!!.channelList.map { c -> c.name }) }
        assertEquals(chosen, saved)
        assertEquals(chosen, child().mViewModelForTest().channelTabList.map { it.channelName })
        // There is one channel page for each tab title.
        assertEquals(chosen.size, pages(child()).size)
    }

    private fun CommunityChildFragment.mViewModelForTest() =
        androidx.lifecycle.ViewModelProvider(this)[CommunityChildViewModel::class.java]
}

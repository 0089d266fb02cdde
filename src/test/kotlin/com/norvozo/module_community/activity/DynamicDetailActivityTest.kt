/*
 * Drives the community post detail screen under Robolectric against the server held by the
 * FreshServer rule, signing in before each test. A test opens DynamicDetailActivity either
 * directly, with an Intent carrying the post id and type, or by tapping the post's row in the
 * community tab's feed. It then waits for the page fragment's item to load, acts on views, dialogs
 * or the page's view model, and checks both the screen and server.state. Loading is asynchronous,
 * so every check after an action goes through waitFor or an explicit idle of the main looper. The
 * controller field is shared so a test can destroy the activity it opened.
 */
package com.norvozo.module_community.activity

import cn.com.peldaro.home.android.waitFor
import org.junit.Rule
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.FreshServer
import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.servedImage
import cn.com.peldaro.home.android.tapRow
import android.content.Intent
import android.graphics.Bitmap
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.entity.LocalMedia
import com.norvozo.module_community.fragment.DynamicReportFragment
import com.norvozo.module_community.fragment.DynamicVideoDetailFragment
import com.norvozo.module_community.fragment.DynamicVideoListContainerFragment
import com.norvozo.module_community.view.DynamicDetailBannerView
import java.io.File
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.hall.MainActivity
import com.tool.common.manager.LaunchManager
import com.norvozo.module_community.R
import com.norvozo.module_community.dialog.DynamicActionDialog
import com.norvozo.module_community.dialog.DynamicCommentDetailDialog
import com.norvozo.module_community.fragment.DynamicCommentFragment
import com.norvozo.module_community.fragment.DynamicDetailBaseFragment
import com.norvozo.module_community.manager.DynamicEvents
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerState

/** The detail page opened on a post of the stand-in server, signed in as 13800000001 (u1), in the app as started (WHApplication). */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (own instrumented package), so the app starts fresh: no process gate or Fresco state of other tests.
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class DynamicDetailActivityTest {
    /**
     * Tests both seed and inspect server.state through this rule's server.
     */
    @get:Rule val fresh = FreshServer()
    /**
     * A getter instead of a stored value, so each access reads fresh.server when it is used rather
     * than once at construction, which happens before JUnit applies the rule.
     */
    private val server get() = fresh.server
    /**
     * Set by open and by the feed-row and video-paging tests. openFromFeed leaves it unset, so
     * only tests that build the activity themselves can destroy it through this field.
     */
    private lateinit var controller: ActivityController<DynamicDetailActivity>

    @Before
    fun setUp() = signIn()

    /**
     * Picks the first non-draft post by that author and type, in map order. Type 1 is the default
     * and the video tests pass 3. It throws NoSuchElementException if the seeded state has no
     * match.
     */
    private fun post(userId: String, type: Int = 1): ServerState.Post =
        server.state.posts.values.first { it.userId == userId && it.type == type && !it.draft }

    private fun open(p: ServerState.Post): DynamicDetailActivity {
        // setup runs create, start and resume and makes the activity visible. The extras
        // "trendsId" and "type" select the post.
        controller = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java)
                .putExtra("trendsId", p.id).putExtra("type", p.type)).setup()
        val activity = controller.get()
        // The post loads asynchronously, so assertions made before item() is non-null would see an
        // empty page.
        waitFor { page(activity).item() != null }
        return activity
    }

    /** The community tab as the app starts it, then a tap on the feed row of [p]. */
    private fun openFromFeed(p: ServerState.Post): DynamicDetailActivity {
        // Waits for the launch model to carry community_tab_list before opening the community tab.
        waitFor { LaunchManager.instance.getLaunchModel()?.community_tab_list != null }
        val main = openTab(cn.com.peldaro.home.android.R.id.item_community)
        val rows = { main.findViewById<RecyclerView>(R.id.rv_list) }
        waitFor { (rows()?.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val feed = rows().adapter as com.chad.library.adapter.base.BaseQuickAdapter<model.DraftItem, *>
        // Taps the row whose trendsId matches the post. If the post is not in the feed,
        // indexOfFirst yields -1 and that index goes to tapRow.
        rows().tapRow(feed.data.indexOfFirst { it.trendsId == p.id })
        // Returns the activity the tap started. Its type comes from this function's return type.
        return nextScreen()
    }

    /**
     * Assumes the page fragment is first in the support fragment manager. For video posts that
     * slot holds a DynamicVideoListContainerFragment, so the video tests do not use this helper.
     */
    private fun page(a: DynamicDetailActivity) = a.supportFragmentManager.fragments.first() as DynamicDetailBaseFragment
    /**
     * The !! fails the test if the page has not created its comment fragment yet.
     */
    private fun comments(a: DynamicDetailActivity): DynamicCommentFragment = page(a).commentFragment!!
    private fun text(a: DynamicDetailActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun writeComment(a: DynamicDetailActivity, text: String) {
        // Tapping the input field opens the comment input dialog.
        page(a).bottomView.tvInput.performClick()
        // Relies on the input dialog being the most recently created dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.edit).text = text
        dialog.findViewById<View>(R.id.tv_send).performClick()
    }

    /** Taps the action labelled label in the top bar's more menu. */
    private fun pickAction(a: DynamicDetailActivity, label: String) {
        page(a).topView.ivMore.performClick()
        // Idles the main looper so the action dialog is shown before getShownDialogs is read.
        shadowOf(Looper.getMainLooper()).idle()
        val r = ShadowDialog.getShownDialogs().filterIsInstance<DynamicActionDialog>().last()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        // A RecyclerView binds no view holders until it is measured and laid out. A fixed
        // 1000x2000 size lets findViewHolderForAdapterPosition return a holder for every row;
        // first() throws if no row carries the label.
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1000, 2000)
        (0 until r.adapter!!.itemCount).map { r.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_content).text == label }.performClick()
    }

    @Test
    fun postShowsItsTextAndComments() {
        val p = post("u2")
        val a = open(p)
        assertEquals(p.content, text(a, R.id.tv_content))
        // The seeded state holds one comment with this text on u2's post, so the header count must
        // read "共1条评论".
        waitFor { comments(a).adapter.data.any { it.content == "真漂亮！" } }
        assertEquals("共1条评论", text(a, R.id.tv_comment_count))
    }

    @Test
    fun followedAuthorsPostOpensFollowedAndATapUnfollows() {
        val a = open(post("u2"))
        // The seeded state has u1 following u2, so the page opens with "已关注". The tap must both
        // drop the follow on the server and change the label to "关注".
        assertEquals("已关注", page(a).topView.tvFollow.text.toString())
        page(a).topView.tvFollow.performClick()
        waitFor { "u2" !in server.state.followsOf("u1") && page(a).topView.tvFollow.text.toString() == "关注" }
    }

    @Test
    fun writtenCommentIsListed() {
        val a = open(post("u2"))
        writeComment(a, "我也去看了")
        waitFor { comments(a).adapter.data.any { it.content == "我也去看了" } }
    }

    @Test
    fun emptyCommentIsNotSent() {
        val a = open(post("u2"))
        val before = server.state.comments.size
        // A whitespace-only comment.
        writeComment(a, "   ")
        // The sleep gives any request time to run, and the idle then flushes the main looper. The
        // comment count must be unchanged and the input dialog still open.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, server.state.comments.size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun replyIsListedUnderTheComment() {
        val a = open(post("u2"))
        waitFor { comments(a).adapter.data.isNotEmpty() }
        // Opens the reply dialog and then an edit dialog on top of it. The reply dialog is
        // captured first because getLatestDialog returns the edit dialog.
        comments(a).showEditDialog(comments(a).adapter.data.first())
        val replies = ShadowDialog.getShownDialogs().filterIsInstance<DynamicCommentDetailDialog>().last()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<TextView>(R.id.edit).text = "谢谢"
        edit.findViewById<View>(R.id.tv_send).performClick()
        val recycler = replies.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        waitFor { (recycler.adapter as com.norvozo.module_community.adpter.DynamicCommentReplyAdapter).data.any { it.content == "谢谢" } }
        // The comment's replyNum must reach 1, which assumes the seeded comment starts with no
        // replies.
        waitFor { comments(a).adapter.data.first().replyNum == 1L }
    }

    @Test
    fun commentPictureOpensWithItsOriginal() {
        val p = post("u2")
        // The original and thumbnail are served as different images, so the preview's url and
        // originUrl can be told apart.
        val original = server.servedImage("original", android.graphics.Color.RED)
        val thumbnail = server.servedImage("thumbnail", android.graphics.Color.BLUE)
        // The picture is attached to the post's first comment before the page opens, so the first
        // load includes it.
        server.state.comments.values.first { it.postId == p.id }.files.add(mapOf("type" to "image", "url" to original, "thumbnailUrl" to thumbnail))
        val a = openFromFeed(p)
        waitFor { comments(a).adapter.data.isNotEmpty() }
        val list = a.findViewById<RecyclerView>(R.id.rv_list)
        // Tapping the first comment row opens its reply dialog. Tapping the picture there starts
        // PreviewImageActivity with a single-picture list.
        list.tapRow(0)
        val replies = ShadowDialog.getShownDialogs().filterIsInstance<DynamicCommentDetailDialog>().last()
        replies.findViewById<View>(R.id.comment_pic).performClick()
        val preview = nextScreen<com.tool.common.ui.imagepreview.PreviewImageActivity>()
        @Suppress("UNCHECKED_CAST")
        val picture = (preview.intent.getSerializableExtra(com.tool.common.ui.imagepreview.PreviewKeys.KEY_PICTURE_LIST) as List<com.tool.common.ui.imagepreview.PreviewImage>).single()
        assertEquals(thumbnail, picture.url)
        assertEquals(original, picture.originUrl)
    }

    @Test
    fun likeTogglesTheCommentsLike() {
        val a = open(post("u2"))
        waitFor { comments(a).adapter.data.isNotEmpty() }
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        // measure(0, 0) passes unspecified specs. The layout call gives the list its size so row 0
        // gets a view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.like_container).performClick()
        val comment = server.state.comments.values.first { it.content == "真漂亮！" }
        waitFor { comments(a).adapter.data.first().meLike == 1 && comment.likes.contains("u1") }
    }

    @Test
    fun authorPinsThenDeletesAComment() {
        // u1's own post, so the signed-in user is its author.
        val mine = post("u1")
        val a = open(mine)
        writeComment(a, "置顶这条")
        waitFor { comments(a).adapter.data.any { it.content == "置顶这条" } }
        val vm = page(a).viewModel
        vm.topComment(comments(a).adapter.data.first { it.content == "置顶这条" })
        // A pinned comment moves to the head of the list, so the deleteComment call that follows
        // acts on the pinned one.
        waitFor { comments(a).adapter.data.firstOrNull()?.isTop == true }
        vm.deleteComment(comments(a).adapter.data.first())
        waitFor { comments(a).adapter.data.none { it.content == "置顶这条" } }
        assertTrue(server.state.comments.values.none { it.content == "置顶这条" })
    }

    @Test
    fun reportingACommentSendsAReportNotALike() {
        val a = open(post("u2"))
        waitFor { comments(a).adapter.data.isNotEmpty() }
        page(a).viewModel.reportComment(comments(a).adapter.data.first())
        waitFor { server.state.reports.size == 1 }
        // The report must land in server.state.reports without adding u1 to the comment's likes.
        assertFalse(server.state.comments.values.first().likes.contains("u1"))
    }

    @Test
    fun collectAndPraiseToggleAndSurviveAReload() {
        val p = post("u2")
        val a = open(p)
        // The seeded post may already be liked by u1, so the expected state is the opposite of
        // this value. For example, liked = true expects meLike 0 and u1 absent from likes.
        val liked = p.likes.contains("u1")
        page(a).bottomView.tvPraise.performClick()
        waitFor { page(a).item()?.meLike == (if (liked) 0 else 1) }
        page(a).bottomView.tvCollect.performClick()
        waitFor { page(a).item()?.meCollect == 1 }
        // Refetches the detail, so the praise and collect states must come back from the server,
        // not from local state.
        a.loadDetail()
        waitFor { page(a).item()?.meCollect == 1 && page(a).item()?.meLike == (if (liked) 0 else 1) }
        // p is the same object the server map holds, so its likes and collects show the server's
        // changes.
        assertEquals(!liked, p.likes.contains("u1"))
        assertTrue(p.collects.contains("u1"))
    }

    /**
     * Records each DynamicIdChanged posted on the default EventBus while registered.
     */
    class Events {
        val got = mutableListOf<Any>()
        @Subscribe fun on(e: DynamicEvents.DynamicIdChanged) { got.add(e) }
    }

    @Test
    fun ownPostMadePrivateReportsTheChangeOnClose() {
        val mine = post("u1")
        val a = open(mine)
        pickAction(a, "设为私密")
        // Making the post private must set the server status and the page's privacySetting to 2
        // and show the private tag.
        waitFor { mine.status == 2 && page(a).item()?.privacySetting == 2 }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_private_tag).visibility)
        val events = Events()
        // Registered only after the change, so the count covers only events posted while the
        // activity finishes and is destroyed. Exactly one is expected.
        EventBus.getDefault().register(events)
        a.finish()
        controller.destroy()
        EventBus.getDefault().unregister(events)
        assertEquals(1, events.got.size)
    }

    @Test
    fun ownPostIsPinnedThenDeleted() {
        val mine = post("u1")
        val a = open(mine)
        pickAction(a, "置顶")
        waitFor { mine.top }
        pickAction(a, "删除")
        // Delete asks for confirmation. Only the confirm button removes the post from the server
        // and finishes the activity.
        ShadowDialog.getShownDialogs().filterIsInstance<com.norvozo.ui_base_module.dialog.ConfirmDialog>().last()
            .findViewById<View>(R.id.tv_common_dialog_confirm).performClick()
        waitFor { !server.state.posts.containsKey(mine.id) && a.isFinishing }
    }

    @Test
    fun othersPostIsReportedWithAReason() {
        val p = post("u2")
        // Opens the report screen directly, with the post id under "dynamic_id".
        val report = Robolectric.buildActivity(DynamicReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DynamicReportActivity::class.java).putExtra("dynamic_id", p.id)).setup().get()
        val reasons = report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        // Picks the first reason. The server must record it as classify "垃圾广告".
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        report.findViewById<TextView>(R.id.etDetailDes).text = "广告"
        report.findViewById<TextView>(R.id.etContactReplenish).text = "13900000000"
        // Writes an 8x6 PNG to the cache directory, so the uploaded bytes can be compared with the
        // file's bytes.
        val shot = File(report.cacheDir, "shot.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        (report.supportFragmentManager.fragments.single() as DynamicReportFragment)
            .addPictures(listOf(LocalMedia().apply { path = shot.path; mimeType = "image/png" }))
        report.findViewById<View>(R.id.tvSubmit).performClick()
        // Waits until the screen has a view with id tvBack, which appears after submitting.
        waitFor { report.findViewById<View>(R.id.tvBack) != null }
        assertEquals(p.id, server.state.reports.single()["trendsId"])
        assertEquals("垃圾广告", server.state.reports.single()["classify"])
        assertEquals("13900000000", server.state.reports.single()["phone"])
        val picture = (server.state.reports.single()["pictures"] as List<*>).single() as String
        // The report's single picture URL must match exactly one upload, whose bytes equal the
        // written file's.
        val upload = server.state.uploads.values.single { picture == server.state.fileUrl(it.id) }
        assertArrayEquals(shot.readBytes(), upload.bytes)
    }

    @Test
    fun feedRowOpensThePostWithItsTextAndPictures() {
        val p = post("u1")
        val picture = server.state.baseUrl + "files/img1/dot.png"
        // Turns u1's post into a picture post with one 4x3 image.
        p.type = 2
        p.media.add(mapOf("type" to "image", "url" to picture, "width" to 4, "height" to 3))
        p.created = System.currentTimeMillis() // the newest: the community feed's first row
        waitFor { LaunchManager.instance.getLaunchModel()?.community_tab_list != null }
        // Starts MainActivity on "tab2" directly instead of through openTab.
        val feed = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("main_tab", "tab2")).setup().get()
        val end = System.currentTimeMillis() + 5000 // the pages come on the clock's later frames
        while ((feed.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock in 50 ms steps. The loop stops at the first rows
            // or after 5 s of wall time; if no rows come, the view-holder lookup below fails.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        val rows = feed.findViewById<RecyclerView>(R.id.rv_list)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Builds the detail activity from the intent the row tap started, so it receives exactly
        // the feed's extras.
        controller = Robolectric.buildActivity(DynamicDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup()
        val a = controller.get()
        waitFor { page(a).item() != null }
        assertEquals(p.content, text(a, R.id.tv_content))
        // The banner's first item must carry the image URL added above.
        assertEquals(picture, a.findViewById<DynamicDetailBannerView>(R.id.dynamic_banner_view).adapter!!.getData(0).url)
    }

    @Test
    fun doubleTapOnAVideoPraisesItWithTheBigMark() {
        val video = post("u2", 3)
        val a = openFromFeed(video)
        val feed = a.supportFragmentManager.fragments.single() as DynamicVideoListContainerFragment
        // The detail fragment currently resumed in the video pager, or null if none is, or more
        // than one is.
        val shown = { feed.childFragmentManager.fragments.filterIsInstance<DynamicVideoDetailFragment>().singleOrNull { it.isResumed } }
        waitFor { shown()?.item() != null }
        val gestures = shown()!!.requireView().findViewById<View>(R.id.gesture_view)
        // Two taps 120 ms apart at the same point, each held for 40 ms.
        for (t in listOf(0L, 120L)) {
            gestures.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 500f, 0))
            gestures.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300f, 500f, 0))
        }
        // The big praise mark is checked right after the taps, before any server round trip.
        assertTrue(shown()!!.requireView().findViewById<View>(R.id.iv_big_praise).isShown)
        waitFor { video.likes.contains("u1") && shown()?.item()?.meLike == 1 }
        // After the like, the praise label must read "已赞 1".
        assertEquals("已赞 1", shown()!!.bottomView.tvPraise.text.toString())
    }

    @Test
    fun videoFeedPagesToTheNextVideo() {
        val first = post("u2", 3)
        // A second video post by u3, created now. The feed must list the opened post first and
        // this one after it.
        val next = ServerState.Post().apply {
            id = "t-next"; userId = "u3"; type = 3; content = "广场舞比赛"
            created = System.currentTimeMillis(); updated = created
            media.add(mapOf("type" to "video", "url" to "", "width" to 720, "height" to 1280))
        }
        server.state.posts[next.id] = next
        controller = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java)
                .putExtra("trendsId", first.id).putExtra("type", 3)).setup()
        val a = controller.get()
        val feed = a.supportFragmentManager.fragments.single() as DynamicVideoListContainerFragment
        // The container's list must hold exactly these two videos.
        waitFor { feed.videos.size == 2 }
        assertEquals(first.id, feed.videos.first().trendsId)
        val shown = { feed.childFragmentManager.fragments.filterIsInstance<DynamicVideoDetailFragment>().singleOrNull { it.isResumed } }
        waitFor { shown()?.item()?.trendsId == first.id }
        // Pages without smooth scrolling, so the next fragment is resumed without an animation.
        a.findViewById<ViewPager2>(R.id.vp_container).setCurrentItem(1, false)
        waitFor { shown()?.item()?.trendsId == next.id }
        val info = shown()!!.requireView().findViewById<LinearLayout>(R.id.dynamicVideoInfoView)
        // The info view's second child shows the post content.
        assertEquals("广场舞比赛", (info.getChildAt(1) as TextView).text.toString())
    }
}

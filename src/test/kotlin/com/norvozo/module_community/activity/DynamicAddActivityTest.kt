/*
 * Robolectric tests of the dynamic editor, started from the community tab's add button, from
 * RouteManager or from ARouter, covering picture posts with a channel, place and topic, an empty
 * post, video playback, inline article pictures and article drafts. setUp stores a login obtained
 * from the server and resets the picker's static click guard; picker results are handed straight
 * to the SelectorProviders result listener. Each published post is checked through feed, which
 * reads the recommended list from the server, so assertions see stored data rather than editor
 * state.
 */
package com.norvozo.module_community.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.UserApi
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.hall.MainActivity
import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.nextScreenController
import cn.com.peldaro.home.android.tapRow
import cn.com.peldaro.home.android.waitFor
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicDraftAdapter
import com.norvozo.module_community.fragment.DynamicAddFragment
import com.norvozo.module_community.fragment.DynamicArticleAddFragment
import com.norvozo.module_community.fragment.LocationPickerDialogFragment
import com.norvozo.module_community.fragment.SelectChannelDialogFragment
import com.norvozo.module_community.view.DynamicAddMediaListView
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.tool.common.entity.param.JumpToDynamicAddParam
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.RouteManager
import com.tool.common.ui.DynamicAddButtonView
import com.tool.common.ui.videopreview.GPVideoPlayActivity
import com.tool.common.ui.widget.CommonEditView
import com.tool.common.entity.response.TopicItem
import community.api.CommunityApi
import com.norvozo.module_community.entity.param.DraftListParam
import androidx.lifecycle.ViewModelProvider
import jp.wasabeef.richeditor.RichEditor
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import param.DynamicListParam
import java.io.File

/**
 * The editors and drafts from the app's start (WHApplication and the stand-in server): the community tab's add button and its
 * choice dialog route to the editor; pictures come back from the picker as the test provides them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class DynamicAddActivityTest {

    @Before
    fun setUp() {
        // Signs in through the API and saves the login directly, with no login screen.
        LoginManager.getInstance().saveLoginInfo(UserApi.loginWithPassword("13800000002", "123456").blockingFirst().body()!!.data)
        // The picker ignores a tap within 600 ms of its last one, kept in a static field while each test's clock starts anew.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /**
     * Writes a real 40×30 JPEG into the cache, so that upload and decoding get a valid picture.
     */
    private fun image(name: String): LocalMedia {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return LocalMedia.generateLocalMedia(file.absolutePath, "image/jpeg")
    }

    /**
     * View holders exist only after layout, so the list is measured and laid out at 1080×1920
     * before the row is read.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Asks for up to 50 items, enough to include the post a test has just sent.
     */
    private fun feed() = CommunityApi.getRecommendListByType(DynamicListParam().apply { pageSize = 50 }, 2).blockingFirst().body()!!.data!!

    @Test
    fun imagePostFromTheAddButtonAppearsInTheFeed() {
        // The main_tab extra with tab2 opens the main screen on the tab that holds the add button.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("main_tab", "tab2")).setup().get()
        waitFor { main.findViewById<View>(R.id.dynamicAddButtonView) != null }
        main.findViewById<DynamicAddButtonView>(R.id.dynamicAddButtonView).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_add_image).performClick()
        val editor = nextScreen<DynamicAddActivity>()
        // The editor hosts its fragment directly in android.R.id.content.
        val page = editor.supportFragmentManager.findFragmentById(android.R.id.content) as DynamicAddFragment
        val grid = page.requireView().findViewById<DynamicAddMediaListView>(R.id.mediaListView)

        // The picker ignores a tap within 600 ms of the previous one (or of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Row 0 is the add cell; tapping it opens the picker, whose listener is then fed.
        grid.findViewById<RecyclerView>(R.id.rv_list).tapRow(0)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(image("a"), image("b")))
        waitFor { grid.listData.size == 3 }
        // Two pictures plus the add cell make three rows: type 1 for each picture and type 0 for
        // the add cell at the end.
        assertEquals(listOf(1, 1, 0), grid.listData.map { it.itemType })
        page.requireView().findViewById<EditText>(R.id.et_content).setText("楼下的桂花开了")

        page.requireView().findViewById<View>(R.id.cl_select_channel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The channel sheet is a dialog fragment found by its tag after the idle above commits it.
        val sheet = editor.supportFragmentManager.findFragmentByTag("select_channel") as SelectChannelDialogFragment
        val channels = sheet.requireView().findViewById<RecyclerView>(R.id.rv_right)
        waitFor { (channels.adapter?.itemCount ?: 0) > 0 }
        channels.tapRow(0)
        // Confirms the tapped channel.
        sheet.requireView().findViewById<View>(com.tool.common.R.id.tv_right_text).performClick()
        // The chosen channel is read from the activity's DynamicAddViewModel.
        val vm = ViewModelProvider(editor)[DynamicAddViewModel::class.java]
        waitFor { vm.selectedChannelLiveData.value != null }
        val channel = vm.selectedChannelLiveData.value!!

        page.requireView().findViewById<View>(R.id.tv_finish).performClick()
        // The progress view is captured before the editor finishes, so its final text can still be
        // read.
        val progress = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_progress_desc)
        waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        // The upload reached 100% before the editor closed.
        assertEquals("正在上传中，请勿离开...100%", progress.text.toString())
        val post = feed().first { it.content == "楼下的桂花开了" }
        assertEquals(2, post.mediaList!!.size)
        assertEquals(channel.name, post.channelName)
        // The post keeps both pictures and the chosen channel, with type 2.
        assertEquals(2, post.type)
    }

    /**
     * Idles first so the sheet's transaction is committed; it is looked up again after each step
     * because the sheet's content changes.
     */
    private fun pickedSheet(editor: FragmentActivity): View {
        shadowOf(Looper.getMainLooper()).idle()
        return (editor.supportFragmentManager.findFragmentByTag(LocationPickerDialogFragment.TAG) as LocationPickerDialogFragment).requireView()
    }

    @Test
    fun aPostGoesOutWithThePlaceAndTopicPickedInTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A granted permission and a simulated GPS fix give the place picker a position for its
        // nearby list.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            time = System.currentTimeMillis()
        })
        // Navigation type 1 opens the editor directly, without the choice dialog.
        RouteManager.navigate(1, JumpToDynamicAddParam())
        val editor = nextScreen<DynamicAddActivity>()
        // Past the picker's 600 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        editor.findViewById<DynamicAddMediaListView>(R.id.mediaListView).findViewById<RecyclerView>(R.id.rv_list).tapRow(0)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(image("c")))
        editor.findViewById<EditText>(R.id.et_content).setText("晚饭后去散步")

        editor.findViewById<View>(R.id.cl_select_location).performClick()
        val nearby = pickedSheet(editor).findViewById<RecyclerView>(R.id.rv_list)
        ((nearby.row(0) as ViewGroup).getChildAt(0)).performClick()
        val search = pickedSheet(editor)
        // Sending the IME search action runs the search for the typed text.
        search.findViewById<CommonEditView>(R.id.common_edit).editView.apply { setText("桂花园") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search.findViewById<RecyclerView>(R.id.rv_list).tapRow(0)
        // The picked place's name is shown in the editor.
        assertEquals("桂花园", editor.findViewById<TextView>(R.id.center_tv_select_location).text.toString())

        editor.findViewById<View>(R.id.cl_add_topic).performClick()
        val topics = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(topics).view as EditText).setText("花园")
        // Typing into the topic dialog filters its list to one match.
        waitFor { topics.listView.adapter.count == 1 }
        topics.listView.performItemClick(null, 0, 0)

        editor.findViewById<View>(R.id.tv_finish).performClick()
        waitFor { editor.isFinishing }
        val post = feed().first { it.content == "晚饭后去散步" }
        assertEquals("桂花园", post.address)
        // The stored topic is the full name of the matched topic.
        assertEquals(listOf("晒晒我家的花园"), post.topics!!.map { it.name })
    }

    @Test
    fun aPostWithNoTextAndNoMediaIsNotSent() {
        RouteManager.navigate(1, JumpToDynamicAddParam())
        val editor = nextScreen<DynamicAddActivity>()
        // Counted before the attempt, so a post that did go out would change the size.
        val before = feed().size
        editor.findViewById<View>(R.id.tv_finish).performClick()
        // Both the Looper clock and real time advance so that any background send has time to run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(editor.isFinishing)
        assertEquals(before, feed().size)
    }

    @Test
    fun aPickedVideoTappedInTheEditorPlaysInTheVideoScreen() {
        // addType 3 opens the editor for a video.
        RouteManager.navigate(1, JumpToDynamicAddParam().apply { addType = 3 })
        val editor = nextScreen<DynamicAddActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val grid = editor.findViewById<DynamicAddMediaListView>(R.id.mediaListView).findViewById<RecyclerView>(R.id.rv_list)
        grid.tapRow(0)
        // Only the path matters to the editor here, so the clip is 64 empty bytes.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(clip.absolutePath, "video/mp4")))
        waitFor { grid.adapter!!.itemCount == 1 }
        grid.row(0).findViewById<View>(R.id.sdv_pic).performClick()
        // Drains every started intent, since other screens may be started along the way, and keeps
        // the single one for the player.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        val player = started.single { it.component?.className == GPVideoPlayActivity::class.java.name }
        assertEquals(clip.absolutePath, player.getStringExtra(GPVideoPlayActivity.KEY_URL))
    }

    @Test
    fun aPicturePickedFromTheStyleBarGoesIntoTheArticleText() {
        // addType 4 opens the article editor.
        RouteManager.navigate(1, JumpToDynamicAddParam().apply { addType = 4 })
        val editor = nextScreen<DynamicAddActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        editor.findViewById<View>(R.id.iv_insert_img).performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(image("inline")))
        val text = editor.findViewById<RichEditor>(R.id.editor_content)
        // The picture goes into the rich text by JavaScript; a src containing /files/ shows it was
        // uploaded before insertion.
        waitFor { shadowOf(text).lastEvaluatedJavascript.orEmpty().contains("<img src=") }
        assertTrue(shadowOf(text).lastEvaluatedJavascript.contains("/files/"))
        // An inline picture does not set the cover, so the cover's delete button stays hidden.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.iv_cover_del).visibility)
    }

    @Test
    fun anArticleDraftIsListedReopenedPreviewedAndPublished() {
        val topic = TopicItem().apply { topicName = "停车" }
        // The topic passed in the parameters shows in the preview as "#停车".
        RouteManager.navigate(1, JumpToDynamicAddParam().apply { addType = 4; topicList = arrayListOf(topic) })
        val editor = nextScreen<DynamicAddActivity>()
        assertTrue(editor.supportFragmentManager.findFragmentById(android.R.id.content) is DynamicArticleAddFragment)
        editor.findViewById<EditText>(R.id.et_title).setText("小区停车新规")
        editor.findViewById<RichEditor>(R.id.editor_content).setHtml("<p>下周起地下车库<b>按位</b>收费</p>")
        editor.findViewById<View>(R.id.tv_preview).performClick()
        // The controller is kept so that the preview can be recreated below.
        val previewScreen = nextScreenController<DynamicArticlePreviewActivity>()
        val preview = previewScreen.get()
        waitFor { preview.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true }
        assertEquals("小区停车新规", preview.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("#停车", preview.findViewById<TextView>(R.id.tv_topics).text.toString())
        // Turned, the preview is built again and keeps the article.
        val turned = previewScreen.recreate().get()
        waitFor { turned.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true }
        assertFalse(turned.isFinishing)
        assertEquals("小区停车新规", turned.findViewById<TextView>(R.id.tv_title).text.toString())

        // Past the picker's 600 ms guard before the cover tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        editor.findViewById<View>(R.id.cl_set_cover).performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(image("cover")))
        shadowOf(Looper.getMainLooper()).idle()
        // Saving a draft also closes the editor.
        editor.findViewById<View>(R.id.tv_save_draft).performClick()
        waitFor { editor.isFinishing }

        // The drafts screen is opened by its ARouter path.
        ARouter.getInstance().build("/DynamicDraftActivity/service").navigation()
        val drafts = nextScreen<DynamicDraftActivity>()
        val list = drafts.findViewById<RecyclerView>(R.id.rv_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("小区停车新规", (list.adapter as DynamicDraftAdapter).data[0].title)
        // The draft row shows the article's text with its tags stripped.
        assertEquals("下周起地下车库按位收费", list.row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        list.tapRow(0)

        val reopened = nextScreen<DynamicAddActivity>()
        assertEquals("小区停车新规", reopened.findViewById<EditText>(R.id.et_title).text.toString())
        // The cover picture of the draft is loaded again into the reopened editor.
        waitFor { reopened.findViewById<ImageView>(R.id.iv_set_cover).drawable != null }

        reopened.findViewById<View>(R.id.tv_finish).performClick()
        waitFor { reopened.isFinishing }
        val article = feed().first { it.title == "小区停车新规" }
        // The article is sent with type 4, and its HTML is kept as written.
        assertEquals(4, article.type)
        assertEquals("<p>下周起地下车库<b>按位</b>收费</p>", article.htmlContent)
        assertEquals(article.cover!!.url, article.mediaList.orEmpty().single().url) // the cover goes out in the media list too
        // Once the draft is published, the server's draft list is empty.
        assertTrue(CommunityApi.getDraftRecommendList(DraftListParam()).blockingFirst().body()!!.data.orEmpty().isEmpty())
    }
}

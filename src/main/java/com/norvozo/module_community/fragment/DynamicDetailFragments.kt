/*
 * Builds the three detail pages of a dynamic on one shared base class. The base wires the top and
 * bottom bars to the action and interaction presenters, embeds a comment list when the subclass
 * gives it a container, and renders again each time the view model's detail LiveData emits.
 * Presenter results (praise, collect, privacy, pin, delete) patch the DraftItem returned by item()
 * in place and refresh the bars, and follow changes arrive over EventBus between onStart and
 * onStop. Each subclass supplies its binding in onCreateView and its body in render; the video
 * page also keeps its own view model, loads its own detail and drives a player, a seek bar and a
 * comment sheet.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norvozo.module_community.activity.DynamicDetailActivity
import com.norvozo.module_community.databinding.FragmentDynamicArticleDetailBinding
import com.norvozo.module_community.databinding.FragmentDynamicImageDetailBinding
import com.norvozo.module_community.databinding.FragmentDynamicVideoDetailBinding
import com.norvozo.module_community.helper.VideoSeekBarStyler
import com.norvozo.module_community.presenter.DynamicActionPresenter
import com.norvozo.module_community.presenter.DynamicInteractPresenter
import com.norvozo.module_community.view.DynamicDetailBottomView
import com.norvozo.module_community.view.DynamicDetailTopView
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.norvozo.ui_base_module.view.gesture.GestureView
import com.tool.common.manager.UserManager
import com.tool.common.manager.event.FollowChangedMessage
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewAnimator
import media.MediaInfo
import model.DraftItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import param.DynamicDetailParam
import param.DynamicStateParam
import param.LikeParam
import param.NetRequestParam
import video.PreviewEvent
import xyz.doikki.videoplayer.player.VideoView

/**
 * What the picture, article and video pages share: the top bar (author, follow, more actions), the bottom bar
 * (comment, praise, collect) and the comment list under the body.
 */
abstract class DynamicDetailBaseFragment(layoutId: Int) : Fragment(layoutId) {

    /** The page's dynamic; the activity's, except on the video feed where each page holds its own. */
    open val viewModelOwner: ViewModelStoreOwner get() = requireActivity()
    /**
     * Lazy, so an override of viewModelOwner is read at first use rather than during construction;
     * first use must come after the fragment is attached, because requireActivity throws before
     * that.
     */
    val viewModel by lazy { ViewModelProvider(viewModelOwner)[DynamicDetailViewModel::class.java] }
    /**
     * Both presenters are built from the activity on first use, so they have the same attach
     * precondition as the view model.
     */
    val actionPresenter by lazy { DynamicActionPresenter(requireActivity()) }
    val interactPresenter by lazy { DynamicInteractPresenter(requireActivity()) }
    /**
     * Set in onViewCreated from the embedded child fragment; it stays null on pages without a
     * container, and the base comment actions then do nothing.
     */
    var commentFragment: DynamicCommentFragment? = null
        private set

    /**
     * Subclasses read these from their binding, so they are only valid after onCreateView.
     */
    abstract val topView: DynamicDetailTopView
    abstract val bottomView: DynamicDetailBottomView
    /** Where the comment list goes; null when the page has none. */
    abstract val commentContainer: FrameLayout?

    abstract fun render(item: DraftItem)

    /**
     * The comment fragment is attached before the bar actions are set, so those actions can reach
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentContainer?.let { container ->
            if (container.id == View.NO_ID) container.id = View.generateViewId()
            // An existing child is reused, such as one restored after recreation, so a second
            // comment list is never stacked; commitNow makes a new one available at once.
            val fragment = childFragmentManager.findFragmentById(container.id) as? DynamicCommentFragment
                ?: DynamicCommentFragment().also { childFragmentManager.beginTransaction().replace(container.id, it).commitNow() }
            commentFragment = fragment
        }
        topView.backAction = { requireActivity().finish() }
        topView.moreAction = { item()?.let { actionPresenter.showActionDialog(requireActivity(), it) } }
        topView.avatarAction = { UserManager.Navigator.openProfile(item()?.userId) }
        // Shown as unfollowed until the detail arrives with the real state.
        topView.setFollowed(false)
        // This lambda only sends "follow" or "cancel" for the author; the button changes in
        // onFollowChanged when a matching message arrives.
        topView.followAction = { follow ->
            actionPresenter.follow(NetRequestParam().apply { userId = item()?.userId; type = if (follow) "follow" else "cancel" })
        }
        bottomView.inputAction = { commentFragment?.showEditDialog(null) }
        bottomView.commentAction = { commentFragment?.showEditDialog(null) }
        // The second argument is the wanted state: true when meLike isn't 1, so each tap toggles
        // the praise.
        bottomView.praiseAction = {
            item()?.let { interactPresenter.clickPraise(LikeParam().apply { id = it.trendsId; type = "DYNAMIC" }, it.meLike != 1) }
        }
        // Same toggle as praise: true asks to collect when meCollect isn't 1.
        bottomView.collectAction = {
            item()?.let { interactPresenter.collect(DynamicStateParam().apply { type = "DYNAMIC"; id = it.trendsId }, it.meCollect != 1) }
        }
        viewModel.dynamicDetailLiveData.observe(viewLifecycleOwner) { data ->
            val item = data.draft ?: return@observe
            topView.setData(item)
            topView.setFollowed(item.isFollowed)
            bottomView.setData(item)
            render(item)
        }
        interactPresenter.clickPraiseDynamicLiveData.observe(viewLifecycleOwner) { liked ->
            item()?.let {
                it.meLike = if (liked) 1 else 0
                // The count is patched locally: 5 liked gives 6, and 0 unliked stays 0 through
                // coerceAtLeast; a null count counts as 0.
                it.likeNum = ((it.likeNum ?: 0) + if (liked) 1 else -1).coerceAtLeast(0)
                bottomView.setData(it)
            }
        }
        interactPresenter.collectDynamicLiveData.observe(viewLifecycleOwner) { collected ->
            item()?.let {
                it.meCollect = if (collected) 1 else 0
                bottomView.setData(it)
            }
        }
        actionPresenter.setPrivateOrPublicLiveData.observe(viewLifecycleOwner) { result ->
            item()?.let {
                // The change event compares privacySetting; the action dialog reads status and the tag privateType.
                it.privacySetting = result.status
                it.status = result.status
                it.privateType = result.status
                // Rendered again so the body shows the new privacy; a status of 2 picks the first
                // toast, any other value the second.
                render(it)
                ToastUtils.showToast(if (result.status == 2) "已设为私密" else "已设为公开")
            }
        }
        actionPresenter.pinTopLiveData.observe(viewLifecycleOwner) { result ->
            item()?.isTop = result.isTop
            ToastUtils.showToast(if (result.isTop) "已置顶" else "已取消置顶")
        }
        // Any emission closes the page, whatever the result holds.
        actionPresenter.delDynamicLiveData.observe(viewLifecycleOwner) { requireActivity().finish() }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so follow messages posted while the page is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChanged(message: FollowChangedMessage) {
        // Only a message about this item's author applies; other authors, or no loaded item yet,
        // return early.
        val item = item()?.takeIf { it.userId == message.event.userId } ?: return
        item.isFollowed = message.event.followed
        topView.setFollowed(item.isFollowed)
    }

    /**
     * Every bar action and presenter observer goes through this, so all of them do nothing until
     * the detail has loaded.
     */
    fun item(): DraftItem? = viewModel.getDynamicDetail()

    /**
     * Null when the host is not a DynamicDetailActivity.
     */
    open fun trendsId(): String? = (activity as? DynamicDetailActivity)?.trendsId
}

/** A picture dynamic: the pictures in a banner, then the text, then the comments. */
class DynamicImageDetailFragment : DynamicDetailBaseFragment(0) {
    private lateinit var binding: FragmentDynamicImageDetailBinding
    override val topView get() = binding.dynamicDetailTopView
    override val bottomView get() = binding.dynamicDetailBottomView
    override val commentContainer get() = binding.flCommentContainer

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The banner's data is set only while it has no adapter, so re-renders, such as after a
     * privacy change, don't reset it.
     */
    override fun render(item: DraftItem) {
        val pictures = item.mediaList.orEmpty()
        binding.dynamicBannerView.visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
        if (pictures.isNotEmpty() && binding.dynamicBannerView.adapter == null) binding.dynamicBannerView.setData(pictures)
        binding.dynamicContentDetailView.setData(item)
        // Hidden again on every render.
        binding.tvAuditReason.visibility = View.GONE
    }
}

/** An article: title and HTML body, then the comments. */
class DynamicArticleDetailFragment : DynamicDetailBaseFragment(0) {
    private lateinit var binding: FragmentDynamicArticleDetailBinding
    override val topView get() = binding.dynamicDetailTopView
    override val bottomView get() = binding.dynamicDetailBottomView
    override val commentContainer get() = binding.flCommentContainer

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicArticleDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun render(item: DraftItem) {
        // The article page has no pictures; the whole body comes from the item.
        binding.articleDetailView.setData(item)
        binding.tvAuditReason.visibility = View.GONE
    }
}

/**
 * One video of the video feed ("trendsId" argument, its own detail): the player, playing while its page is on screen
 * (a tap pauses or plays), author and text over it, the seek bar (touch style while dragged, time shown); the
 * comments open in the comment sheet.
 */
class DynamicVideoDetailFragment : DynamicDetailBaseFragment(0) {
    private lateinit var binding: FragmentDynamicVideoDetailBinding
    override val topView get() = binding.dynamicDetailTopView
    override val bottomView get() = binding.dynamicDetailBottomView
    /**
     * Null, so the base embeds no comment list; comments open in the sheet instead, and the bottom
     * actions are replaced in onViewCreated.
     */
    override val commentContainer: FrameLayout? get() = null
    /**
     * Each feed page gets its own DynamicDetailViewModel, which keeps its detail while the page's
     * view is recreated.
     */
    override val viewModelOwner: ViewModelStoreOwner get() = this
    /**
     * True between the start and stop of a drag; while true the ticker leaves the thumb alone.
     */
    private var dragging = false
    /**
     * Reposts itself every 500 ms from onResume until onPause removes it, and scales the position
     * to the seek bar's 0 to 1000 range: 30 000 of 120 000 gives 250; a duration of 0 skips the
     * division.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            val player = binding.videoView
            if (!dragging && player.duration > 0) binding.seekBar.progress = (player.currentPosition * 1000 / player.duration).toInt()
            binding.root.postDelayed(this, 500)
        }
    }

    /**
     * The fragment argument wins, then the host activity's id.
     */
    override fun trendsId(): String? = arguments?.getString(DynamicDetailActivity.KEY_TRENDS_ID) ?: super.trendsId()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicVideoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super so these replace the base actions, which reach commentFragment, null on
        // this page.
        bottomView.inputAction = { openComments().commentFragment?.showEditDialog(null) }
        bottomView.commentAction = { openComments() }
        // A tap toggles playback; the gesture view forwards single taps here through performClick.
        binding.clVideoContainer.setOnClickListener { if (binding.videoView.isPlaying) pause() else play() }
        binding.gestureView.setOnGestureListener(object : GestureView.GestureListener {
            override fun onSingleTap() { binding.clVideoContainer.performClick() }
            override fun onHorizontalScroll(x: Float, y: Float) {}
            override fun onTouchEnd(scrolled: Boolean) {}
            override fun onDoubleTap() = bigPraise()
        })
        val styler = VideoSeekBarStyler(binding)
        // The time view only shows during a drag, and a max of 1000 matches the scale the ticker
        // and the seek use.
        binding.videoTimeView.visibility = View.GONE
        binding.seekBar.max = 1000
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration = binding.videoView.duration
                // Only user drags update the shown time: a duration of 60 000 at progress 250
                // shows 15 000.
                if (fromUser) binding.videoTimeView.setTime(duration * progress / 1000, duration)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
                styler.updateSeekBarStyle(true)
                binding.videoTimeView.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                styler.updateSeekBarStyle(false)
                binding.videoTimeView.visibility = View.GONE
                // The seek happens on release, on the same scale: progress 500 of a 60 000
                // duration seeks to 30 000.
                binding.videoView.seekTo(binding.videoView.duration * seekBar.progress / 1000)
            }
        })
        // playVideo in render posts the measured size here when the video had no width.
        viewModel.fetchVideoWidthAndHeightLiveData.observe(viewLifecycleOwner) { fitVideo(it) }
        // The detail is requested only if this page's view model has none, so recreating the view
        // does not reload it.
        if (item() == null) viewModel.requestDynamicDetail(DynamicDetailParam().apply { trendsId = trendsId() })
    }

    /** A double tap: the big praise mark, and the video praised unless it already is. */
    private fun bigPraise() {
        // The mark pops in and fades out 600 ms later.
        ViewAnimator.popIn(binding.ivBigPraise)
        binding.ivBigPraise.postDelayed({ ViewAnimator.fadeInOut(binding.ivBigPraise, false) }, 600)
        // Unlike the bottom bar, a double tap never removes a praise; it does nothing when meLike
        // is already 1.
        item()?.takeIf { it.meLike != 1 }
            ?.let { interactPresenter.clickPraise(LikeParam().apply { id = it.trendsId; type = "DYNAMIC" }, true) }
    }

    /** The comment sheet over the video: the text, the comments and the comment box. */
    fun openComments(): DynamicVideoCommentFragment {
        // Each open shows the sheet, and the tagged fragment is reused, so repeated opens never
        // add a second one.
        binding.bottomSheetParent.visibility = View.VISIBLE
        return childFragmentManager.findFragmentByTag(COMMENTS) as? DynamicVideoCommentFragment
            ?: DynamicVideoCommentFragment().also {
                childFragmentManager.beginTransaction().replace(binding.bottomSheetParent.id, it, COMMENTS).commitNow()
            }
    }

    fun closeComments() {
        // Only hides the sheet; its fragment stays for the next open.
        binding.bottomSheetParent.visibility = View.GONE
    }

    override fun render(item: DraftItem) {
        // The first media item is the video; the cover prefers item.media's cover URL.
        val video = item.mediaList?.firstOrNull()
        binding.dynamicVideoInfoView.setData(item)
        binding.sdvVideoCover.setImageURI(item.media?.coverUrl ?: video?.coverUrl)
        // The URL is set only while the player is idle, so later renders don't restart it;
        // playback starts here only if resumed, otherwise onResume starts it.
        if (!video?.url.isNullOrEmpty() && binding.videoView.currentPlayState == VideoView.STATE_IDLE) {
            binding.videoView.setUrl(video!!.url)
            if (isResumed) play()
        }
        if (video != null) {
            // Without a width, playVideo measures the video and the result comes back through
            // fetchVideoWidthAndHeightLiveData; with one, the fit is posted so the container has
            // been measured.
            if (video.width == null && !video.url.isNullOrEmpty()) viewModel.playVideo(requireContext(), PreviewEvent(video.url!!, false), video)
            else binding.root.post { fitVideo(video) }
        }
        binding.tvAuditReason.visibility = View.GONE
    }

    /** Cover and picture fitted or cropped to the player by the video's proportions. */
    private fun fitVideo(video: MediaInfo) {
        // Both sizes are 0 before layout, which is why fitting is posted or comes from a later
        // callback.
        val width = binding.clVideoContainer.width
        val height = binding.clVideoContainer.height
        binding.sdvVideoCover.hierarchy.actualImageScaleType = viewModel.getVideoScaleType(width, height, video)
        binding.videoView.setScreenScaleType(viewModel.getVideoLayoutMode(width, height, video))
    }

    private fun play() {
        val player = binding.videoView
        // A player that was never started is started; any other state is resumed.
        if (player.currentPlayState == VideoView.STATE_IDLE) player.start() else player.resume()
        binding.ivPauseIcon.visibility = View.GONE
    }

    private fun pause() {
        binding.videoView.pause()
        binding.ivPauseIcon.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Plays only once the detail exists; before that, render starts playback when the URL
        // arrives.
        if (item() != null) play()
        binding.root.post(progressTicker)
    }

    override fun onPause() {
        // Pauses the player directly, not through pause(), so the pause icon stays hidden while
        // the page is off screen.
        binding.videoView.pause()
        binding.root.removeCallbacks(progressTicker)
        super.onPause()
    }

    override fun onDestroyView() {
        // The player is released with the view it lives in.
        binding.videoView.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Change events are posted only when the page is really leaving (removed, or the activity
        // finishing), not when it is merely destroyed and recreated.
        if (isRemoving || requireActivity().isFinishing) viewModel.postChangeEvents()
        super.onDestroy()
    }

    companion object {
        private const val COMMENTS = "comments"
    }
}

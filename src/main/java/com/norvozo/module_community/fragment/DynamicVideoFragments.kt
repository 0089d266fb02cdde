/*
 * Holds two fragments of the vertical video feed. The container pages through videos in a
 * ViewPager2 of child DynamicVideoDetailFragment pages. It requests feed pages of ten from the
 * activity-scoped DynamicDetailActivityViewModel and appends each reply without duplicates, with
 * pageNo, hasMore and loading gating the requests. The comment sheet runs as a child of one video
 * page, borrowing that page's trendsId and view model store, and asks the page to close it.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.module_community.activity.DynamicDetailActivity
import com.norvozo.module_community.databinding.FragmentDynamicVideoCommentBinding
import com.norvozo.module_community.databinding.FragmentDynamicVideoListContainerBinding
import com.norvozo.module_community.viewmodel.DynamicDetailActivityViewModel
import com.tool.common.base.BaseActivity
import model.DraftItem
import param.OptionalWrapper

/**
 * The video feed (op 7023): the video opened on, then the others, one page each, paged vertically; the next page of
 * videos loads as the last ones are reached (or on a pull up).
 */
class DynamicVideoListContainerFragment : Fragment() {

    private var binding: FragmentDynamicVideoListContainerBinding? = null
    private val feedViewModel by lazy { ViewModelProvider(requireActivity())[DynamicDetailActivityViewModel::class.java] }
    /**
     * Kept in the fragment, not the view, so it outlives a view rebuild; onViewCreated only
     * requests the first page while it is empty.
     */
    val videos = mutableListOf<DraftItem>()
    private var pageNo = 0
    private var hasMore = true
    /**
     * True from a request until its reply arrives; load() refuses to send another meanwhile.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDynamicVideoListContainerBinding.inflate(inflater, container, false)
        binding = b
        b.vpContainer.orientation = ViewPager2.ORIENTATION_VERTICAL
        b.vpContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = videos.size

            override fun createFragment(position: Int) = DynamicVideoDetailFragment().apply {
                // Each page gets only the trendsId of its video, read at the position it is
                // created for.
                arguments = Bundle().apply { putString(DynamicDetailActivity.KEY_TRENDS_ID, videos[position].trendsId) }
            }
        }
        b.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Prefetches when the second-to-last video or a later one is selected: with 10
                // videos, selecting index 8 or 9 calls load().
                if (position >= videos.size - 2) load()
            }
        })
        b.refreshLayout.setEnableRefresh(false)
        b.refreshLayout.setOnLoadMoreListener { load() }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedViewModel.getLoadingState().observe(viewLifecycleOwner) {
            (activity as? BaseActivity)?.run { if (it == true) showLoading() else hideLoading() }
        }
        feedViewModel.videoDynamicDetailListLiveData.observe(viewLifecycleOwner) { state ->
            loading = false
            val b = binding ?: return@observe
            b.refreshLayout.finishLoadMore()
            val data = state.data ?: return@observe
            pageNo = state.pageNo
            // An item whose trendsId is already listed is dropped, so a reply delivered again adds
            // nothing and no video gets two pages.
            val known = videos.map { it.trendsId }.toSet()
            val start = videos.size
            videos.addAll(data.list.orEmpty().filter { it.trendsId !in known })
            // Stops on an empty page or once pageNo full pages cover total; a null total leaves
            // only the empty-page test. With total 25 and page 3: 25 > 30 is false, so loading
            // stops.
            hasMore = !data.list.isNullOrEmpty() && (data.total ?: Int.MAX_VALUE) > pageNo * PAGE_SIZE
            b.vpContainer.adapter?.notifyItemRangeInserted(start, videos.size - start)
            b.refreshLayout.setEnableLoadMore(hasMore)
        }
        if (videos.isEmpty()) load()
    }

    private fun load() {
        if (loading || !hasMore) return
        loading = true
        feedViewModel.requestDynamicDetail(OptionalWrapper().apply {
            // Always asks for the page after the last one answered, starting at 1.
            pageNo = this@DynamicVideoListContainerFragment.pageNo + 1
            pageSize = PAGE_SIZE
            // The feed is anchored on the activity's trendsId, which is null when the host is not
            // a DynamicDetailActivity.
            trendsId = (activity as? DynamicDetailActivity)?.trendsId
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}

/** The comment sheet of a video page: its text, comments and comment box, on the page's dynamic (the page keeps the one top bar). */
class DynamicVideoCommentFragment : DynamicDetailBaseFragment(0) {
    private lateinit var binding: FragmentDynamicVideoCommentBinding
    /**
     * Precondition: this fragment must be a child of a DynamicVideoDetailFragment, or the cast
     * throws.
     */
    private val videoPage get() = parentFragment as DynamicVideoDetailFragment
    override val topView get() = binding.dynamicDetailTopView
    override val bottomView get() = binding.dynamicDetailBottomView
    override val commentContainer: FrameLayout get() = binding.flCommentContainer
    /**
     * Hands the video page's store to the base class as the view model owner, so the sheet can
     * share view models with its page instead of keeping its own.
     */
    override val viewModelOwner: ViewModelStoreOwner get() = videoPage

    override fun trendsId(): String? = videoPage.trendsId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // lateinit: topView, bottomView and commentContainer throw if read before this assignment
        // runs.
        binding = FragmentDynamicVideoCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topView.visibility = View.GONE // the video page's own top bar stays above the sheet
        binding.viewHandle.setOnClickListener { videoPage.closeComments() }
    }

    override fun render(item: DraftItem) {
        binding.dynamicContentDetailView.setData(item)
    }
}

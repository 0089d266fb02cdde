/*
 * Shows another user's home page for the id in the fragment arguments, and can double as a
 * read-only preview. onViewCreated starts a first load and a posts load. Pull-to-refresh repeats
 * them through a second page-data stream. Both page streams end in bindData. The follow state is
 * kept in followStatus, which is set by every bound page and every follow result, and is passed to
 * toggleFollow on the next tap.
 */
package cn.com.peldaro.home.android.mine.fragment

import android.os.Bundle
import android.view.View
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.FragmentHomePageOtherBinding
import cn.com.peldaro.home.android.mine.HomePageActivity
import cn.com.peldaro.home.android.mine.adapter.HomePagePostsAdapter
import cn.com.peldaro.home.android.mine.viewmodel.HomePageViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.response.MyTabData
import com.tool.common.fresco.util.FrescoUtils

/**
 * Someone's home page (op 8019) with the follow button and the user's dynamics (op 7047) in the pager; as a preview of my own page the follow
 * button is hidden, touches are held by the cover and "exit preview" closes it.
 */
class HomePageOtherFragment : BaseMVVMFragment<HomePageViewModel>(R.layout.fragment_home_page_other) {

    /**
     * View binding. It is valid only while the fragment's view exists.
     */
    private val binding by FragmentBindingDelegate(FragmentHomePageOtherBinding::class.java, false)
    /**
     * Read lazily from the arguments. getString may give null, and the value is passed on to the
     * view model as it is.
     */
    private val userId by lazy { requireArguments().getString(HomePageActivity.USER_ID) }
    /**
     * Last known follow state. 1 is shown as followed. Any other value, including the 0 default
     * and 2 from an unfollow, is shown as "follow".
     */
    private var followStatus = 0
    private val postsAdapter = HomePagePostsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing preview flag reads as false, which gives the normal page.
        val preview = requireArguments().getBoolean(HomePageActivity.PREVIEW_HOMEPAGE)
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.tvExitPreview.setOnClickListener { requireActivity().finish() }
        // In preview the cover sits over the content and the follow button is hidden. The
        // non-preview branch leaves the follow button as the layout has it.
        if (preview) {
            binding.tvExitPreview.setVisible()
            binding.touchCover.setVisible()
            binding.tvFollow.setGone()
        } else {
            binding.tvExitPreview.setGone()
            binding.touchCover.setGone()
        }
        // The current status goes with the tap, so the view model sees the state as last
        // displayed.
        binding.tvFollow.setOnClickListener { mViewModel?.toggleFollow(userId, followStatus) }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            mViewModel?.loadOtherHomePageData(userId)
            mViewModel?.loadPosts(userId)
        }
        postsAdapter.bind(binding.viewPager, binding.magicIndicator)
        mViewModel?.getPostsLiveData()?.observe(viewLifecycleOwner) { postsAdapter.setPosts(binding.viewPager, it) }
        // The first load has its own stream, which does not touch the refresh layout. Only the
        // refresh stream below ends the spinner.
        mViewModel?.getFirstOtherHomePageDataLiveData()?.observe(viewLifecycleOwner) { bindData(it) }
        mViewModel?.getOtherHomePageDataLiveData()?.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            bindData(it)
        }
        // true maps to 1 (followed) and false to 2. Both go through showFollow, so followStatus
        // stays in step with the label.
        mViewModel?.getFollowLiveData()?.observe(viewLifecycleOwner) { showFollow(if (it) 1 else 2) }
        mViewModel?.loadFirstOtherHomePageData(userId)
        mViewModel?.loadPosts(userId)
    }

    private fun bindData(data: MyTabData?) {
        // A null page changes nothing. On a refresh the spinner has already been stopped by the
        // caller.
        data ?: return
        data.personalInfo?.let {
            FrescoUtils.loadImage(binding.ivHead, it.avatar, 64f, 64f)
            binding.tvName.text = it.name
            binding.tvNameTop.text = it.nickName ?: it.name
            binding.tvNick.text = "昵称：${it.nickName ?: ""}"
            binding.tvSign.text = it.desc
            // Only this page fills the organisation row.
            binding.unionView.binding.tvUnion.text = it.organization
        }
        binding.honorItem.setData(data.honorWall)
        binding.communityDataView.setData(data.communityData, userId)
        // A missing follow status counts as 0, which shows the "follow" label.
        showFollow(data.followStatus ?: 0)
    }

    private fun showFollow(status: Int) {
        // Stored before the label changes, so the next tap sends exactly the state shown.
        followStatus = status
        binding.tvFollow.text = if (status == 1) "已关注" else "关注"
    }
}

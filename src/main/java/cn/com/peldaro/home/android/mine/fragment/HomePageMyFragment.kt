/*
 * Builds the signed-in user's own home page from two HomePageViewModel streams. The tab data fills
 * the header, honours, balance, function and counter views. The posts fill the pager through
 * HomePagePostsAdapter. Both loads run with the id from UserManager, on pull-to-refresh and in
 * onResume. The observers are registered in onViewCreated, so results that arrive after a resume
 * land in views that already exist.
 */
package cn.com.peldaro.home.android.mine.fragment

import android.os.Bundle
import android.view.View
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.FragmentHomePageMyBinding
import cn.com.peldaro.home.android.mine.adapter.HomePagePostsAdapter
import cn.com.peldaro.home.android.mine.viewmodel.HomePageViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.response.MyTabData
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.user.UserManager

/**
 * My home page (op 8006): profile, honours, balance, counters and functions, and my dynamics (op 7047) in the pager;
 * edits go to EditHomePageActivity.
 */
class HomePageMyFragment : BaseMVVMFragment<HomePageViewModel>(R.layout.fragment_home_page_my) {

    /**
     * Binding to the fragment's view. It is only used between onViewCreated and the view's
     * destruction.
     */
    private val binding by FragmentBindingDelegate(FragmentHomePageMyBinding::class.java, false)
    /**
     * One adapter per fragment. It is bound to the pager and indicator once, and later post lists
     * are only handed to it.
     */
    private val postsAdapter = HomePagePostsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        // One listener shared by the "edit" text and the edit icon, so both open the same route.
        val openEdit = View.OnClickListener {
            ARouter.getInstance().build("/EditHomePageActivity/service").navigation(requireActivity())
        }
        binding.tvEdit.setOnClickListener(openEdit)
        binding.ivEdit.setOnClickListener(openEdit)
        // Only pull-down refresh is used. The layout never asks for a further page.
        binding.refreshLayout.setEnableLoadMore(false)
        // A refresh repeats both loads. Only the tab-data result ends the refresh spinner (see
        // below).
        binding.refreshLayout.setOnRefreshListener {
            mViewModel?.loadMyTabData()
            mViewModel?.loadPosts(UserManager.get().getUserId())
        }
        // The adapter is attached before the posts observer is registered, so the first posts it
        // receives already have a pager to go into.
        postsAdapter.bind(binding.viewPager, binding.magicIndicator)
        // Observers are tied to viewLifecycleOwner. When the view is destroyed they stop, and a
        // rebuilt view gets fresh ones instead of duplicates.
        mViewModel?.getPostsLiveData()?.observe(viewLifecycleOwner) { postsAdapter.setPosts(binding.viewPager, it) }
        mViewModel?.getMyTabDataLiveData()?.observe(viewLifecycleOwner) {
            // The spinner stops on any tab-data result, including null. A null result leaves the
            // previous header on screen.
            binding.refreshLayout.finishRefresh()
            if (it != null) bindData(it)
        }
    }

    /** Loads on first show and again on return from the editor. */
    override fun onResume() {
        super.onResume()
        mViewModel?.loadMyTabData()
        mViewModel?.loadPosts(UserManager.get().getUserId())
    }

    private fun bindData(data: MyTabData) {
        data.personalInfo?.let {
            FrescoUtils.loadImage(binding.ivHead, it.avatar, 64f, 64f)
            binding.tvName.text = it.name
            // The top title prefers the nickname and falls back to the name. The nickname row
            // shows an empty value when there is none.
            binding.tvNameTop.text = it.nickName ?: it.name
            binding.tvNick.text = "昵称：${it.nickName ?: ""}"
            binding.tvSign.text = it.desc
        }
        // The badge follows UserManager's own authentication flag, not the loaded data.
        if (UserManager.get().isAuthenticated()) binding.ivAuth.setVisible() else binding.ivAuth.setGone()
        binding.honorItem.setData(data.honorWall)
        binding.balanceView.setData(data.integralBalance)
        binding.funcView.setData(data.otherList)
        // The counters view gets the current user's id along with the counts.
        binding.communityDataView.setData(data.communityData, UserManager.get().getUserId())
    }
}

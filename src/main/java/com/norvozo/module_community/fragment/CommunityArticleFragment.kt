package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.databinding.FragmentCommunityArticleBinding
import com.norvozo.module_community.viewmodel.CommunityArticleViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.RefreshListHelper
import model.DraftItem
import param.CommunityHomeParam

/** The article tab (TC005): articles of the community home (7067), comprehensive or newest first. */
class CommunityArticleFragment :
    BaseMVVMFragment<CommunityArticleViewModel>(R.layout.fragment_community_article) {

    private val binding by FragmentBindingDelegate(FragmentCommunityArticleBinding::class.java, false)
    private val adapter = DynamicArticleAdapter(null)
    private var listHelper: RefreshListHelper<DraftItem>? = null
    private val param = CommunityHomeParam()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        listHelper = RefreshListHelper(requireContext(), binding.refreshLayout, binding.rvList, adapter)
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(param.pageNum + 1) }
        binding.tvComprehensive.text = "综合"
        binding.tvNewest.text = "最新"
        binding.tvComprehensive.setOnClickListener { sort(1) }
        binding.tvNewest.setOnClickListener { sort(2) }
        binding.tvNewest.isSelected = true
        mViewModel?.articleListLiveData?.observe(viewLifecycleOwner) { list ->
            if (list == null) {
                listHelper?.finishRefreshLoad(param.pageNum)
                if (param.pageNum == 1) listHelper?.release()
            } else {
                listHelper?.onDataLoaded(param.pageNum, list)
            }
        }
    }

    override fun lazyLoad() = load(1)

    fun refresh() = load(1)

    private fun sort(type: Int) {
        binding.tvComprehensive.isSelected = type == 1
        binding.tvNewest.isSelected = type == 2
        if (param.sortType == type) return
        param.sortType = type
        load(1)
    }

    private fun load(pageNo: Int) {
        param.pageNum = pageNo
        mViewModel?.loadArticleList(param)
    }

    companion object {
        fun newInstance(bundle: Bundle) = CommunityArticleFragment().apply { arguments = bundle }
    }
}

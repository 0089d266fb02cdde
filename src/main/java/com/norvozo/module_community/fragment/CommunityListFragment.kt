/*
 * Shows one feed of dynamics in a RecyclerView driven by RefreshListHelper, where FROM_SOURCE
 * picks both the request and its type number. Page 1 is loaded by lazyLoad, by pull-to-refresh, by
 * refresh() and whenever the sort changes, and load more asks for the page after the last one that
 * loaded. Each response goes to the helper; on failure it ends the load, and a failed first page
 * also calls release.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.databinding.FragmentCommunityListBinding
import com.norvozo.module_community.view.CommunityMarqueeTipView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.entity.response.DynamicRecommendListResult
import com.tool.common.manager.RefreshListHelper
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import model.DraftItem
import param.DynamicListParam
import param.FocusDynamicParam

/**
 * A feed of dynamics. FROM_SOURCE picks the list: 10 the people I follow (7032), 5 a user's own
 * (7012, USER_ID; IS_COLLECT for the ones collected), 6 a topic's (7026), 8 a search (7054),
 * anything else the recommended feed of CHANNEL_CODE (7011).
 */
class CommunityListFragment : BaseFragment(R.layout.fragment_community_list) {

    private val binding by FragmentBindingDelegate(FragmentCommunityListBinding::class.java, false)
    private val adapter = DynamicArticleAdapter(null)
    private var listHelper: RefreshListHelper<DraftItem>? = null
    /**
     * The last page number that loaded successfully; it only moves on success, so a failed load
     * more retries the same page.
     */
    private var page = 1
    /**
     * Sort order sent with every request except the followed feed; the pin view's sort control
     * replaces it and reloads from page 1.
     */
    private var sortType = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        listHelper = RefreshListHelper(requireContext(), binding.refreshLayout, binding.rvList, adapter)
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        binding.pinTopView.sortAction = { sortType = it; load(1) }
        // A topic's page has its own add button, which fills in the topic.
        if (arguments?.getInt("FROM_SOURCE", 1) == 6) binding.dynamicAddButtonView.visibility = View.GONE
        if (CommunityMarqueeTipView.shouldShow()) {
            binding.tipContainer.addView(CommunityMarqueeTipView(requireContext()))
        }
    }

    override fun lazyLoad() = load(1)

    fun refresh() = load(1)

    private fun load(pageNo: Int) {
        // Missing arguments act as an empty bundle: FROM_SOURCE then defaults to 1, which means
        // the recommended feed with no filters.
        val args = arguments ?: Bundle()
        val fromSource = args.getInt("FROM_SOURCE", 1)
        val request = if (fromSource == 10) {
            CommunityApi.getFocusDynamicList(FocusDynamicParam().apply { pageNum = pageNo })
        } else {
            val param = DynamicListParam().apply {
                pageNum = pageNo
                sortType = this@CommunityListFragment.sortType
                // The "ALL_CHANNEL_CODE" value is sent as no channel at all, so the feed is not
                // filtered by channel.
                channelCode = args.getString("CHANNEL_CODE")?.takeIf { it != "ALL_CHANNEL_CODE" }
                userId = args.getString("USER_ID")
                isCollect = if (args.getBoolean("IS_COLLECT")) 1 else 0
                // When this page has no topic id of its own, it uses its parent fragment's, as
                // when it sits inside a topic's page.
                topicId = args.getString("dynamic_topic_id")
                    ?: parentFragment?.arguments?.getString("dynamic_topic_id")
            }
            // Maps the source to the request type: 5 gives 5, 6 gives 7, 8 gives 8, and anything
            // else gives 2. For example, a topic page (6) asks with 7.
            CommunityApi.getRecommendListByType(param, when (fromSource) { 5 -> 5; 6 -> 7; 8 -> 8; else -> 2 })
        }
        request.applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // Once the view is gone, the response is dropped without touching the list.
                if (view == null) return@doOnNext
                if (it.handleResponse(false)) {
                    page = pageNo
                    // On success the page number is recorded before the helper receives that
                    // page's data list.
                    listHelper?.onDataLoaded(pageNo, (it.body() as DynamicRecommendListResult?)?.data)
                } else {
                    listHelper?.finishRefreshLoad(pageNo)
                    if (pageNo == 1) listHelper?.release()
                }
            }.subscribe()
    }

    companion object {
        fun newInstance(bundle: Bundle) = CommunityListFragment().apply { arguments = bundle }
    }
}

/*
 * Shows a paged feed of activity dynamics in a RecyclerView driven by RefreshListHelper. Page 1 is
 * requested by lazyLoad, by pull-to-refresh and by refresh(), and load more asks for the page
 * after the last one that loaded. Each response goes back to the helper: data on success, or a
 * finished refresh/load on failure.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.databinding.FragmentCommunityDoingsBinding
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.entity.response.DynamicDoingsResult
import com.tool.common.entity.response.ReqDoingsDynamicParam
import com.tool.common.manager.RefreshListHelper
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import model.DraftItem
import tab.CommunityTabBean

/** The doings tab (TC004): the dynamics of one activity (7035), or of all activities for "全站". */
class CommunityDoingsFragment : BaseFragment(R.layout.fragment_community_doings) {

    private val binding by FragmentBindingDelegate(FragmentCommunityDoingsBinding::class.java, false)
    private val adapter = DynamicArticleAdapter(null)
    private var listHelper: RefreshListHelper<DraftItem>? = null
    /**
     * The last page number that loaded successfully; load more asks for page + 1.
     */
    private var page = 1

    /**
     * Read from the arguments on every access, not cached.
     */
    private val tab get() = arguments?.getSerializable("SECOND_LEVEL_TAB_BEAN") as? CommunityTabBean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headView.setData(tab)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        listHelper = RefreshListHelper(requireContext(), binding.refreshLayout, binding.recyclerView, adapter, false)
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    override fun lazyLoad() = load(1)

    fun refresh() = load(1)

    private fun load(pageNo: Int) {
        val param = ReqDoingsDynamicParam().apply {
            pageNum = pageNo
            // activityId stays null when there is no tab bean or its pendingAll is true, which
            // requests the dynamics of all activities.
            activityId = tab?.takeUnless { it.pendingAll }?.activityId
        }
        // onErrorReturn turns a network error into an error response, so the handler below also
        // runs on failures and the stream never ends in an error.
        CommunityApi.getDoingsDynamic(param).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // Once the view is gone, the response is dropped without touching the list.
                if (view == null) return@doOnNext
                if (it.handleResponse(false)) {
                    // page only advances on success. For example, if page 2 fails, page stays 1
                    // and the next load more asks for 2 again.
                    page = pageNo
                    listHelper?.onDataLoaded(pageNo, (it.body() as DynamicDoingsResult?)?.data?.list)
                } else {
                    listHelper?.finishRefreshLoad(pageNo)
                    // A failed first page also calls release on the helper; a failed later page
                    // only ends the load.
                    if (pageNo == 1) listHelper?.release()
                }
            }.subscribe()
    }

    companion object {
        fun newInstance(bundle: Bundle) = CommunityDoingsFragment().apply { arguments = bundle }
    }
}

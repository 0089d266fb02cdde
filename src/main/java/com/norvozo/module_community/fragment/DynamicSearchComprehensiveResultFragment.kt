/*
 * Shows the results of searchType 1 from the DynamicSearchViewModel held by the activity, which
 * its sibling search pages use as well. A new keyword from searchInput loads the first page of
 * users and page 1 of dynamics, and load more asks only for the next page of dynamics. Results
 * come back through searchDynamicResult into RefreshListHelper, which fills the list or ends the
 * refresh.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.databinding.FragmentDynamicSearchComprehensiveResultBinding
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.RefreshListHelper
import model.DraftItem

/** The comprehensive search page: the first users found above the dynamics found (7054). */
class DynamicSearchComprehensiveResultFragment :
    BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_comprehensive_result) {

    private val binding by FragmentBindingDelegate(FragmentDynamicSearchComprehensiveResultBinding::class.java, false)
    private val adapter = DynamicArticleAdapter(null)
    private var listHelper: RefreshListHelper<DraftItem>? = null
    private var keyword: String? = null

    override fun initViewModel(provider: ViewModelProvider?) {
        // Scoped to the activity, so the input typed in the search bar reaches this page.
        mViewModel = ViewModelProvider(requireActivity())[DynamicSearchViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.adapter = adapter
        listHelper = RefreshListHelper(requireContext(), binding.refreshLayout, binding.rvList, adapter)
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { mViewModel?.searchDynamics(keyword, page + 1) }
        // The users' "more" action switches the parent search page to its page at index 1.
        binding.dynamicSearchUserListView.clickMoreAction = callback.Action { (parentFragment as? DynamicSearchResultFragment)?.showPage(1) }
        val vm = mViewModel ?: return
        vm.searchInput.observe(viewLifecycleOwner) {
            // Other search types, and the keyword already shown, are ignored, so a repeated
            // emission never reloads.
            if (it.searchType != 1 || it.text == keyword) return@observe
            keyword = it.text
            load(1)
        }
        vm.suggestedUsers.observe(viewLifecycleOwner) { binding.dynamicSearchUserListView.setUserData(it) }
        vm.searchDynamicResult.observe(viewLifecycleOwner) { (pageNo, list) ->
            if (list == null) {
                listHelper?.finishRefreshLoad(pageNo)
            } else {
                // page moves only when data arrives, so a failed load more asks for the same page
                // again.
                page = pageNo
                listHelper?.onDataLoaded(pageNo, list)
            }
        }
        vm.searchClearEvent.observe(viewLifecycleOwner) {
            // With keyword null, searching the same word again passes the check above and reloads.
            keyword = null
            adapter.setNewInstance(null)
        }
    }

    /**
     * The last dynamics page received; load more asks for the one after it.
     */
    private var page = 1

    private fun load(pageNo: Int) {
        mViewModel?.searchUsers(param.SearchUserParam().apply { page = 1; keyword = this@DynamicSearchComprehensiveResultFragment.keyword })
        mViewModel?.searchDynamics(keyword, pageNo)
    }
}

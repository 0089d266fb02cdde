/*
 * Shows the user results of a search and keeps their follow state current, using a
 * DynamicSearchViewModel shared with the host activity. A searchInput event with type 2 and new,
 * non-empty text stores the text and starts a refresh. The refresh and load-more listeners set the
 * page and call loadSearchUsers, and the answer comes back through searchUserResult into
 * RefreshListHelper. On a failed load the page number is rolled back. Follow taps go to the view
 * model, and its company and user follow events patch the matching row in place.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicSearchUserHorizontalAdapter
import com.norvozo.module_community.databinding.FragmentDynamicSearchUserResultBinding
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.ui_base_module.helper.ItemListUtils
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.RefreshListHelper
import com.tool.common.manager.RouterManager
import com.tool.common.util.optional.ValueConsumer
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import entity.UserItem
import app.ui.placeholder.EmptyPlaceholder
import param.SearchUserParam
import state.ListLoadResult
import state.SearchInputEvent
import app.dialog.ButtonDialogConfig

/**
 * @DESC: 圈子-搜索用户结果页
 */
class DynamicSearchUserResultFragment: BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_user_result) {

    companion object {
        /**
         * Sets the bundle as the fragment's arguments, so the platform keeps it when it recreates
         * the fragment.
         */
        fun createInstance(bundle: Bundle): DynamicSearchUserResultFragment {
            val fragment = DynamicSearchUserResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding by FragmentBindingDelegate(FragmentDynamicSearchUserResultBinding::class.java, false)

    /**
     * Holds the last accepted query. It is sent as the keyword, used to drop repeated input, and
     * reset to null when the search is cleared.
     */
    var userSearchText: String? = null
        private set

    /**
     * Holds the 1-based page to request. A refresh resets it to 1, a load-more raises it, and a
     * failed load-more lowers it again.
     */
    private var page = 1

    private var listLoadHelper: RefreshListHelper<UserItem>? = null

    private var searchUserAdapter: DynamicSearchUserHorizontalAdapter? = null

    private var isFirstLoad = true

    override fun initViewModel(provider: ViewModelProvider?) {
        super.initViewModel(provider)
        // Getting the view model from the activity rather than the fragment means this list sees
        // the same search input, clear and follow events as anything else in that activity.
        mViewModel = ViewModelProvider(requireActivity()).get(
            DynamicSearchViewModel::class.java
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: setupListeners passes searchUserAdapter to RefreshListHelper and
        // attaches click handlers to it, so the adapter must be created first. If it is not, those
        // null-safe calls silently do nothing.
        initAdapter()
        setupListeners()
        observeData()
    }

    private fun setupListeners() {
        _binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }
        _binding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout -> onLoadMore(refreshLayout) }
        listLoadHelper = RefreshListHelper(
            requireActivity(), _binding.refreshLayout, _binding.rvList, searchUserAdapter
        )
        listLoadHelper?.getStatusView()?.setEmptyBean(
            ButtonDialogConfig().apply {
                setType(EmptyPlaceholder.EmptyType.EMPTY_DEFAULT)
                setTitle("暂无相关数据")
            }
        )
        // Only company rows open a home page on tap. Tapping a personal user row does nothing
        // here.
        searchUserAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: UserItem? =
                    ListUtils.getOrNull(searchUserAdapter?.data, position)
                if (item != null && item.isCompany) {
                    RouterManager.Navigator.openHomePage(item.homeId)
                }
            }
        })

        searchUserAdapter?.attentionClickAction = ValueConsumer { item ->
            onItemChildClick(item)
        }

        // Company follow events carry an id and a followed flag. User follow events also carry a
        // status number, which is used to work out followType.
        mViewModel?.companyFollowEvent?.observe(viewLifecycleOwner, Observer {
            onFollowChanged(it)
        })
        mViewModel?.userFollowEvent?.observe(viewLifecycleOwner, Observer {
            onFollowStatusChanged(it)
        })
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadSearchUsers()
    }

    private fun onLoadMore(it: RefreshLayout) {
        page += 1
        loadSearchUsers()
    }

    private fun onItemChildClick(item: UserItem) {
        mViewModel?.toggleFollow(item)
    }

    private fun onFollowChanged(info: Pair<String, Boolean>?) {
        val resultList = searchUserAdapter?.data
        // Returns early when there is no event or no rows, before the list is force-unwrapped
        // below.
        if (info == null || ListUtils.size(resultList) == 0) return
        val targetId = info.first
        if (TextUtils.isEmpty(targetId)) return
        // Matches on companyId and only among company rows, and updates just the first match. A
        // personal row whose userId equals the id is not touched.
        val listIndex = ItemListUtils.indexOfFirstMatch(
            resultList!!,
            object : ItemListUtils.ItemPredicate<UserItem> {
                override fun test(bean: UserItem): Boolean {
                    return TextUtils.equals(
                        bean.companyId,
                        targetId
                    ) && bean.isCompany
                }
            }
        )
        // A negative index means the followed company is not in the current results.
        if (listIndex < 0) return
        val userItem = ListUtils.getOrNull(
            resultList,
            listIndex
        )
        if (userItem != null) {
            userItem.isFollowed = info.second
            searchUserAdapter?.notifyItemChanged(listIndex)
        }
    }

    /**
     * 关注用户后， 更新搜索列表
     */
    private fun onFollowStatusChanged(info: Triple<String, Boolean, Int>?) {
        val resultList = searchUserAdapter?.data
        if (info == null || ListUtils.size(resultList) == 0) return
        val targetId = info.first
        if (TextUtils.isEmpty(targetId)) return
        val listIndex = ItemListUtils.indexOfFirstMatch(
            resultList!!,
            object : ItemListUtils.ItemPredicate<UserItem> {
                override fun test(bean: UserItem): Boolean {
                    return TextUtils.equals(
                        bean.userId,
                        targetId
                    ) && !bean.isCompany
                }
            }
        )
        if (listIndex < 0) return
        val userItem = ListUtils.getOrNull(
            resultList,
            listIndex
        )
        if (userItem != null) {
            // Traced cases: followed with status 3 gives followType 2, and followed with any other
            // status gives 1. Unfollowed with status 1 gives 0, and unfollowed with any other
            // status gives 3.
            val status = info.third
            if (info.second) {
                userItem.followType = if (status == 3) 2 else 1
            } else {
                userItem.followType = if (status == 1) 0 else 3
            }
            userItem.isFollowed = info.second
            searchUserAdapter?.notifyItemChanged(listIndex)
        }
    }

    private fun observeData() {
        mViewModel?.searchUserResult?.observe(viewLifecycleOwner, object : Observer<ListLoadResult?> {
            override fun onChanged(result: ListLoadResult?) {
                if (result == null) return
                // The load type is passed through so the helper can tell whether to replace the
                // list on a refresh or append to it on a load-more.
                val refresh = result.loadType
                if (result.isSuccess) {
                    val loadMore =
                        result.data?.list
                    listLoadHelper?.onDataLoaded(refresh, loadMore)
                } else {
                    listLoadHelper?.finishRefreshLoad(refresh)
                    // Rolling the page back means the next load-more asks for the same page again.
                    // For example, a failed page 3 returns the counter to 2, so the next load-more
                    // requests 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--
                    }
                }
            }
        })

        mViewModel?.searchInput?.observe(viewLifecycleOwner,
            object : Observer<SearchInputEvent?> {
                override fun onChanged(event: SearchInputEvent?) {
                    if (event == null) return

                    val text = event.text
                    val searchType = event.searchType
                    if (TextUtils.isEmpty(text)) {
                        return
                    }
                    // Identical text is ignored, so sending the same query again does not reload
                    // the list.
                    if (TextUtils.equals(text, userSearchText)) return

                    // Only search type 2 is handled by this list. The text is stored only after
                    // this check passes, so other search types do not change userSearchText.
                    if (searchType != 2) return

                    userSearchText = text
                    // autoRefresh fires the refresh listener, which resets the page to 1 and loads
                    // results for the new text.
                    _binding.refreshLayout.autoRefresh()
                }
            })

        mViewModel?.searchClearEvent?.observe(viewLifecycleOwner) { cleared ->
            onSearchCleared(cleared)
        }
    }

    private fun onSearchCleared(cleared: Boolean?) {
        // Clearing the stored text lets the same query be searched again afterwards. Passing null
        // to setNewInstance empties the adapter.
        userSearchText = null
        searchUserAdapter?.setNewInstance(null)
    }

    private fun initAdapter() {
        searchUserAdapter = DynamicSearchUserHorizontalAdapter(requireActivity())
        _binding.rvList.adapter = searchUserAdapter
    }

    private fun loadSearchUsers() {
        // The request uses the current page and text. Results come back asynchronously through the
        // searchUserResult observer, not from this call.
        val param = SearchUserParam()
        param.page = page
        param.keyword = userSearchText
        mViewModel?.searchUsers(param)
    }
}

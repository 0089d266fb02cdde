/*
 * Drives a paged pull-to-refresh list: it ties an optional GPRefreshLayout, a RecyclerView and its
 * adapter to a StateContainer that overlays empty or error placeholders. Callers report each
 * page's result through onDataLoaded, where page 1 replaces the adapter's list and later pages
 * append to it. The helper also decides when load-more is allowed, using the constructor's
 * isEnableLoadMore flag. Empty results and errors are shown by the container.
 */
package com.tool.common.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import callback.Action
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.util_base_module.utils.ListUtils
import com.norvozo.util_base_module.utils.OnViewClickListener
import com.tool.common.ui.widget.GPRefreshLayout
import app.ui.placeholder.EmptyPlaceholder
import app.ui.placeholder.StateContainer

/**
 * 下拉刷新列表
 */
class RefreshListHelper<ITEM>(
    val context: Context,
    val refreshLayout: GPRefreshLayout? = null,
    val rvList: RecyclerView,
    val adapter: BaseQuickAdapter<ITEM, BaseViewHolder>?,
    val isRefreshLayoutAsOriginalView: Boolean = true,
    val isEnableLoadMore: Boolean = true
) {

    /**
     * The placeholder wraps the refresh layout only when isRefreshLayoutAsOriginalView is true and
     * a layout exists; otherwise it wraps rvList. Retrying from the error view triggers a refresh
     * and then the caller's action.
     */
    private var statusViewManager: StateContainer? = StateContainer(context,
        if (isRefreshLayoutAsOriginalView && refreshLayout != null) refreshLayout else rvList).apply {
        getErrorView()?.setRetryListener(object : OnViewClickListener {
            override fun onViewClick(view: View?) {
                refreshLayout?.autoRefresh()
                // The action is read when the click happens, so assigning it after construction
                // still takes effect.
                clickLoadRefreshAction?.call()
            }
        })
    }

    var clickLoadRefreshAction: Action? = null

    /**
     * Leaves the error placeholder visible and empties the adapter.
     */
    fun release() {
        statusViewManager?.showError()
        adapter?.setList(null)
    }

    fun getStatusView(): EmptyPlaceholder? = statusViewManager?.getEmptyView()

    /**
     * True clears the adapter before showing the empty placeholder; false detaches the placeholder
     * so the list shows again.
     */
    fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            adapter?.setList(null)
            statusViewManager?.showEmpty()
        } else {
            statusViewManager?.detach()
        }
    }

    /**
     * Only closes the refresh or load-more animation, without touching the adapter. Page 1 also
     * turns load-more off.
     */
    fun finishRefreshLoad(mPage: Int) {
        if (mPage == 1) {
            refreshLayout?.finishRefresh()
            refreshLayout?.resetNoMoreData()
        } else {
            refreshLayout?.finishLoadMore()
        }
        if (mPage == 1) {
            refreshLayout?.setEnableLoadMore(false)
        }
    }

    /**
     * A page with ListUtils.size of zero counts as empty. For example, an empty page 1 shows the
     * empty placeholder and disables load-more. An empty page 3 keeps the list and marks that no
     * more data remains.
     */
    fun onDataLoaded(mPage: Int, itemList: List<ITEM>?) {
        if (ListUtils.size(itemList) > 0) {
            refreshLayout?.setEnableLoadMore(isEnableLoadMore)
            setEmptyState(false)
            if (mPage == 1) {
                adapter?.setList(itemList)
                refreshLayout?.finishRefresh()
                refreshLayout?.resetNoMoreData()
            } else {
                itemList?.let { adapter?.addData(it) }
                refreshLayout?.finishLoadMore()
            }
        } else {
            if (mPage == 1) {
                refreshLayout?.setEnableLoadMore(false)
                setEmptyState(true)
                refreshLayout?.finishRefresh()
                refreshLayout?.resetNoMoreData()
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

}

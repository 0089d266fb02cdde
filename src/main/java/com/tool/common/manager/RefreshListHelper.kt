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
     * The placeholder wraps the refresh layout only when it is non-null and
     * isRefreshLayoutAsOriginalView is true; otherwise it wraps the list itself.
     */
    private var statusViewManager: StateContainer? = StateContainer(context,
        if (isRefreshLayoutAsOriginalView && refreshLayout != null) refreshLayout else rvList).apply {
        // clickLoadRefreshAction is read only when retry is clicked, so assigning it after
        // construction still takes effect.
        errorView?.setRetryListener(object : OnViewClickListener {
            override fun onViewClick(view: View?) {
                refreshLayout?.E()
                clickLoadRefreshAction?.call()
            }
        })
    }

    var clickLoadRefreshAction: Action? = null

    private fun release() {
        statusViewManager?.showError()
        adapter?.v1(null)
    }

    fun getStatusView(): EmptyPlaceholder? = statusViewManager?.emptyView

    /**
     * An empty state first clears the adapter's data by passing null. A non-empty state only
     * detaches the placeholder.
     */
    fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            adapter?.v1(null)
            statusViewManager?.showEmpty()
        } else {
            statusViewManager?.detach()
        }
    }

    fun finishRefreshLoad(mPage: Int) {
        if (mPage == 1) {
            refreshLayout?.M()
            refreshLayout?.I()
        } else {
            refreshLayout?.i()
        }
        if (mPage == 1) {
            refreshLayout?.r0(false)
        }
    }

    /**
     * Page 1 counts as a refresh: its items replace the list, and an empty first page shows the
     * empty placeholder. An empty later page leaves the items already shown untouched.
     */
    fun onDataLoaded(mPage: Int, itemList: List<ITEM>?) {
        if (ListUtils.size(itemList) > 0) {
            refreshLayout?.r0(isEnableLoadMore)
            setEmptyState(false)
            if (mPage == 1) {
                adapter?.v1(itemList)
                refreshLayout?.M()
                refreshLayout?.I()
            } else {
                itemList?.let { adapter?.x(it) }
                refreshLayout?.i()
            }
        } else {
            if (mPage == 1) {
                refreshLayout?.r0(false)
                setEmptyState(true)
                refreshLayout?.M()
                refreshLayout?.I()
            } else {
                refreshLayout?.B()
            }
        }
    }

}

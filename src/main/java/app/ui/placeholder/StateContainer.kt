/*
 * Wraps a target view in a FrameLayout, placed at the view's old index with its old layout params,
 * and shows an empty or error placeholder on top of it. Both placeholders are created with the
 * FrameLayout as their parent. showEmpty and showError apply their config and add the resulting
 * view as the FrameLayout's last child. The attached flag records whether a placeholder is on top,
 * so detach removes only that last child.
 */
package app.ui.placeholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class StateContainer(private val context: Context?, private var view: View?) {
    private var emptyView: EmptyPlaceholder? = null
    private var errorView: ErrorPlaceholder? = null

    private var container: ViewGroup? = null
    /**
     * True while the last child of container is a placeholder view; detach depends on it.
     */
    private var attached = false

    // 移除最后添加的状态视图
    fun detach() {
        // Without the attached check, the last child could be the wrapped target view itself, so
        // removal is skipped.
        if (container != null && attached) {
            container?.removeViewAt(container!!.childCount - 1)
        }
        attached = false
    }

    init {
        // Precondition: view must be non-null and already inside a ViewGroup, otherwise the !! and
        // the cast throw.
        if (container == null) {
            // 用 FrameLayout 包裹目标 View，并放回其原来的位置
            val group = view!!.parent as ViewGroup
            val count = group.childCount
            for (i in 0 until count) {
                val child = group.getChildAt(i)
                // Matches by identity. The FrameLayout takes the target's index i and its original
                // layout params, while the target fills the FrameLayout with MATCH_PARENT.
                if (child === view) {
                    container = FrameLayout(context!!)
                    val params = view!!.layoutParams
                    group.removeView(child)
                    val childParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    container?.addView(child, childParams)
                    container?.setLayoutParams(params)
                    group.addView(container, i)
                }
            }
        }
        // The placeholders need container as their inflate parent, so they are created only after
        // the wrapping.
        createViews()
    }

    fun getEmptyView(): EmptyPlaceholder? {
        return emptyView
    }

    private fun createViews() {
        errorView = ErrorPlaceholder(context, container)
        emptyView = EmptyPlaceholder(context, container)

    }

    fun getErrorView(): ErrorPlaceholder? {
        return errorView
    }

    /**
     * apply() re-inflates the empty layout on every call, so each show adds a fresh view.
     */
    fun showEmpty() {
        if (emptyView == null) {
            emptyView = EmptyPlaceholder(context, container)
        }
        emptyView?.apply()
        attachView(emptyView!!)
    }

    private fun attachView(placeholder: PlaceholderBase) {
        if (attached) {
            detach()
        }
        val contentView = placeholder.getView()
        // If the placeholder has no view, nothing is added and attached stays false.
        if (contentView != null && view != null) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Copies the target's padding so the placeholder content lines up with the wrapped
            // view.
            contentView.setPadding(
                view!!.paddingLeft, view!!.paddingTop,
                view!!.paddingRight, view!!.paddingBottom
            )
            try {
                container!!.addView(contentView, params)
            } catch (e: Exception) {
                val contentParent = contentView.parent
                if (contentParent != null && contentParent is ViewGroup) {
                    contentParent.removeView(contentView)
                    container!!.addView(contentView, params)
                }
            }
            attached = true
        }
    }

    fun showError() {
        if (errorView == null) {
            errorView = ErrorPlaceholder(context, container)
        }
        errorView?.apply()
        attachView(errorView!!)
    }
}

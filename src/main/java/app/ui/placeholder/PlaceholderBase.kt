/*
 * Keeps one inflated placeholder view and offers setters that find a child view by id and change
 * it. Each setter returns this, so calls can be chained. Every setter goes through the nullable
 * view, so each does nothing until setView has been called.
 */
package app.ui.placeholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.EmptyState
import com.norvozo.ui_base_module.R

/**
 * Holds a placeholder's inflated view and sets its image (iv_top_view), title (tv_tip) and
 * button (tv_empty_refresh: subtitle text and retry click).
 */
open class PlaceholderBase {
    private var view: View? = null

    fun getView(): View? = view

    fun setView(view: View) {
        this.view = view
    }

    /**
     * Subclasses can return their state config; the base class has none.
     */
    protected open fun getBean(): EmptyState? = null

    open fun hide(): PlaceholderBase? {
        view?.visibility = View.GONE
        return this
    }

    open fun setBackgroundColor(color: Int): PlaceholderBase? {
        view?.setBackgroundColor(color)
        return this
    }

    open fun setImageResId(resId: Int): PlaceholderBase? {
        view?.findViewById<ImageView>(R.id.iv_top_view)?.setImageResource(resId)
        return this
    }

    /**
     * The retry click and the subtitle text both go to tv_empty_refresh, so the subtitle is the
     * label of the retry button.
     */
    open fun setRetryListener(listener: View.OnClickListener?): PlaceholderBase? {
        view?.findViewById<View>(R.id.tv_empty_refresh)?.setOnClickListener(listener)
        return this
    }

    open fun setTitle(title: String?): PlaceholderBase? {
        view?.findViewById<TextView>(R.id.tv_tip)?.text = title
        return this
    }

    open fun setSubtitle(subtitle: String?): PlaceholderBase? {
        view?.findViewById<TextView>(R.id.tv_empty_refresh)?.text = subtitle
        return this
    }
}

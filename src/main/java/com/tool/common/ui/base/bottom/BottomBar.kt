package com.tool.common.ui.base.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of tab items, one of them selected. A tap on another item selects it; a tap on the
 * selected one is a re-tap (onItemClick).
 */
class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCheckedListener {
        /** [repeat] is true when the item was selected already. */
        fun onItemChecked(view: View, repeat: Boolean)

        fun onItemClick(view: View)
    }

    private var listener: OnCheckedListener? = null

    fun setCheckedListener(listener: OnCheckedListener?) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { if (it.isSelected) listener?.onItemClick(it) else select(it) }
    }

    /** Selects [view] and unselects the other items. */
    fun select(view: View) {
        val repeat = view.isSelected
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i) == view
        listener?.onItemChecked(view, repeat)
    }
}

/*
 * Spaces RecyclerView items through their offsets, with pixel gaps from a Builder; the outer edges
 * get none.
 */
package com.tool.common.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the cells of a list or grid (px): horizontal between columns, vertical between rows; none on the
 * outer edges.
 */
class UltraSpaceItemDecoration private constructor(private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val span = lm.spanCount
                val column = position % span
                // Column c gets left c*h/span and right h-(c+1)*h/span, so neighbouring sides sum
                // to h and every cell gives up equal width: span 3 and h 30 give (0,20), (10,10),
                // (20,0).
                outRect.left = column * horizontal / span
                outRect.right = horizontal - (column + 1) * horizontal / span
                // Rows after the first get the vertical gap above them.
                if (position >= span) outRect.top = vertical
            }
            is LinearLayoutManager -> if (position > 0) {
                // Linear lists place the gap before each item after the first, along the scroll
                // axis.
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal else outRect.top = vertical
            }
        }
    }

    class Builder {
        private var horizontal = 0
        private var vertical = 0

        fun setSpace(horizontal: Int, vertical: Int) = apply {
            this.horizontal = horizontal
            this.vertical = vertical
        }

        fun space(horizontal: Int, vertical: Int) = setSpace(horizontal, vertical)

        fun build() = UltraSpaceItemDecoration(horizontal, vertical)
    }
}

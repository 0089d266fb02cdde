/*
 * Builds a horizontal bar in code: the input hint takes the spare width and three counters follow
 * it. Each view forwards its click to the matching action property, which does nothing while null.
 * setData refreshes the counters and their selected states from a DraftItem but leaves the input
 * hint alone.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.norvozo.module_community.utils.DateUtils
import model.DraftItem

/** The detail page's bottom bar: the comment box, praise, collect and the comment count. */
class DynamicDetailBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val tvInput = TextView(context).apply { text = "说点什么吧"; setPadding(24, 16, 24, 16) }
    val tvPraise = TextView(context).apply { setPadding(16, 16, 16, 16) }
    val tvCollect = TextView(context).apply { setPadding(16, 16, 16, 16) }
    val tvComment = TextView(context).apply { setPadding(16, 16, 16, 16) }

    var inputAction: (() -> Unit)? = null
    var praiseAction: (() -> Unit)? = null
    var collectAction: (() -> Unit)? = null
    var commentAction: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 makes the input fill whatever width the three counters leave.
        addView(tvInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvPraise)
        addView(tvCollect)
        addView(tvComment)
        tvInput.setOnClickListener { inputAction?.invoke() }
        tvPraise.setOnClickListener { praiseAction?.invoke() }
        tvCollect.setOnClickListener { collectAction?.invoke() }
        tvComment.setOnClickListener { commentAction?.invoke() }
    }

    fun setData(item: DraftItem) {
        // meLike and meCollect count as set only when equal to 1; any other value, null included,
        // shows the unset text.
        tvPraise.isSelected = item.meLike == 1
        tvPraise.text = (if (item.meLike == 1) "已赞 " else "赞 ") + DateUtils.formatCount(item.likeNum?.toLong(), "")
        tvCollect.isSelected = item.meCollect == 1
        tvCollect.text = if (item.meCollect == 1) "已收藏" else "收藏"
        tvComment.text = "评论 " + DateUtils.formatCount(item.commentCount, "")
    }
}

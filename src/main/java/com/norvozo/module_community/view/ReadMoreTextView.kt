package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text folded to a few lines; a tap unfolds it, another folds it again. */
class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var collapsedLines = 5
    var isExpanded = false
        private set

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = collapsedLines
        setOnClickListener {
            isExpanded = !isExpanded
            maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
        }
    }

    /** Shows new text folded. */
    fun setContent(content: CharSequence?) {
        isExpanded = false
        maxLines = collapsedLines
        text = content
    }
}

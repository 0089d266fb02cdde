/*
 * Stacks a title, a time line and an ArticleWebView vertically, all built in code with padding
 * derived from a 16dp margin, and fills all three from one DraftItem in setData.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.norvozo.module_community.utils.DateUtils
import model.DraftItem

/** An article's title, "发布于" time and HTML body. */
class DynamicArticleContentDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The post detail's side margins (16dp); the title dark and bold. */
    private val margin = (16 * resources.displayMetrics.density).toInt()
    val tvTitle = TextView(context).apply {
        textSize = 20f
        setTextColor(0xFF333333.toInt())
        setTypeface(typeface, Typeface.BOLD)
        setPadding(margin, margin, margin, 0)
    }
    val tvTime = TextView(context).apply {
        textSize = 12f
        setTextColor(0xFF999999.toInt())
        // Half the margin above and below: at density 3 the margin is 48px, so each is 24px.
        setPadding(margin, margin / 2, margin, margin / 2)
    }
    val webView = ArticleWebView(context)

    init {
        orientation = VERTICAL
        addView(tvTitle)
        addView(tvTime)
        // The web view spans the full width and grows with its content.
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: DraftItem) {
        tvTitle.text = item.title
        tvTime.text = "发布于 " + DateUtils.formatRelativeTime(item.publishTime)
        // The HTML body is preferred; plain content is loaded only when htmlContent is null.
        webView.loadContent(item.htmlContent ?: item.content)
    }
}

package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.norvozo.module_community.utils.DateUtils
import model.DraftItem

/** An article's title, "发布于" time and HTML body. */
class DynamicArticleContentDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val tvTitle = TextView(context).apply { textSize = 20f }
    val tvTime = TextView(context).apply { textSize = 12f }
    val webView = ArticleWebView(context)

    init {
        orientation = VERTICAL
        addView(tvTitle)
        addView(tvTime)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: DraftItem) {
        tvTitle.text = item.title
        tvTime.text = "发布于 " + DateUtils.formatRelativeTime(item.publishTime)
        webView.loadContent(item.htmlContent ?: item.content)
    }
}

/*
 * Wraps an HTML fragment in a page with a device-width viewport and CSS that caps image width,
 * then loads that page.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** Shows an article's HTML body, fitted to the screen width. */
class ArticleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Holds the fragment as passed, not the wrapped page; null stays null while the page body is
     * left empty.
     */
    var content: String? = null
        private set

    fun loadContent(html: String?) {
        content = html
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<style>img{max-width:100%;height:auto}body{margin:0;word-wrap:break-word}</style></head><body>" +
            (html ?: "") + "</body></html>"
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }
}

package cn.com.peldaro.home.android.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's web view: JavaScript and DOM storage on, pages stay inside, load errors go to one hook. */
@SuppressLint("SetJavaScriptEnabled")
class CommonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var loadErrorAction: ((WebResourceRequest?) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                loadErrorAction?.invoke(request)
            }
        }
    }

    /** Loads a page or runs a "javascript:" URL; nothing for an empty address. */
    fun loadWebUrl(url: String?) {
        if (!url.isNullOrEmpty()) loadUrl(url)
    }

    fun setLoadErrorAction(action: (WebResourceRequest?) -> Unit) {
        loadErrorAction = action
    }
}

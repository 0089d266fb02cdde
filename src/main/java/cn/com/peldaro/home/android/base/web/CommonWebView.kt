/*
 * A WebView that turns on JavaScript and DOM storage, exposes the JS bridge to page scripts, and
 * reports failed requests through an optional callback. loadWebUrl has the bridge sync cookies for
 * the URL before loading. The bridge's event bus registration follows the view's attach and
 * detach, so events reach it only while it is on screen.
 */
package cn.com.peldaro.home.android.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view: JavaScript on, the JS bridge registered as APPMETHOD (its events while attached),
 * the login cookies synced before each load, and failed loads handed to a hook.
 */
@SuppressLint("SetJavaScriptEnabled")
class CommonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Created with the view, so it is ready before the init block registers it.
     */
    val jsBridge = SdicHomeJsBridge(context, this)
    private var loadErrorAction: ((WebResourceRequest?) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(jsBridge, SdicHomeJsBridge.JS_INTERFACE_NAME)
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Nothing happens for a failure until setLoadErrorAction has been called. The
                // request may be null.
                loadErrorAction?.invoke(request)
            }
        }
    }

    fun loadWebUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // Cookies are synced before loadUrl so the first request already carries them.
        jsBridge.syncCookies(url)
        loadUrl(url)
    }

    fun setLoadErrorAction(action: (WebResourceRequest?) -> Unit) {
        loadErrorAction = action
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        jsBridge.registerEventBus()
    }

    override fun onDetachedFromWindow() {
        // Unregistering on each detach lets a re-attached view register again without holding a
        // duplicate registration.
        jsBridge.unregisterEventBus()
        super.onDetachedFromWindow()
    }
}

/*
 * Shows a centered dialog whose WebView loads the captcha page from ServerUrls, with JavaScript
 * and DOM storage on and a bridge registered as "captchaInterface". When the page calls
 * getSlideData, the call is moved to the UI thread, the dialog is dismissed and the string goes to
 * action1. If action1 is still null at that point the result is dropped, so it must be set before
 * the page reports. Links in the page keep loading in the same WebView.
 */
package cn.com.peldaro.home.android.user.login

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import bolts.Task
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.DialogVerifyWebBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.net.ServerUrls
import com.tool.common.util.optional.ValueConsumer

class LoginCaptchaDialog(context: Context) : CenteredDialog(context, R.style.NoAnimDialog) {

	/**
	 * Inflating also sets the layout as content view, so the first access in initWebView attaches
	 * it.
	 */
	private val _binding by lazy { DialogVerifyWebBinding.inflate(layoutInflater).also { setContentView(it.root) } }

	var action1: ValueConsumer<String>? = null

	init { initWebView() }

	@SuppressLint("SetJavaScriptEnabled")
	private fun initWebView() {
		val wve = _binding.webView
		// 设置 web 背景色透明
		wve.setBackgroundColor(0)

		wve.settings.run {
			/*设置自适应屏幕，两者合用*/
			// 宽度；缩放至屏幕的大小
			useWideViewPort = true
			//缩放操作，支持预览比例缩放
			loadWithOverviewMode = true

			//设置缓存模式
			cacheMode = WebSettings.LOAD_NO_CACHE

			// 开启 JavaScript 与 DOM storage
			javaScriptEnabled = true
			domStorageEnabled = true
		}
		wve.webViewClient = CaptchaWebViewClient()

		// js 交互: js 向 android 发送参数
		wve.addJavascriptInterface(CaptchaJsBridge(), "captchaInterface")
		// Loading starts at construction, before the dialog is shown.
		wve.loadUrl(ServerUrls.captchaPageUrl())
	}

	override fun setupWindow(context: Context) {
		super.setupWindow(context)
		window?.attributes?.run {
			// Width is 95% of the screen, e.g. 1080 px gives 1026 px; height is a fixed 120 dp in
			// pixels.
			width = (ScreenUtils.getScreenWidth() * 0.95f).toInt()
			height = ScreenUtils.dpToPx(120f)
		}
		setCanceledOnTouchOutside(false)
	}

	inner class CaptchaJsBridge {
		// js 向 android 发送参数
		@JavascriptInterface
		fun getSlideData(callData: String?) {
			// 交给执行器处理: 关闭弹窗并回调结果
			Task.UI_THREAD_EXECUTOR.execute { dismissWithResult(this@LoginCaptchaDialog, callData) }
		}

		/**
		 * Dismisses first, so action1 runs with the dialog already closed; a null callData is
		 * passed through unchanged.
		 */
		private fun dismissWithResult(dialog: LoginCaptchaDialog, s: String?) {
			dialog.dismiss()
			dialog.action1?.accept(s)
		}
	}

	private class CaptchaWebViewClient : WebViewClient() {
		// 点击网页内的链接还是在当前的 WebView 里跳转，不跳到系统浏览器中
		@Deprecated("Deprecated in Java")
		override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
			// A null URL is loaded as an empty string.
			view.loadUrl(url ?: "")
			return true
		}
	}

}

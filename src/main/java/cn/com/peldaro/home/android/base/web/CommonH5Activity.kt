/*
 * Shows a web page in a CommonWebView, with the URL and title taken from the fields ARouter
 * injects. The chrome client set in onCreate shows the page's own title when none was passed. It
 * also routes file chooser and camera or microphone requests through a permission request, whose
 * callbacks come from two overridable factories. A pending file chooser callback waits in
 * fileCallback until onActivityResult delivers the picked files, the chooser is cancelled, or the
 * activity is destroyed. The companion's static helpers start the picker or answer with nothing.
 */
package cn.com.peldaro.home.android.base.web

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import cn.com.peldaro.home.android.databinding.ActivityCommonH5Binding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvozo.util_base_module.permissions.PermissionConstants
import com.norvozo.util_base_module.permissions.PermissionRequest2
import com.norvozo.util_base_module.permissions.PermissionUtil
import com.tool.common.base.BaseActivity

/** An H5 page (extra web_url) under a title bar (extra page_title, else the page's own title), with the JS bridge. */
@Route(path = "/CommonH5Activity/service")
open class CommonH5Activity : BaseActivity() {

    var webUrl: String? = null
    var pageTitle: String? = null
    protected lateinit var webView: CommonWebView
    private var titleView: TextView? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before webUrl and pageTitle are read below.
        ARouter.getInstance().inject(this)
        // bindViews also sets titleView, so it must run before the title is shown.
        webView = bindViews()
        titleView?.text = pageTitle
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page title replaces the bar text only when no title was passed.
                if (pageTitle.isNullOrEmpty()) titleView?.text = title
            }

            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams): Boolean {
                // An earlier chooser still waiting is answered with null before its callback is
                // replaced.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                PermissionUtil.with(this@CommonH5Activity).permission(PermissionConstants.DefaultPermissions.CAMERA_AND_STORAGE)
                    .request(fileChooserCallback(params))
                // Returning true tells WebView the app will answer the callback.
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Video and audio capture map to the camera and microphone permissions; any other
                // resource is dropped. For example, both together give [CAMERA, RECORD_AUDIO].
                val wanted = request.resources.mapNotNull {
                    when (it) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                        else -> null
                    }
                }
                PermissionUtil.with(this@CommonH5Activity).permission(wanted.toTypedArray()).request(webPermissionCallback(request))
            }
        }
        // loadWebUrl does nothing for a null or empty URL.
        webView.loadWebUrl(webUrl)
    }

    protected open fun bindViews(): CommonWebView {
        val binding = ActivityBindingInflater(this).invoke() as ActivityCommonH5Binding
        titleView = binding.tvTitle
        binding.ivBack.setOnClickListener { onBackPressed() }
        return binding.webView
    }

    protected open fun fileChooserCallback(params: WebChromeClient.FileChooserParams): PermissionRequest2 =
        FileChooserPermissionCallback(this, params)

    protected open fun webPermissionCallback(request: PermissionRequest): PermissionRequest2 =
        WebPermissionRequestCallback(request, this)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page history first, and leaves the screen only when there is
        // none.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseResult turns the result code and intent into the picked Uris, or null when
        // cancelled.
        if (requestCode == REQUEST_FILE) answerFileChooser(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
    }

    /**
     * The callback is answered at most once and then cleared, so later calls do nothing.
     */
    private fun answerFileChooser(files: Array<Uri>?) {
        fileCallback?.onReceiveValue(files)
        fileCallback = null
    }

    override fun onDestroy() {
        // A pending chooser is answered before the web view is destroyed.
        answerFileChooser(null)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The request code that onActivityResult matches.
         */
        private const val REQUEST_FILE = 0x48

        @JvmStatic
        fun openFileChooser(activity: CommonH5Activity, params: WebChromeClient.FileChooserParams) {
            try {
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE)
            } catch (e: ActivityNotFoundException) {
                // With no app to handle the intent, the chooser is answered with null, so the page
                // is not left waiting.
                activity.answerFileChooser(null)
            }
        }

        @JvmStatic
        fun cancelFileChooser(activity: CommonH5Activity) {
            activity.answerFileChooser(null)
        }
    }
}

/*
 * Shows the same page full screen from a layout that holds only the web view. titleView stays
 * null, so title updates do nothing. It swaps in its own permission callback classes, and its
 * companion helpers accept this type and pass the work to the parent's helpers.
 */
package cn.com.peldaro.home.android.base.web

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import cn.com.peldaro.home.android.databinding.ActivityCommonH5FullBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.util_base_module.permissions.PermissionRequest2

/** The H5 page full screen, without a title bar (same extras web_url, page_title). */
@Route(path = "/CommonH5FullActivity/service")
class CommonH5FullActivity : CommonH5Activity() {

    /**
     * No back button is bound; the inherited onBackPressed still walks the page history.
     */
    override fun bindViews(): CommonWebView = (FullActivityBindingInflater(this).invoke() as ActivityCommonH5FullBinding).webView

    override fun fileChooserCallback(params: WebChromeClient.FileChooserParams): PermissionRequest2 =
        FullFileChooserPermissionCallback(this, params)

    override fun webPermissionCallback(request: PermissionRequest): PermissionRequest2 =
        FullWebPermissionRequestCallback(request, this)

    companion object {
        @JvmStatic
        fun openFileChooser(activity: CommonH5FullActivity, params: WebChromeClient.FileChooserParams) =
            CommonH5Activity.openFileChooser(activity, params)

        @JvmStatic
        fun cancelFileChooser(activity: CommonH5FullActivity) = CommonH5Activity.cancelFileChooser(activity)
    }
}

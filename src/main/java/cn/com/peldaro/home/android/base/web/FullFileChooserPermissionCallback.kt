/*
 * Acts on the permission result that gates a web file chooser in CommonH5FullActivity. It either
 * opens the chooser with the page's params or cancels it, so the page always gets an answer.
 */
package cn.com.peldaro.home.android.base.web

import android.webkit.WebChromeClient
import com.norvozo.util_base_module.permissions.PermissionRequest2
import com.norvozo.util_base_module.permissions.PermissionUtil

class FullFileChooserPermissionCallback(
    private val activity: CommonH5FullActivity,
    private val params: WebChromeClient.FileChooserParams
) : PermissionRequest2 {

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // A "never ask again" denial also opens the app's permission settings, and the chooser is
        // still cancelled.
        if (never) {
            PermissionUtil.openPermissionSettings(activity)
        }
        // 拒绝授权,需要回调给web关闭图片选择器
        CommonH5FullActivity.cancelFileChooser(activity)
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // Only a full grant opens the chooser; a partial grant cancels it, just like a denial.
        if (all) {
            CommonH5FullActivity.openFileChooser(activity, params)
        } else {
            CommonH5FullActivity.cancelFileChooser(activity)
        }
    }
}

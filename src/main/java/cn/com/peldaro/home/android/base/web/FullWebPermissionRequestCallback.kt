/*
 * Answers a WebView PermissionRequest in CommonH5FullActivity from the runtime permission result.
 * A denial rejects the request, and a full grant grants every resource the page asked for.
 */
package cn.com.peldaro.home.android.base.web

import android.webkit.PermissionRequest
import app.notification.NotificationPermissionHelper
import com.norvozo.util_base_module.permissions.PermissionRequest2

class FullWebPermissionRequestCallback(private val request: PermissionRequest, private val activity: CommonH5FullActivity) : PermissionRequest2 {
    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        request.deny()
        // A permanent denial also shows a dialog asking the user to turn on camera and recording
        // permissions in settings.
        if (never) {
            NotificationPermissionHelper.showCustomDialog(activity, "示例应用发现您关闭了相机/录音权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启")
        }
    }

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        // A partial grant returns without calling grant or deny on the request.
        if (!all) {
            return
        }
        request.grant(request.resources)
    }
}

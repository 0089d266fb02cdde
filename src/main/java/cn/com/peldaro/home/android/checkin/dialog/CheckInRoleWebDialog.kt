/*
 * Shows the check-in rules page in a full-screen dialog with the BottomDialog style. The binding
 * is inflated as a field, set as content in init, and its close text dismisses the dialog.
 */
package cn.com.peldaro.home.android.checkin.dialog

import android.app.Activity
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.LayoutCheckInRoleWebDialogBinding
import com.norvozo.ui_base_module.dialog.FullScreenDialog

/** The check-in rules page, full screen, with a cancel button. */
class CheckInRoleWebDialog(activity: Activity, url: String?) : FullScreenDialog(activity, R.style.BottomDialog) {

    private val binding = LayoutCheckInRoleWebDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.cancelText.text = "关闭"
        binding.cancelText.setOnClickListener { dismiss() }
        // A null or empty url leaves the WebView without a page instead of loading anything.
        if (!url.isNullOrEmpty()) binding.webView.loadUrl(url)
    }
}

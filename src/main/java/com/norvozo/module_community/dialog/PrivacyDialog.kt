package com.norvozo.module_community.dialog

import android.app.Activity
import com.norvozo.ui_base_module.dialog.ConfirmDialog

/** Asks to agree to the community service agreement before publishing; the answer goes to the agree listener. */
class PrivacyDialog(activity: Activity) {
    private val dialog = ConfirmDialog(activity)
    private var agreeListener: ((Boolean) -> Unit)? = null

    init {
        dialog.setMessage("发布内容前，请阅读并同意《社区服务协议》")
        dialog.setButtonText("不同意", "同意")
        dialog.setOnConfirmListener { agreeListener?.invoke(true) }
    }

    fun setOnAgreeListener(listener: (Boolean) -> Unit) {
        agreeListener = listener
    }

    fun show() = dialog.show()
}

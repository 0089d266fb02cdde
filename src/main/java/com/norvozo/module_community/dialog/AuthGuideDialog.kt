/*
 * Shows a centered guide dialog whose background, message, button label and height depend on the
 * auth type. The constructor fills the content from the lazily inflated binding and then wires the
 * close and confirm buttons. Confirm runs the optional right-click action before dismissing, and
 * window setup sizes the window to the same height as the content.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import callback.Action
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.MasterHostAuthGuideDialogBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils

class AuthGuideDialog(context: Context, val authType: Int = TYPE_MASTER_HOST_AUTH) :
    CenteredDialog(context, R.style.NoAnimDialog) {

    // Inflating the binding also replaces the dialog's content view with its root
    private val _binding: MasterHostAuthGuideDialogBinding by lazy {
        MasterHostAuthGuideDialogBinding.inflate(layoutInflater)
            .apply {
                setContentView(root)
            }
    }

    /**
     * Read only in setupWindow, so a change through setDismissWhenTouchOutside matters only if
     * setupWindow runs after it.
     */
    private var dismissWhenTouchOutside = true

    /**
     * Optional; when null, the confirm button only dismisses the dialog.
     */
    var rightClickAction: Action? = null

    init {
        // This layout is replaced as soon as refreshContent first touches _binding, which inflates
        // the binding and sets its root as the content.
        setContentView(R.layout.master_host_auth_guide_dialog)
        refreshContent()
        setClickListeners()
    }

    private fun setClickListeners() {
        _binding.btnClose.setOnClickListener(this::onCancelClick)
        _binding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        rightClickAction?.call()
        dismiss()
    }

    private fun refreshContent() {
        // Type 2 gets 286dp and every other value, including 1, gets 259dp; setupWindow picks the
        // window height the same way, so the two stay equal.
        _binding.layoutContent.layoutParams.height = ScreenUtils.dp2px(if (authType == TYPE_GP_NUMBER_AUTH) 286f else 259f)
        if (this.authType == TYPE_GP_NUMBER_AUTH) {
            _binding.layoutContent.setBackgroundResource(R.mipmap.dynamic_gp_number_guide_bg)
            _binding.tvContent.text = "星联社区邀请贵单位认证机构星联号，机构星联号享有星联认证标识特权！"
            _binding.btnConfirm.text = "立即认证"
        } else {
            _binding.layoutContent.setBackgroundResource(R.mipmap.dynamic_master_host_auth_guide_bg)
            _binding.tvContent.text = "星联社区邀您成为职场伯主，认证即享伯主标识特权！"
            _binding.btnConfirm.text = "立即加入"
        }
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        setCanceledOnTouchOutside(dismissWhenTouchOutside)
        setCancelable(true)
        window?.attributes?.apply {
            width = ScreenUtils.dp2px(280f)
            height = ScreenUtils.dp2px(if (authType == TYPE_GP_NUMBER_AUTH) 286f else 259f)
            gravity = Gravity.CENTER
        }
    }

    fun setDismissWhenTouchOutside(cancel: Boolean) {
        dismissWhenTouchOutside = cancel
    }

    companion object {
        const val TYPE_MASTER_HOST_AUTH = 1
        const val TYPE_GP_NUMBER_AUTH = 2
    }
}

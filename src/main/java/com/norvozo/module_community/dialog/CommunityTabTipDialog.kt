/*
 * Shows a centered tip dialog with a single button that closes it, filled with a message from the
 * launch model that LaunchManager holds. The binding is created lazily, but the constructor's
 * setup reads it at once, so the layout is in place during construction.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogCommunityTabTipBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.manager.LaunchManager

class CommunityTabTipDialog(context: Context) :
    CenteredDialog(context, R.style.BottomDialog) {

    /**
     * Inflating also installs the root as the content view, so the first read of binding sets the
     * dialog's layout.
     */
    private val binding: DialogCommunityTabTipBinding by lazy {
        DialogCommunityTabTipBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        setupViews()
    }


    private fun setupViews() {
        binding.tvSure.setOnClickListener {
            onCancelClick(
                it
            )
        }

        val model = LaunchManager.instance.getLaunchModel()

        // With no launch model or no message, the safe calls yield null and the text view stays
        // empty.
        binding.tvContent.text = model?.msg?.community_dialog_msg
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        window?.attributes?.apply {
            // The width is the screen width less 90 dp, which leaves 45 dp on each side once
            // centered.
            width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(90F)
            gravity = Gravity.CENTER
        }
    }


}

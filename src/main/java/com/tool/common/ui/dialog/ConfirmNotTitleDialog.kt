/*
 * Untitled confirm dialog with a content text and one or two buttons, sized to the screen width
 * minus 90dp. Click listeners are bound in init. Cancel only dismisses, while confirm dismisses
 * and then invokes the optional confirmAction. setButtonLabels hides the left button and its
 * divider when the label is null or empty. It never makes them visible again, so a later non-empty
 * label leaves them hidden.
 */
package com.tool.common.ui.dialog

import android.content.Context
import android.view.View
import callback.Action
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.norvozo.util_base_module.utils.inflate
import com.tool.common.R
import com.tool.common.databinding.DialogConfirmNotTitleBinding

class ConfirmNotTitleDialog constructor(context: Context) :
    CenteredDialog(context, R.style.NoAnimDialog) {

    var confirmAction: Action? = null

    private val binding: DialogConfirmNotTitleBinding by inflate<DialogConfirmNotTitleBinding>()

    fun setContentText(content: String?) {
        binding.tvContent.text = content
    }

    fun setButtonLabels(
        left: String? = "取消",
        right: String = "确定"
    ) {
        binding.tvCancel.text = left
        binding.tvConfirm.text = right

        // Without a left label, the left button and its divider are hidden
        if(left.isNullOrEmpty()) {
            binding.tvCancel.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { onCancelClick(this, it) }

        binding.tvConfirm.setOnClickListener { onConfirmClick(this, it) }
    }


    private fun onCancelClick(dialog: ConfirmNotTitleDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: ConfirmNotTitleDialog, view: View) {
        dialog.dismiss()

        // Invoked after dismiss has been called; when no action is set, confirm simply closes the
        // dialog.
        dialog.confirmAction?.call()
    }


    override fun setupWindow(context: Context) {
        super.setupWindow(context)

        window?.attributes?.apply {
            // If 90dp comes to 270px on a 1080px-wide screen, the window is 810px wide.
            width = (ScreenUtils.screenWidth() - ScreenUtils.dpToPx(90f))
        }
    }

    init {
        bindClickListeners()
    }



}

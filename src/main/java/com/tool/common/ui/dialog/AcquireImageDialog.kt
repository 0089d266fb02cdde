/*
 * Bottom-anchored, full-width dialog that offers two choices plus a cancel button and reports the
 * choice to an optional integer consumer. The init block wires the three text views' click
 * listeners. The take-photo view passes 1 and the album view passes 2 to the consumer, and then
 * the dialog is dismissed through DialogUtils. Cancel only dismisses. The consumer is read when a
 * click happens, so it can be set or replaced at any point before then.
 */
package com.tool.common.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.inflate
import com.tool.common.R
import com.tool.common.databinding.DialogAcquireImageBinding
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.ValueConsumer

class AcquireImageDialog constructor(context: Context) : CenteredDialog(context, R.style.BottomDialog) {

    /**
     * Stays null until setClickAction is called; while null, the photo and album buttons only
     * dismiss the dialog.
     */
    private var clickAction: ValueConsumer<Int>? = null

    private val binding: DialogAcquireImageBinding by inflate<DialogAcquireImageBinding>()

    fun setClickAction(action: ValueConsumer<Int>?) {
        clickAction = action
    }

    /**
     * 设置显示的按钮文案
     */
    fun setButtonTexts(
        item1: String = "拍照",
        item2: String = "从相册中选择",
        cancelText: String = "取消",
    ) {
        binding.tvTakePhoto.text = item1
        binding.tvAlbum.text = item2
        binding.tvCancel.text = cancelText
    }

    private fun bindClickListeners() {
        binding.tvTakePhoto.setOnClickListener { onTakePhotoClick(this, it) }

        binding.tvAlbum.setOnClickListener { onAlbumClick(this, it) }

        binding.tvCancel.setOnClickListener { onCancelClick(this, it) }
    }

    private fun onTakePhotoClick(dialog: AcquireImageDialog, view: View) {
        // The callback runs before the dismiss call, so the caller receives 1 here before the
        // dismiss is requested.
        dialog.clickAction?.accept(1)
        DialogUtils.dismiss(dialog)
    }

    private fun onAlbumClick(dialog: AcquireImageDialog, view: View) {
        dialog.clickAction?.accept(2)
        DialogUtils.dismiss(dialog)
    }

    private fun onCancelClick(dialog: AcquireImageDialog, view: View) {
        DialogUtils.dismiss(dialog)
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)

        // The base class sets up the window first; this then stretches the window to full width
        // and pins it to the bottom edge.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    init {
        bindClickListeners()
    }
}

package com.norvozo.module_community.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.norvozo.module_community.databinding.DialogDynamicCommentEditBinding
import com.norvozo.module_community.entity.result.Comment
import com.tool.common.util.ToastUtils

/** The input box of a comment, or of a reply to entity; send hands the text to sendAction, never an empty one. */
class DynamicCommentEditDialog(context: Context) : Dialog(context) {

    /** What is sent: the text and an optional picture. */
    class SendContent(val content: String?, val file: Comment.FileInfo? = null)

    private val binding by lazy(EditBindingInflater(this))

    /** The comment replied to; null for a comment on the dynamic itself. */
    var entity: Comment? = null

    var sendAction: ((SendContent) -> Unit)? = null

    fun setDialogCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.picContainer.visibility = android.view.View.GONE
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvSend.setOnClickListener {
            val text = binding.edit.text?.toString()?.trim()
            if (text.isNullOrEmpty()) {
                ToastUtils.showToast("请输入评论内容")
                return@setOnClickListener
            }
            sendAction?.invoke(SendContent(text))
            binding.edit.setText("")
            dismiss()
        }
    }

    override fun show() {
        super.show()
        binding.edit.hint = entity?.nickname?.let { "回复 $it" } ?: "说点什么吧"
    }
}

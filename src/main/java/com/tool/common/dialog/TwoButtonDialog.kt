/*
 * Shows a centered dialog with a message and two buttons. The first access to the binding inflates
 * the layout and installs it; this happens in init, when the click listeners are attached. Each
 * button closes the dialog and then calls its optional callback. setTexts renders the message as
 * HTML and sets both button labels, and setupWindow narrows the window.
 */
package com.tool.common.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.R
import com.tool.common.databinding.DialogTwoBtnBinding
import callback.Action

class TwoButtonDialog(context: Context) : CenteredDialog(context, R.style.NoAnimDialog) {
    private val binding: DialogTwoBtnBinding by lazy {
        // Inflating here also calls setContentView, so the first access to the binding puts the
        // layout in place.
        DialogTwoBtnBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    var leftClick: Action? = null
    var rightClick: Action? = null

    init {
        bindListeners()
    }

    private fun bindListeners() {
        binding.tvLeft.setOnClickListener { onLeftClicked(it) }
        binding.tvRight.setOnClickListener { onRightClicked(it) }
    }


    private fun onLeftClicked(v: View) {
        // The dialog closes first, so it is dismissed even when no callback is set.
        dismiss()
        leftClick?.call()
    }

    private fun onRightClicked(v: View) {
        dismiss()
        rightClick?.call()
    }

    fun setTexts(message: String?, leftText: String? = "取消", rightText: String? = "确定") {
        // From Android N the overload that takes flags is used; older versions fall back to the
        // single-argument form.
        binding.tvMessage.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(message)
        }
        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        window?.attributes?.apply {
            // The width is the screen width minus 95 dp. For example, a 1080 px screen where 95 dp
            // is 285 px gives 795 px.
            width = ScreenUtils.screenWidth() - ScreenUtils.dp2px(95f)
        }
    }
}

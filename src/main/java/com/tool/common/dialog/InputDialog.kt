/*
 * Builds its whole layout in code: a white vertical column with the single-line field above a row
 * of two equal-width buttons, handed to the base dialog as its content. Text reaches the field
 * through defaultText and leaves it through the listener given to setOnConfirmListener. The window
 * width is set when the base dialog sets up its window.
 */
package com.tool.common.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.R

/**
 * A one-line text input with cancel and confirm. Confirm dismisses and hands the text on as typed;
 * the caller decides what text it accepts.
 */
class InputDialog(activity: Activity) : CenteredDialog(activity, R.style.NoAnimDialog) {

    private var onConfirm: ((String?) -> Unit)? = null

    val editText = EditText(activity).apply { setSingleLine() }

    /** Text shown in the field when the dialog opens. */
    var defaultText: String = ""
        set(value) {
            field = value
            editText.setText(value)
            // Puts the cursor after the last character, so typing continues the given text; for
            // "abc" the selection is 3.
            editText.setSelection(value.length)
        }

    init {
        val pad = ScreenUtils.dp2px(16f)
        val buttons = LinearLayout(activity).apply {
            addView(button(activity, "取消") { dismiss() }, LinearLayout.LayoutParams(0, pad * 3, 1f))
            addView(button(activity, "确定") {
                // Dismissing before the callback means the listener runs with the dialog already
                // closed; with no listener set, confirm only dismisses.
                dismiss()
                onConfirm?.invoke(editText.text?.toString())
            }, LinearLayout.LayoutParams(0, pad * 3, 1f))
        }
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, 0)
            addView(editText)
            addView(buttons)
        })
    }

    private fun button(context: Context, text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setOnClickListener { onClick() }
    }

    fun setOnConfirmListener(listener: (String?) -> Unit) {
        onConfirm = listener
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        // The width is written after the base set-up, so it replaces any width set there, leaving
        // the dialog 60 dp narrower than the screen.
        window?.attributes?.apply { width = ScreenUtils.screenWidth() - ScreenUtils.dp2px(60f) }
    }
}

/*
 * Shows a white column of tappable text rows pinned to the bottom of the screen. setOptions
 * rebuilds the rows, and a tap dismisses the dialog before passing a nonzero action code to the
 * listener.
 */
package com.tool.common.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.zxing.Result
import com.norvozo.util_base_module.utils.ScreenUtils

/**
 * A bottom sheet of actions on an image: save it (when allowed) and open the QR code found in it (when one was
 * found), then cancel. The chosen action reaches the listener as ACTION_SAVE or ACTION_SCAN.
 */
class ActionSheetDialog(activity: Activity) : Dialog(activity) {

    fun interface OnActionListener {
        fun onAction(which: Int)
    }

    private val list = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    private var listener: OnActionListener? = null

    init {
        setContentView(list)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Full width and content height, so the sheet spans the screen and grows with its
            // rows.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    fun setOptions(canSave: Boolean, result: Result?) {
        // Clearing first lets setOptions be called again without stacking duplicate rows.
        list.removeAllViews()
        if (canSave) addOption("保存图片", ACTION_SAVE)
        if (result != null) addOption("识别图中二维码", ACTION_SCAN)
        // Code 0 marks the cancel row: it is grey and reaches no listener.
        addOption("取消", 0)
    }

    private fun addOption(text: String, which: Int) {
        // Each row is full width and 52dp tall.
        list.addView(TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(if (which == 0) Color.GRAY else Color.BLACK)
            setOnClickListener {
                // Dismissing before the callback means the listener runs with the sheet already
                // closed.
                dismiss()
                if (which != 0) listener?.onAction(which)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(52f)))
    }

    companion object {
        const val ACTION_SAVE = 1
        const val ACTION_SCAN = 2
        const val ACTION_URL = 3
    }
}

/*
 * Shows a full-screen publishing guide over an activity, which the close icon, the back key or a
 * touch outside can close. One dialog reference is held at a time: each show dismisses the earlier
 * dialog and builds a new one, and dismiss and isShowing both read that reference.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.norvozo.module_community.R
import com.norvozo.ui_base_module.dialog.FullScreenDialog
import com.norvozo.util_base_module.utils.ActivityUtils

class PublishGuideDialog {

    private var dialog: FullScreenDialog? = null

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Does nothing if no dialog exists yet or it is already hidden, and the reference is kept
     * after dismissing.
     */
    fun dismiss() {
        if (isShowing()) {
            dialog?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    fun show(activity: Activity) {
        // A finishing or destroyed activity gets no dialog, so no window is added to it.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        dismiss()
        val view = View.inflate(activity, R.layout.dialog_layout_publish_guide_dialog, null)
        dialog = FullScreenDialog(activity, R.style.fullScreen_DialogStyle)
        val window = dialog?.window

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.addContentView(view, params)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick(it)
        }

        // 显示弹框
        if (ActivityUtils.isActivityAlive(activity)) {
            // Liveness is checked again just before showing, because a dialog cannot attach its
            // window to a dead activity.
            dialog?.show()
        }

    }

}

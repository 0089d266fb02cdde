/*
 * Shows a full-screen upload progress dialog that cannot be cancelled, and lets the caller refresh
 * it during the upload. show dismisses any earlier dialog, builds a new one and keeps its progress
 * bar and text in fields. updateProgress writes only to those fields, so it has no effect until
 * show has run.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norvozo.module_community.R
import com.norvozo.ui_base_module.dialog.FullScreenDialog
import com.norvozo.ui_base_module.view.progress.RadiusProgressView
import com.norvozo.util_base_module.utils.ActivityUtils

class UploadProgressDialog {

    private var dialog: FullScreenDialog? = null
    /**
     * These hold the views from the latest show and stay set after dismiss.
     */
    private var progressView: RadiusProgressView? = null
    private var progressDesc: TextView? = null
    fun dismiss() {
        if (isShowing()) {
            dialog?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }


    fun show(activity: Activity, progress: Float, showProgress: String) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        dismiss()

        val view = View.inflate(activity, R.layout.dialog_layout_upload_progress_dialog, null)
        dialog = FullScreenDialog(activity, R.style.fullScreen_DialogStyle)

        dialog?.window
        // Neither the back key nor an outside touch closes it. Only dismiss does, so the caller
        // must end it when the upload finishes or fails.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.addContentView(view, params)
        progressDesc = view.findViewById<TextView>(R.id.tv_progress_desc)
        progressDesc?.apply {
            this.text = "正在上传中，请勿离开...$showProgress"
        }
        progressView = view.findViewById<RadiusProgressView>(R.id.progressView)
        progressView?.apply {
            // progress is a fraction scaled to a percent and truncated, so 0.425 becomes 42 and
            // 0.999 becomes 99.
            this.setProgress((progress * 100).toInt())
        }

        // 显示弹框
        if (ActivityUtils.isActivityAlive(activity)) {
            dialog?.show()
        }

    }

    /**
     * Uses the same message prefix and percent rule as show. Before any show both fields are null
     * and nothing changes.
     */
    fun updateProgress(progress: Float, showProgress: String?) {
        progressDesc?.apply {
            this.text = "正在上传中，请勿离开...$showProgress"
        }
        progressView?.apply {
            this.setProgress((progress * 100).toInt())
        }
    }
}

package com.tool.common.base

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.tool.common.viewmodel.GlobalViewModel

/**
 * Activity base: a loading dialog and the app-wide message state.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    open fun showLoading() {
        if (isFinishing) return
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }.also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    open fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** The app-wide GlobalViewModel, which holds the unread message count. */
    fun getMessageManager(): GlobalViewModel =
        (application as BaseApplication).getViewModelProvider()[GlobalViewModel::class.java]

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}

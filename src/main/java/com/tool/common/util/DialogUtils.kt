package com.tool.common.util

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows and dismisses dialogs without crashing when the dialog is null or its activity is gone.
 */
object DialogUtils {

    @JvmStatic
    fun show(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing || !isAlive(dialog)) return
        dialog.show()
    }

    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing || !isAlive(dialog)) return
        dialog.dismiss()
    }

    private fun isAlive(dialog: Dialog): Boolean {
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context !is Activity || !(context.isFinishing || context.isDestroyed)
    }
}

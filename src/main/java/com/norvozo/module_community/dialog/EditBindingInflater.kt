package com.norvozo.module_community.dialog

import android.app.Dialog
import android.view.LayoutInflater
import com.norvozo.module_community.databinding.DialogDynamicCommentEditBinding

class EditBindingInflater(
    private val dialog: Dialog
) : () -> DialogDynamicCommentEditBinding {

    // Inflates the binding reflectively and sets its root as the dialog's content view.
    override fun invoke(): DialogDynamicCommentEditBinding {
        // Needs the static inflate(LayoutInflater); without it, getMethod throws
        // NoSuchMethodException when invoked rather than failing compilation.
        return (DialogDynamicCommentEditBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, dialog.layoutInflater) as DialogDynamicCommentEditBinding)
            .also { dialog.setContentView(it.root) }
    }
}

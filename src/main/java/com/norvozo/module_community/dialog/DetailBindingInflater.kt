package com.norvozo.module_community.dialog

import android.app.Dialog
import android.view.LayoutInflater
import com.norvozo.module_community.databinding.DialogDynamicCommentDetailBinding

class DetailBindingInflater(
    private val dialog: Dialog
) : () -> DialogDynamicCommentDetailBinding {

    // Inflates the binding reflectively and sets its root as the dialog's content view.
    override fun invoke(): DialogDynamicCommentDetailBinding {
        // The null receiver works only because inflate is static; a missing method throws at
        // runtime, not at compile time.
        return (DialogDynamicCommentDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, dialog.layoutInflater) as DialogDynamicCommentDetailBinding)
            .also { dialog.setContentView(it.root) }
    }
}

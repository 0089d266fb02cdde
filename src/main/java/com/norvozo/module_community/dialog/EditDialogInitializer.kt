/*
 * Creates a non-cancelable edit dialog seeded with the detail dialog's entity, as a no-argument
 * factory.
 */
package com.norvozo.module_community.dialog

import android.content.Context

internal class EditDialogInitializer(
    private val context: Context,
    private val detailDialog: DynamicCommentDetailDialog
) : () -> DynamicCommentEditDialog {

    override fun invoke(): DynamicCommentEditDialog {
        return DynamicCommentEditDialog(context).apply {
            // The entity is read when invoked, not when this factory is constructed.
            entity = detailDialog.entity
            setDialogCancelable(false)
        }
    }
}

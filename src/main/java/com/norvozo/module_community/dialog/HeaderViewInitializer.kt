/*
 * Supplies a fresh comment-detail header view for the stored context on every invocation, as a
 * no-argument factory.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import com.norvozo.module_community.view.CommentDetailDialogHeaderView

internal class HeaderViewInitializer(
    private val context: Context
) : () -> CommentDetailDialogHeaderView {

    override fun invoke(): CommentDetailDialogHeaderView {
        return CommentDetailDialogHeaderView(context)
    }
}

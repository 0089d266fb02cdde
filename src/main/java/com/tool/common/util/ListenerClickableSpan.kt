/*
 * Wraps a View.OnClickListener as a ClickableSpan, so a tap on the span's text reaches that
 * listener, drawn in link style but without the underline.
 */
package com.tool.common.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ListenerClickableSpan(private val mListener: View.OnClickListener) :
    ClickableSpan() {
    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // 取消设置超链接文字下划线
        ds.isUnderlineText = false
    }
}

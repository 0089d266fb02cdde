/*
 * Wraps one piece of text in a SpannableString and lays each span over its whole length. Every
 * setter returns the same builder, so calls chain. create hands back that spannable itself, so
 * spans added after create still show in the text it returned.
 */
package com.tool.common.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/** Builds tappable or coloured text: from(text).setClickSpan(listener, color) or .foreground(color), then create(); concat joins pieces. */
class SpanUtils private constructor(private val text: CharSequence) {
    /**
     * Spans go on this copy. The constructor's text is read only for its length.
     */
    private val spannable = SpannableString(text)

    fun setClickSpan(listener: View.OnClickListener, color: Int): SpanUtils {
        // With exclusive-exclusive bounds, text inserted at either end is not covered by the span.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            // Draws the span in the given colour and drops the link underline that ClickableSpan
            // draws by default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun foreground(color: Int): SpanUtils {
        spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): CharSequence = spannable

    companion object {
        @JvmStatic
        fun from(text: CharSequence): SpanUtils = SpanUtils(text)

        @JvmStatic
        fun concat(parts: List<CharSequence>): CharSequence = parts.fold(SpannableStringBuilder()) { b, p -> b.append(p) }
    }
}

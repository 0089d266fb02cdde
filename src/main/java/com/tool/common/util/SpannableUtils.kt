/*
 * Builder keeps an optional colour until build makes a fresh SpannableString. join appends the
 * built pieces into one SpannableStringBuilder in list order, and their spans carry over.
 */
package com.tool.common.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Styled text pieces: `text("a").color(c).build()`, then `join(pieces)` into one line. */
object SpannableUtils {

    @JvmStatic
    fun text(text: String) = Builder(text)

    @JvmStatic
    fun join(parts: List<CharSequence>): CharSequence =
        SpannableStringBuilder().apply { parts.forEach { append(it) } }

    class Builder(private val text: String) {
        private var color: Int? = null

        fun color(color: Int) = apply { this.color = color }

        fun build(): CharSequence = SpannableString(text).apply {
            // Without a call to color(), build returns the text with no span at all.
            color?.let { setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
}

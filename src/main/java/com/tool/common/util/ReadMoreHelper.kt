/*
 * Makes "@name" mentions in text tappable and hands the text to a ReadMoreTextView, with
 * ReadMoreCallback receiving each tapped name.
 */
package com.tool.common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.norvozo.module_community.view.ReadMoreTextView

fun interface ReadMoreCallback {
    fun onMentionClick(mentionId: String?)
}

/** Puts a comment's text in a folding ReadMoreTextView, each "@name" in it tappable. */
object ReadMoreHelper {
    private val MENTION = Regex("@([^\\s@]+)")

    @JvmStatic
    fun setup(view: ReadMoreTextView, text: CharSequence?, callback: ReadMoreCallback) {
        // Null text becomes an empty string with no spans.
        val spannable = SpannableString(text ?: "")
        MENTION.findAll(spannable).forEach { m ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = callback.onMentionClick(m.groupValues[1])
            }, m.range.first, m.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the spans would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setContent(spannable)
    }
}

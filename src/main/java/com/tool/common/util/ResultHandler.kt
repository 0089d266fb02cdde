/*
 * Turns web addresses in text into clickable spans and routes taps to one of three listener
 * interfaces, which all lead to the same private linkify. applyLinkStyle separately restyles URL
 * spans the text already has.
 */
package com.tool.common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView

fun interface OnTextClickListener {
    fun onTextClick(text: String?)
}

fun interface TextClickListener {
    fun onTextClick(text: String?)
}

fun interface TextCallback {
    fun onLinkClick(link: String?)
}

/** Shows text with its web links made tappable; a tap hands the link to the listener. */
object ResultHandler {

    @JvmStatic
    fun handleResult(textView: TextView, text: CharSequence?, listener: OnTextClickListener) =
        linkify(textView, text) { listener.onTextClick(it) }

    @JvmStatic
    fun bindText(textView: TextView, text: String?, listener: TextClickListener) =
        linkify(textView, text) { listener.onTextClick(it) }

    @JvmStatic
    fun setLinkText(textView: TextView, text: String, callback: TextCallback) =
        linkify(textView, text) { callback.onLinkClick(it) }

    /** Shows the text's links in the link colour without underline. */
    @JvmStatic
    fun applyLinkStyle(textView: TextView) {
        val text = SpannableString(textView.text)
        for (span in text.getSpans(0, text.length, android.text.style.URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // The replacement keeps the old span's URL and range, so a tap still opens the same
            // link.
            text.removeSpan(span)
            text.setSpan(object : android.text.style.URLSpan(span.url) {
                override fun updateDrawState(ds: android.text.TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }

    private fun linkify(textView: TextView, text: CharSequence?, onClick: (String) -> Unit) {
        // Null or empty text is set as is, with no spans and no change to the movement method.
        if (text.isNullOrEmpty()) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        // Patterns.WEB_URL finds addresses with or without a scheme, and the link passed on is the
        // matched text as written.
        val matcher = Patterns.WEB_URL.matcher(text)
        var found = false
        while (matcher.find()) {
            val link = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                // Each span captures its own link string, so a tap reports the address it covers.
                override fun onClick(widget: View) = onClick(link)
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            found = true
        }
        textView.text = spannable
        // The movement method is set only when a link was found, so plain text keeps the view's
        // existing one.
        if (found) textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

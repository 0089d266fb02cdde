/*
 * Puts a drawable after a string in a TextView: each append method adds one trailing space, loads
 * the drawable through the app-wide context, sets its bounds and covers that space with a custom
 * ImageSpan, then replaces the view's whole text. The three append variants differ only in bounds:
 * intrinsic size, a square of the given width, or explicit width and height. getScaledDrawable
 * loads a drawable with intrinsic bounds for callers that place it themselves.
 */
package com.tool.common.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvozo.util_base_module.utils.AppContext
import com.norvozo.util_base_module.utils.ScreenUtils
import span.ImageSpan

class DrawableTextUtil {
    companion object{
        fun appendDrawable(tv: TextView, str: String, drawableId: Int, leftDp: Float = 5f) {
            // The extra space is the character the image span covers; for str "Hi" the text
            // becomes "Hi " of length 3 and the span covers index 2 to 3.
            val spannableString = SpannableString("$str ")
            val drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableId)
            // Bounds must be set before the span can draw the drawable; with a null drawable the
            // call is skipped.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan =
                ImageSpan(drawable, -100, ScreenUtils.dpToPx(leftDp), 0)
            spannableString.setSpan(
                imageSpan,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.text = spannableString
        }

        fun appendDrawableWithSize(tv: TextView, str: String, drawableId: Int, drawableWidth: Int, leftDp: Float = 5f) {
            val spannableString = SpannableString("$str ")
            val drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableId)
            // drawableWidth is used for both sides, so the image is always square.
            drawable?.setBounds(0, 0, drawableWidth, drawableWidth)
            val imageSpan =
                ImageSpan(drawable, -100, ScreenUtils.dpToPx(leftDp), 0)
            spannableString.setSpan(
                imageSpan,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.text = spannableString
        }


        fun appendDrawableWithBounds(
            tv: TextView,
            str: String,
            drawableId: Int,
            drawableWidth: Int,
            drawableHeight: Int,
            leftDp: Float = 5f
        ) {
            val spannableString = SpannableString("$str ")
            val drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableId)
            drawable?.setBounds(0, 0, drawableWidth, drawableHeight)
            val imageSpan = ImageSpan(
                drawable,
                -100,
                ScreenUtils.dpToPx(leftDp),
                0
            )
            spannableString.setSpan(
                imageSpan,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.text = spannableString
        }


        fun getScaledDrawable(drawableId: Int): Drawable? {
            val drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableId)
            // Bounds match the drawable's own size, so no scaling happens here, and a null result
            // is returned unchanged.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }
    }
}

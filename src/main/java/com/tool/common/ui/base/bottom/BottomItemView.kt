package com.tool.common.ui.base.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util.setGone
import app.util.setVisible
import com.tool.common.databinding.BottomItemBinding

/**
 * One item of a BottomBar: icon (android:src, a state list for selected), name (android:text)
 * and an unread badge.
 */
class BottomItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = BottomItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        binding.ivIcon.setImageDrawable(a.getDrawable(0))
        binding.tvName.text = a.getText(1)
        a.recycle()
        binding.tvDot.setGone()
    }

    /** A positive count shows the badge ("99+" above 99); zero or less hides it. */
    fun setBadge(count: Int) {
        if (count <= 0) return binding.tvDot.setGone()
        binding.tvDot.text = if (count > 99) "99+" else count.toString()
        binding.tvDot.setVisible()
    }
}

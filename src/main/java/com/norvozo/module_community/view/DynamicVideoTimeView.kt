/*
 * Shows a position and a duration as m:ss, separated by " / ".
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.module_community.databinding.DynamicLayoutDynamicVideoTimeViewBinding

/** "m:ss / m:ss" of the video being dragged. */
class DynamicVideoTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = DynamicLayoutDynamicVideoTimeViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.dividerLineText.text = " / "
    }

    fun setTime(positionMs: Long, durationMs: Long) {
        binding.curPositionText.text = format(positionMs)
        binding.totalDurationText.text = format(durationMs)
    }

    private fun format(ms: Long): String {
        // Negative values count as zero and milliseconds are truncated, so 125999 ms gives 125 s,
        // "2:05". Minutes never roll into hours: 3725000 ms gives "62:05".
        val s = (ms.coerceAtLeast(0) / 1000)
        return "%d:%02d".format(s / 60, s % 60)
    }
}

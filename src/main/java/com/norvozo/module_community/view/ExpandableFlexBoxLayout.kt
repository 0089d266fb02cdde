/*
 * Collapsing happens in onMeasure: once Flexbox has measured every line, a collapsed layout with
 * more lines than minLineCount reports only the height of its first lines. change() flips
 * isExpanded and, when animating, measures the new height up front. It then animates
 * animatedHeight from the current height to that value, with each frame forcing a layout that
 * onMeasure honours.
 */
package com.norvozo.module_community.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * A wrapping FlexboxLayout that, collapsed, shows only its first minLineCount lines; expanding or
 * collapsing animates the height when asked to.
 */
class ExpandableFlexBoxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    var isExpanded = false
        private set
    var minLineCount = 1
    /**
     * Set together with the horizontal divider height in setDiliverHeight, so the collapsed height
     * counts the gaps between shown lines.
     */
    private var lineGap = 0
    private var duration = 250L
    /** The height an animation is at; -1 when none runs. */
    private var animatedHeight = -1
    private var animator: ValueAnimator? = null

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setDiliverHeight(height: Int) {
        lineGap = height
        setDividerDrawableHorizontal(GradientDrawable().apply { setSize(0, height) })
        setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE)
    }

    fun setAnimationDuration(ms: Int) {
        duration = ms.toLong()
    }

    fun expand() = setLinesVisible(true)

    fun collapse() = setLinesCollapsed(true)

    /** Shows every line. */
    fun setLinesVisible(animate: Boolean) = change(true, animate)

    /** Shows the first minLineCount lines. */
    fun setLinesCollapsed(animate: Boolean) = change(false, animate)

    private fun change(expanded: Boolean, animate: Boolean) {
        animator?.cancel()
        // Cleared before measuring, so the measure below returns the true target height rather
        // than a stale frame.
        animatedHeight = -1
        val from = height
        isExpanded = expanded
        // A view not yet laid out (height 0) has nothing to animate from, so it just relayouts.
        if (!animate || from == 0) {
            requestLayout()
            return
        }
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        animator = ValueAnimator.ofInt(from, measuredHeight).setDuration(duration).apply {
            addUpdateListener {
                // The last frame resets to -1, so later layouts follow the computed height again.
                animatedHeight = if (it.animatedFraction >= 1f) -1 else it.animatedValue as Int
                requestLayout()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lines = flexLines
        var target = measuredHeight
        if (!isExpanded && lines.size > minLineCount) {
            // With minLineCount 2, line sizes 40 and 36, lineGap 8 and no padding, this gives 8 +
            // 76 = 84.
            target = paddingTop + paddingBottom + lineGap * (minLineCount - 1) +
                lines.take(minLineCount).sumOf { it.crossSize }
        }
        setMeasuredDimension(measuredWidth, if (animatedHeight >= 0) animatedHeight else target)
    }
}

/*
 * Draws a progress ring on a canvas. setProgress turns a count and a target into a 0..1 share and
 * requests a redraw. onDraw then draws the full track first and the progress arc over it, both in
 * the same bounds.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norvozo.util_base_module.utils.ScreenUtils

/**
 * Step progress ring: a grey track and a green arc for the share of the day's target walked.
 */
class StepProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Both paints use this one width, and onDraw insets the ring by half of it.
     */
    private val stroke = ScreenUtils.dp2px(6f).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#FFEDEDED")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        // Rounded caps give the arc rounded ends; the track has none because it is a closed
        // circle.
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF0BC893")
    }
    private val oval = RectF()

    /** Share of the target reached, 0..1. */
    var progress = 0f
        private set

    fun setProgress(current: Int, max: Int) {
        // Example: 2500 of 10000 gives 0.25, a 90 degree arc. 12000 of 10000 is capped at 1, and a
        // max of 0 or less gives 0 rather than a division by zero.
        progress = if (max <= 0) 0f else (current.toFloat() / max).coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half the width keeps the whole ring
        // inside the view.
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Starts at -90 degrees, the top of the ring, and sweeps clockwise by 360 times the share;
        // 0.25 ends at three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress, false, progressPaint)
    }
}

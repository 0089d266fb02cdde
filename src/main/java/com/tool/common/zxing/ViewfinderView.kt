/*
 * Draws a dim mask around the square from framingRect, then outlines that square. framingRect is
 * recomputed from the current width and height on every draw, so the square follows size changes
 * without any stored state.
 */
package com.tool.common.zxing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tool.common.R

/**
 * Drawn over the camera preview: the screen dimmed outside a centred square in which codes are read, and the
 * square's frame.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskColor = ContextCompat.getColor(context, R.color.media2_viewfinder_mask)
    private val frameColor = ContextCompat.getColor(context, R.color.color_FFE01616)

    /** The square codes are read in: 3/5 of the narrower side, centred. */
    fun framingRect(): Rect {
        // For example, a 1080×1920 view gives side 648, left 216 and top 636, so the rectangle
        // runs from (216,636) to (864,1284).
        val side = minOf(width, height) * 3 / 5
        val left = (width - side) / 2
        val top = (height - side) / 2
        return Rect(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        val frame = framingRect()
        paint.style = Paint.Style.FILL
        paint.color = maskColor
        // Four rectangles cover everything outside the frame without overlapping: full-width bands
        // above and below it, plus left and right strips between frame.top and frame.bottom.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
        paint.style = Paint.Style.STROKE
        // Two density-independent pixels, so a density of 3 gives 6px. The one Paint is reused,
        // which is why style and colour are reset before each use.
        paint.strokeWidth = resources.displayMetrics.density * 2
        paint.color = frameColor
        canvas.drawRect(frame, paint)
    }
}

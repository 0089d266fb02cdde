/*
 * setProgress clamps and stores the value, then redraws. onDraw paints the full track, then paints
 * the bar over its left part in proportion to the progress.
 */
package com.norvozo.ui_base_module.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvozo.ui_base_module.R;

/**
 * A horizontal progress bar with round ends; progress is a percentage, 0 to 100.
 */
public class RadiusProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public RadiusProgressView(Context context) {
        this(context, null);
    }

    public RadiusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.base_progress_track));
        barPaint.setColor(ContextCompat.getColor(context, R.color.base_progress_bar));
    }

    public void setProgress(int progress) {
        // Clamps out-of-range input, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends half circles.
        float radius = getHeight() / 2f;
        // The rect is reset on each draw because the bar step below moves its right edge.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At 0 only the track is drawn.
        if (progress > 0) {
            // For example, a width of 300 at 40 percent puts the bar's right edge at 120.
            rect.right = getWidth() * progress / 100f;
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}

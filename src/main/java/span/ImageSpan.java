package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable in place of the spanned text, with margins left and right (px). Align
 * {@link #ALIGN_CENTER} centres it on the text line; any other value puts it on the baseline.
 */
public class ImageSpan extends ReplacementSpan {
    public static final int ALIGN_CENTER = -100;

    private final Drawable drawable;
    private final int align;
    private final int marginLeft;
    private final int marginRight;

    public ImageSpan(Drawable drawable, int align, int marginLeft, int marginRight) {
        this.drawable = drawable;
        this.align = align;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = drawable == null ? 0 : drawable.getBounds().width();
        return marginLeft + width + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        if (drawable == null) {
            return;
        }
        int height = drawable.getBounds().height();
        int transY;
        if (align == ALIGN_CENTER) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            transY = y + (fm.descent + fm.ascent) / 2 - height / 2;
        } else {
            transY = y - height;
        }
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

/*
 * Image span that centers its drawable vertically within the line instead of resting it on the
 * baseline. getSize reshapes the font metrics around the image, and draw shifts the image into the
 * middle of the line box.
 */
package com.tool.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Bitmap b) {
        super(b);

    }

    public CenterImageSpan(Drawable b) {
        super(b);
    }

    public CenterImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int imgHeight = b.getBounds().bottom;
        // Centers the image between top and bottom: top 0, bottom 60 and image height 40 give
        // transY 10. Height is read from bounds.bottom, so the bounds must start at 0.
        int transY = (bottom - top - imgHeight) / 2 + top;
        canvas.translate(x, transY);  // 绘制图片位置
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // The line extends half the image height plus or minus a quarter of the font height:
            // image 40 and font 20 give ascent -25 and descent 15.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;  // 返回图片宽度

    }

}

/*
 * Replacement span that redraws its text at a fixed size in sp, converted to pixels with the
 * display's scaledDensity. It also recenters the text on the vertical middle of the line.
 */
package com.tool.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class ScaledTextSpan extends ReplacementSpan {

    private final int textSize;
    private final Context context;

    public ScaledTextSpan(int textSize, Context context) {
        this.textSize = textSize;
        this.context = context;
    }

    private TextPaint createScaledPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(spToPx(context, textSize));
        return textPaint;
    }


    private int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 13 sp at scaledDensity 1.5 gives 19.5 + 0.5, which
        // truncates to 20 px.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subSequence = text.subSequence(start, end);

        // Width comes from the scaled paint, but fm is left untouched, so the line height follows
        // the surrounding text.
        return (int) createScaledPaint(paint).measureText(subSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        Paint dPaint = createScaledPaint(paint);
        Paint.FontMetricsInt dfm = dPaint.getFontMetricsInt();
        // dCenterY is the midpoint of the scaled glyph box around baseline y, and vCenterY is the
        // midpoint of the line box. The baseline moves by their difference: y 50, ascent -30 and
        // descent 8 give 39; top 20 and bottom 60 give 40; the text is drawn at 51.
        int dCenterY = (dfm.descent + dfm.ascent + y + y) / 2;
        int vCenterY = (top + bottom) / 2;
        canvas.drawText(subSequence.toString(), x, y - (dCenterY - vCenterY), dPaint);
    }

}

// Stand-in for XUI's SwitchButton (com.github.xuexiangjys:XUI, not served): a toggle drawn as a track and a thumb.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    /**
     * Colours are fixed and the thumb jumps straight to its side, whereas XUI's SwitchButton takes
     * its colours from attributes and slides the thumb.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), inset = 2 * density;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? 0xFF2196F3 : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(isEnabled() ? Color.WHITE : 0xFFEEEEEE);
        float r = h / 2 - inset;
        canvas.drawCircle(isChecked() ? w - inset - r : inset + r, h / 2, r, paint);
    }
}

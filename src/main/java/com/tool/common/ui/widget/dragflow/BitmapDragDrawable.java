/*
 * Shows a bitmap snapshot of a dragged view and moves it with the finger. The constructor
 * snapshots the view and takes the start bounds from its TagInfo rect. onDragMove then places the
 * image from the touch delta. getOffsetY measures how far the image sits from a reference top that
 * shiftBy can move.
 */
package com.tool.common.ui.widget.dragflow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;

// 主要负责处理需要拖拽的View的内容显示和移动偏移处理
class BitmapDragDrawable extends BitmapDrawable {
    /**
     * Reference top for getOffsetY and onDragMove. It starts at the rect top and only shiftBy
     * changes it.
     */
    private float top;
    private int left;
    /**
     * Touch Y paired with top. shiftBy moves both by the same amount, so the image does not jump
     * under the finger.
     */
    private float downY;
    private float downX;
    private final int parentHeight;
    private final int parentWidth;

    // 构造方法 - 接收需要拖拽的View和初始触摸点坐标
    BitmapDragDrawable(@NonNull View viewToDrag, float touchY, float touchX) {
        // 调用父类构造方法，传入View内容生成的Bitmap
        super(viewToDrag.getResources(), captureViewBitmap(viewToDrag));

        // The tag must be a TagInfo and the parent a ViewGroup, or a ClassCastException is thrown.
        TagInfo tagInfo = (TagInfo) viewToDrag.getTag();
        ViewGroup container = (ViewGroup) viewToDrag.getParent();

        // 获取容器尺寸
        parentHeight = container.getHeight();
        parentWidth = container.getWidth();

        // 初始化位置信息
        final Rect viewRect = tagInfo.rect;
        top = viewRect.top;
        left = viewRect.left;
        downY = touchY;  // 记录初始触摸点Y坐标
        downX = touchX;  // 记录初始触摸点X坐标

        // 设置Drawable边界
        setBounds(left, viewRect.top, viewRect.right, viewRect.bottom);
    }

    // 捕获View的Bitmap内容
    static Bitmap captureViewBitmap(@NonNull View sourceView) {
        // A measured width or height of zero makes createBitmap throw, so the view must have been
        // measured.
        Bitmap viewBitmap = Bitmap.createBitmap(
                sourceView.getMeasuredWidth(),
                sourceView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas bitmapCanvas = new Canvas(viewBitmap);
        sourceView.draw(bitmapCanvas); // 将View绘制到Bitmap
        return viewBitmap;
    }

    // 获取当前位置与初始位置的垂直偏移量
    int getOffsetY() {
        // Positive below the reference top, negative above it.
        return (int) (getBounds().top - top);
    }

    // 获取当前顶部位置
    int getTop() {
        return getBounds().top;
    }

    // 处理拖拽移动事件
    void onDragMove(@NonNull MotionEvent touchEvent) {
        // 计算新的位置（基于初始位置和触摸移动距离）
        int newTop = (int) (top - downY + touchEvent.getY());
        // Example: top 100, downY 40, touch Y 70 gives newTop 130, so the image moves 30 px with
        // the finger.
        int newLeft = (int) (left - downX + touchEvent.getX());

        // 更新Drawable边界
        setBounds(newLeft, newTop,
                newLeft + getIntrinsicWidth(),
                newTop + getIntrinsicHeight());
    }

    // 判断是否向上移动
    boolean isMovedUp() {
        return top > getBounds().top;
    }

    // 根据移动方向调整位置
    void shiftBy(int pxShift) {
        // 根据移动方向决定偏移量符号
        int actualShift = isMovedUp() ? -pxShift : pxShift;

        // 更新位置记录值
        top += actualShift;
        // Example: top 100, image top 30, shiftBy(50) gives top 50 and the offset changes from -70
        // to -20.
        downY += actualShift;
    }
}

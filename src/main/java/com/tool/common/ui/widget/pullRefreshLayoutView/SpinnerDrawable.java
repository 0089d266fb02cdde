/*
 * Draws a loading spinner of twelve rounded spokes around the center and turns it with a looping
 * ValueAnimator. The animator counts from 30 to 3600 over ten seconds, and its listener snaps each
 * value down to a multiple of 30 degrees and invalidates, so the wheel jumps one spoke position at
 * a time. start and stop act only when the running state differs from the one requested. Each
 * spoke's alpha rises with its index to form a fading tail, scaled by the alpha given to setAlpha.
 */
package com.tool.common.ui.widget.pullRefreshLayoutView;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description 加载动画，实现圆形转动效果
 **/
public class SpinnerDrawable extends Drawable implements Animatable {

  private ValueAnimator animator;
  private Paint paint;
  private Path spokePath;
  private int angle = 0;
  /**
   * The overall alpha is kept separately because draw overwrites the paint's alpha for every
   * spoke.
   */
  private int alpha = 255;

  public SpinnerDrawable() {
    spokePath = new Path();
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(0xffaaaaaa);

    setupAnimator();
  }

  private void setupAnimator() {
    animator = ValueAnimator.ofInt(30, 3600);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division snaps the value to 30-degree steps, so 95 becomes 90; the values reach
        // 3600, which is ten full turns, before the animation restarts.
        angle = value / 30 * 30;
        invalidateSelf();
      }
    });
    animator.setDuration(10 * 1000L);
    animator.setInterpolator(new LinearInterpolator());
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
  }

  public int getWidth() {
    return getBounds().width();
  }

  public int getHeight() {
    return getBounds().height();
  }

  public void setColor(int color) {
    paint.setColor(color);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    //获取当前Drawable的宽高
    int width = bounds.width();
    int height = bounds.height();

    canvas.save();
    // Rotation pivots at half the width and height measured from the canvas origin, not from the
    // bounds' corner.
    canvas.rotate(angle, width / 2, height / 2);
    //实现转动圆效果
    int size = Math.max(1, width / 20);
    for (int i = 0; i < 12; i++) {
      //重置path
      spokePath.reset();
      spokePath.addCircle(width - size, height / 2, size, Path.Direction.CW);
      spokePath.addRect(width - size * 5, height / 2 - size, width - size, height / 2 + size, Path.Direction.CW);
      spokePath.addCircle(width - size * 5, height / 2, size, Path.Direction.CW);
      //设置透明度（圆的尾巴效果，越靠后越深）
      paint.setAlpha(Math.min(255, (i + 5) * 17) * alpha / 255);
      //每次转动30度
      canvas.rotate(30, width / 2, height / 2);
      //绘制出来
      canvas.drawPath(spokePath, paint);
    }
    canvas.restore();
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void start() {
    if (!animator.isRunning()) {
      //开启动画
      animator.start();
    }
  }

  @Override
  public void stop() {
    if (animator.isRunning()) {
      //停止动画
      animator.cancel();
    }
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }
}

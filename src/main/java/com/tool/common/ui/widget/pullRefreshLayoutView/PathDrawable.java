/*
 * Draws a list of vector paths, parsed from strings by PathUtils, as a Drawable whose bounds
 * follow the combined box of those paths. setPaths parses the strings into originalPaths and calls
 * updateBounds, which records the box's offset and size and resizes the bounds to match. A later
 * setBounds call with a different size rescales the original paths through
 * PathUtils.interpolatePaths and measures them again. Paths are filled in list order, each taking
 * the color at the same index in colors when there is one. At full paint alpha, draw paints
 * directly onto the canvas; otherwise it renders into an off-screen bitmap, redraws it only when
 * needsRedraw is set, and blits it with the paint's alpha.
 */
package com.tool.common.ui.widget.pullRefreshLayoutView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 父类
 **/
public class PathDrawable extends Drawable {
  /**
   * 计算path边界时复用的区域
   */
  protected static final Region EMPTY_REGION = new Region();
  /**
   * 极限区域，取path的上下左右极值
   */
  protected static final Region CLIP_REGION = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
  /**
   * {@link Paint} 用于绘制path
   */
  protected Paint paint;
  /**
   * 最终使用的path
   */
  protected List<Path> paths;
  /**
   * 原始path
   */
  protected List<Path> originalPaths;
  /**
   * path字符串
   */
  protected List<String> pathStrings;
  /**
   * 原始宽度
   */
  protected int originalWidth;
  /**
   * 原始高度
   */
  protected int originalHeight;
  /**
   * Size of the last measured path box, which setBounds compares with the requested size to decide
   * whether to rescale; both start at 1.
   */
  protected int width = 1;
  protected int height = 1;
  /**
   * Top-left corner of the path box; drawing shifts by minus these values so that the box's corner
   * lands on the bounds' corner.
   */
  protected int offsetX = 0;
  protected int offsetY = 0;
  /**
   * 支持颜色集合，数目小于等于{@link this#paths}，大于{@link this#paths}时候，则按顺序多出的颜色被忽略
   */
  protected List<Integer> colors;
  /**
   * Off-screen bitmap, used only when the paint alpha is below 0xff. needsRedraw becomes true when
   * ensureCache creates a new bitmap or when the paths or colors change.
   */
  private Bitmap cache;
  private boolean needsRedraw;

  public PathDrawable() {
    paint = new Paint();
    paint.setColor(0xff11bbff);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
  }

  /**
   * 计算边界
   */
  protected void updateBounds() {
    // These are nullable so the first path seeds each extreme; with no paths they all stay null
    // and the box collapses to zero size at the origin.
    Integer left = null;
    Integer top = null;
    Integer right = null;
    Integer bottom = null;

    if (paths != null) {
      //遍历每一个path，计算复杂区域的起始以及结束距离，使得区域都在指定范围
      for (Path path : paths) {
        // Turns the path into a region clipped to the widest possible rectangle, so the region's
        // bounds give the path's integer extent; the one static region is reused for every path.
        EMPTY_REGION.setPath(path, CLIP_REGION);
        Rect bounds = EMPTY_REGION.getBounds();
        top = Math.min((top == null ? bounds.top : top), bounds.top);
        left = Math.min((left == null ? bounds.left : left), bounds.left);
        right = Math.max((right == null ? bounds.right : right), bounds.right);
        bottom = Math.max((bottom == null ? bounds.bottom : bottom), bounds.bottom);
      }
    }

    // Example: paths spanning x 10..50 and y 5..25 give offsetX 10, offsetY 5, width 40 and height
    // 20.
    offsetX = left == null ? 0 : left;
    offsetY = top == null ? 0 : top;
    width = (right == null ? 0 : right) - offsetX;
    height = (bottom == null ? 0 : bottom) - offsetY;

    // setPaths zeroes these fields, so only the first measurement after it fixes the reference
    // size that later rescales divide by.
    if (originalWidth == 0) {
      originalWidth = width;
    }
    if (originalHeight == 0) {
      originalHeight = height;
    }

    //设置大小
    Rect bounds = getBounds();
    int bx = bounds.left;
    int by = bounds.top;
    // Calls the superclass directly so the override does not rescale the paths again; the bounds
    // keep their corner and take the box's size.
    super.setBounds(bx, by, bx + width, by + height);
  }

  /**
   * Fills every path at full alpha, shifted by the box offset, then restores the paint's own
   * alpha, which is applied later when the bitmap is drawn.
   */
  private void drawPaths(Canvas canvas) {
    int alpha = paint.getAlpha();
    paint.setAlpha(0xff);
    canvas.translate(-offsetX, -offsetY);
    if (paths != null) {
      for (int i = 0; i < paths.size(); i++) {
        if (colors != null && i < colors.size()) {//Set the corresponding color
          paint.setColor(colors.get(i));
        }
        canvas.drawPath(paths.get(i), paint);
      }
    }
    paint.setAlpha(alpha);
  }

  public Paint getPaint() {
    return paint;
  }

  /**
   * 设置颜色集
   */
  public void setColors(int... colors) {
    // Replaces the whole list and flags the cached bitmap for redraw; colors beyond the path count
    // are never read.
    this.colors = new ArrayList<>();
    needsRedraw = true;
    for (int color : colors) {
      this.colors.add(color);
    }
  }

  /**
   * 设置path
   */
  public void setPaths(String... paths) {
    // Zeroing the original size lets updateBounds record the new paths' box as the reference for
    // later scaling.
    originalWidth = originalHeight = 0;
    needsRedraw = true;
    pathStrings = new ArrayList<>();
    // paths and originalPaths start out as the same list; only a rescale in setBounds gives paths
    // a list of its own.
    this.paths = this.originalPaths = new ArrayList<>();
    for (String path : paths) {
      pathStrings.add(path);
      this.originalPaths.add(PathUtils.parsePath(path));
    }

    updateBounds();
  }

  public int getWidth() {
    return getBounds().width();
  }

  /**
   * 按比例设置宽
   */
  public void setWidth(int width) {
    // Scales all four edges by the ratio of the new width to the current width, so the height
    // keeps the aspect ratio and the corner moves as well; for example, bounds 10,0,50,20 with
    // width 80 give scale 2 and bounds 20,0,100,40.
    Rect bounds = getBounds();
    float scale = width * 1f / bounds.width();
    setBounds((int) (bounds.left * scale), (int) (bounds.top * scale), (int) (bounds.right * scale), (int) (bounds.bottom * scale));
  }

  public int getHeight() {
    return getBounds().height();
  }

  /**
   * 按比例设置高
   */
  public void setHeight(int height) {
    Rect bounds = getBounds();
    // Same proportional scaling as setWidth, with the ratio taken from the heights.
    float scale = height * 1f / bounds.height();
    setBounds((int) (bounds.left * scale), (int) (bounds.top * scale), (int) (bounds.right * scale), (int) (bounds.bottom * scale));
  }

  /**
   * 设置透明度
   */
  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  /**
   * 设置颜色滤镜
   */
  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  /**
   * 设置边距（其实就是绘制的起始坐标和宽高）
   */
  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    int width = right - left;
    int height = bottom - top;
    //在此处判断是否有原始path，以及目标大小是否变化，有则按比例重新计算path
    if (originalPaths != null && originalPaths.size() > 0 && (width != this.width || height != this.height)) {
      paths = PathUtils.interpolatePaths(width * 1f / originalWidth, height * 1f / originalHeight, originalPaths, pathStrings);
      // The superclass bounds are set first because updateBounds reads their corner; it then
      // resizes them to the rescaled paths' box, which may differ slightly from the requested
      // size.
      super.setBounds(left, top, right, bottom);
      updateBounds();
    } else {
      super.setBounds(left, top, right, bottom);
    }
  }

  @Override
  public void setBounds(@NonNull Rect bounds) {
    setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  /**
   * 获取透明度
   */
  @Override
  public int getOpacity() {
    //Use `PixelFormat` constants: `TRANSPARENT`, `OPAQUE`, `TRANSLUCENT`.Returning neither `OPAQUE` nor `TRANSPARENT` will result in a slower drawing path
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * 缓存位图的大小是否与给定宽高一致
   */
  public boolean isCacheSize(int width, int height) {
    // Reads cache directly, so ensureCache must already have created the bitmap.
    return width == cache.getWidth() && height == cache.getHeight();
  }

  public boolean isCacheValid() {
    return !needsRedraw;
  }

  public void markCacheValid() {
    needsRedraw = false;
  }

  public void ensureCache(int width, int height) {
    // A new bitmap starts blank, so creating one, either because none exists or because the size
    // changed, also flags a redraw.
    if (cache == null || !isCacheSize(width, height)) {
      cache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      needsRedraw = true;
    }
  }

  /**
   * 绘制到缓存中
   *
   * @param width  Bitmap宽度
   * @param height Bitmap高度
   */
  public void renderToCache(int width, int height) {
    // Clears the old pixels first so that a changed path leaves no trace behind.
    cache.eraseColor(Color.TRANSPARENT);
    drawPaths(new Canvas(cache));
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int width = bounds.width();
    int height = bounds.height();

    if (paint.getAlpha() == 0xff) {
      //不透明时直接绘制
      canvas.save();
      // Puts the path box's top-left corner at the bounds' corner, which drawPaths cannot do on
      // its own because it only shifts by the offset.
      canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
      if (paths != null) {
        for (int i = 0; i < paths.size(); i++) {
          if (colors != null && i < colors.size()) {//Set the corresponding color
            paint.setColor(colors.get(i));
          }
          canvas.drawPath(paths.get(i), paint);
        }
        paint.setAlpha(255);
      }
      canvas.restore();
    } else {
      //半透明时通过缓存位图绘制
      if (width <= 0 || height <= 0) {
        return;
      }
      ensureCache(width, height);
      if (!isCacheValid()) {
        renderToCache(width, height);
        markCacheValid();
      }
      // The paint supplies the alpha and color filter for the whole bitmap at once; because the
      // paths were drawn opaque, overlapping shapes do not darken each other.
      canvas.drawBitmap(cache, bounds.left, bounds.top, paint);
    }
  }
}

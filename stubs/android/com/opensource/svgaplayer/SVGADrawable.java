// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, not served): draws one frame of a movie, fitted into its bounds.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame == frame) return;
        currentFrame = frame;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (videoItem.width <= 0 || videoItem.height <= 0 || b.isEmpty()) return;
        // Always fits the whole movie, scaled by the smaller ratio and centred, whatever the
        // ImageView's scaleType, which SVGAPlayer honours.
        float scale = Math.min(b.width() / videoItem.width, b.height() / videoItem.height);
        canvas.save();
        canvas.translate(b.left + (b.width() - videoItem.width * scale) / 2, b.top + (b.height() - videoItem.height * scale) / 2);
        canvas.scale(scale, scale);
        // Only bitmap sprites are drawn; SVGAPlayer also renders vector shapes, which are skipped
        // here.
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size()) continue;
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null || frame.alpha <= 0) continue;
            canvas.save();
            canvas.concat(frame.transform);
            paint.setAlpha((int) (frame.alpha * 255));
            canvas.drawBitmap(bitmap, null, frame.layout, paint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.height;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

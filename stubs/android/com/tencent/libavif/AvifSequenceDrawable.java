// Stand-in for the Tencent CI AVIF SDK's animated AVIF drawable (native, not served here). It draws nothing and
// holds no frames; nothing builds one, because the stand-in AvifUtils recognises no AVIF data.
package com.tencent.libavif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.tencent.libqcloudavif.AvifDecoder;

public class AvifSequenceDrawable extends Drawable {

    public interface BitmapProvider {
        Bitmap obtain(int width, int height);

        void release(Bitmap bitmap);
    }

    private final int byteSize;
    private int loopBehavior;
    private int loopCount;

    public AvifSequenceDrawable(AvifDecoder decoder, int byteSize, BitmapProvider provider) {
        this.byteSize = byteSize;
    }

    public void setLoopBehavior(int loopBehavior) {
        this.loopBehavior = loopBehavior;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getMemorySize() {
        return byteSize;
    }

    public void stop() {
    }

    public void release() {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

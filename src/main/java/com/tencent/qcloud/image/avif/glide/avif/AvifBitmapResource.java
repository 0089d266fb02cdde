/*
 * Wraps a bitmap decoded from AVIF data as a Glide resource whose size is the bitmap's byte count,
 * and gives the bitmap back to the shared BitmapPool when Glide recycles it.
 */
package com.tencent.qcloud.image.avif.glide.avif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class AvifBitmapResource implements Resource<Bitmap> {

    private final Bitmap bitmap;

    private final BitmapPool bitmapPool;

    public AvifBitmapResource(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap) {
        this.bitmapPool = bitmapPool;
        this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getByteCount();
    }

    @Override
    public void recycle() {
        // From here the bitmap belongs to the pool and may be handed out again, so get() must not
        // be used after recycling.
        bitmapPool.put(bitmap);
    }
}

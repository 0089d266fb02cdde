/*
 * Glide decoder for a ByteBuffer holding a still AVIF image: handles checks the buffer with
 * AvifUtils.isAvifImage, and decode copies the bytes out, decodes them into a bitmap drawn from
 * the BitmapPool and wraps it in an AvifBitmapResource bound to that pool.
 */
package com.tencent.qcloud.image.avif.glide.avif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;

import avif.AvifUtils;

public class AvifByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public static final String TAG = "ByteBufferAvifDecoder";

    @NonNull
    private final BitmapPool bitmapPool;

    public AvifByteBufferBitmapDecoder(@NonNull BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        return AvifUtils.isAvifImage(source);
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        // Copies only the bytes from position to limit, and leaves the buffer's position at its
        // limit.
        final byte[] data = new byte[source.remaining()];
        source.get(data);
        // Only the requested width is passed on; the height argument is not used here.
        Bitmap bitmap = AvifUtils.decodeBitmap(data, width, bitmapPool);
        // A null bitmap gives a null resource, which tells Glide this decoder produced nothing.
        return bitmap == null ? null : new AvifBitmapResource(bitmapPool, bitmap);
    }
}

/*
 * Glide decoder for still AVIF images read from an InputStream: handles tests the stream with
 * AvifUtils.isAvifImageStream, passing the ArrayPool, and decode reads the whole stream into a
 * byte array, decodes it into a pooled bitmap at the requested width and wraps it in an
 * AvifBitmapResource.
 */
package com.tencent.qcloud.image.avif.glide.avif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.io.InputStream;

import avif.AvifUtils;
import utils.IoUtils;

public class AvifStreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public static final String TAG = "StreamAvifDecoder";

    @NonNull
    private final BitmapPool bitmapPool;
    @NonNull
    private final ArrayPool arrayPool;

    public AvifStreamBitmapDecoder(@NonNull BitmapPool bitmapPool, @NonNull ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        return AvifUtils.isAvifImageStream(source, arrayPool);
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        // The whole encoded file is held in memory at once, so memory use grows with its size.
        final byte[] data = IoUtils.toByteArray(source);
        // As in the ByteBuffer decoder, only the width guides decoding; height is ignored.
        Bitmap bitmap = AvifUtils.decodeBitmap(data, width, bitmapPool);
        // A null bitmap gives a null resource, which Glide treats as this decoder producing
        // nothing.
        return bitmap == null ? null : new AvifBitmapResource(bitmapPool, bitmap);
    }
}

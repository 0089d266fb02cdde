/*
 * Hooks AVIF decoding into Glide through the manifest-declared module interface. The builder is
 * left unchanged, and at registration four decoders are placed in front of the registry's existing
 * ones. Two yield AvifSequenceDrawable for animated images and two yield Bitmap for still ones,
 * with each kind covering both ByteBuffer and InputStream data. All four draw from Glide's shared
 * bitmap pool, and the stream decoders also use its byte-array pool.
 */
package com.tool.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.module.GlideModule;
import com.tencent.libavif.AvifSequenceDrawable;
import com.tencent.qcloud.image.avif.glide.avif.AvifByteBufferBitmapDecoder;
import com.tencent.qcloud.image.avif.glide.avif.AvifByteBufferSeqDecoder;
import com.tencent.qcloud.image.avif.glide.avif.AvifStreamBitmapDecoder;
import com.tencent.qcloud.image.avif.glide.avif.AvifStreamSeqDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Puts the AVIF decoders, still and animated, ahead of Glide's own (declared as GlideModule meta-data in the manifest).
 */
public class AvifGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        BitmapPool bitmapPool = glide.getBitmapPool();
        ArrayPool arrayPool = glide.getArrayPool();
        // prepend makes Glide try these before its own decoders for the same data and resource
        // classes; when a decoder's handles check fails, Glide falls through to the next decoder.
        registry.prepend(ByteBuffer.class, AvifSequenceDrawable.class, new AvifByteBufferSeqDecoder(bitmapPool))
                .prepend(InputStream.class, AvifSequenceDrawable.class, new AvifStreamSeqDecoder(bitmapPool, arrayPool))
                .prepend(ByteBuffer.class, Bitmap.class, new AvifByteBufferBitmapDecoder(bitmapPool))
                .prepend(InputStream.class, Bitmap.class, new AvifStreamBitmapDecoder(bitmapPool, arrayPool));
    }
}

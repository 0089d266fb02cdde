/*
 * Glide decoder for a ByteBuffer holding an AVIF image sequence. handles declines when animation
 * is disabled and otherwise checks the buffer with AvifUtils.isAvifSequence; decode builds an
 * AvifDecoder from the buffer and wraps it in an AvifSequenceDrawable. Frame bitmaps for every
 * drawable come from and go back to the BitmapPool through one shared BitmapProvider.
 */
package com.tencent.qcloud.image.avif.glide.avif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.tencent.libavif.AvifSequenceDrawable;
import com.tencent.libqcloudavif.AvifDecoder;
import com.tencent.qcloud.image.decoder.glide.AnimationOptions;

import java.io.IOException;
import java.nio.ByteBuffer;

import avif.AvifUtils;

public class AvifByteBufferSeqDecoder implements ResourceDecoder<ByteBuffer, AvifSequenceDrawable> {
    private static final String TAG = "ByteBufferAvifSeqDecoder";

    /**
     * Built once in the constructor and shared by every drawable this decoder creates.
     */
    private final AvifSequenceDrawable.BitmapProvider decoderCallback;

    public AvifByteBufferSeqDecoder(@NonNull BitmapPool bitmapPool) {
        this.decoderCallback = new AvifSequenceDrawable.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height) {
                // getDirty hands out ARGB_8888 bitmaps whose old pixels are not cleared.
                return bitmapPool.getDirty(width, height, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void release(Bitmap bitmap) {
                bitmapPool.put(bitmap);
            }
        };
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        // With DISABLE_ANIMATION set this decoder reports it cannot handle the data, so Glide
        // moves on to other decoders.
        if (options.get(AnimationOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        return AvifUtils.isAvifSequence(source);
    }

    @Nullable
    @Override
    public Resource<AvifSequenceDrawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        AvifDecoder decoder = AvifUtils.createDecoder(source);
        // A null decoder ends decode with a null resource before any drawable is made.
        if (decoder == null) return null;
        // The bytes remaining in the buffer at this point are passed as the drawable's byte size.
        AvifSequenceDrawable drawable = new AvifSequenceDrawable(decoder, source.remaining(), decoderCallback);
        // PLAY_ONCE gives loop behavior 1 with a loop count of 1; otherwise loop behavior 3 is set
        // and the loop count is left unchanged.
        if (options.get(AnimationOptions.PLAY_ONCE).booleanValue()) {
            drawable.setLoopBehavior(1);
            drawable.setLoopCount(1);
        } else {
            drawable.setLoopBehavior(3);
        }
        return new AvifDrawableResource(drawable);
    }
}

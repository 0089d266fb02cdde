/*
 * Glide decoder for animated AVIF sequences read from an InputStream. handles returns false when
 * DISABLE_ANIMATION is set and otherwise checks the stream with AvifUtils.isAvifSequenceStream;
 * decode reads the stream fully into bytes, builds an AvifDecoder from them and wraps it in an
 * AvifSequenceDrawable whose frame bitmaps come from and return to the BitmapPool.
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
import com.tencent.libavif.AvifSequenceDrawable;
import com.tencent.libqcloudavif.AvifDecoder;
import com.tencent.qcloud.image.decoder.glide.AnimationOptions;

import java.io.IOException;
import java.io.InputStream;

import avif.AvifUtils;
import utils.IoUtils;

public class AvifStreamSeqDecoder implements ResourceDecoder<InputStream, AvifSequenceDrawable> {
    public static final String TAG = "StreamAvifSeqDecoder";

    @NonNull
    private final ArrayPool arrayPool;

    /**
     * Shared by every drawable this decoder creates; obtain uses getDirty, so the ARGB_8888
     * bitmaps it returns keep whatever pixels they held.
     */
    private final AvifSequenceDrawable.BitmapProvider decoderCallback;

    public AvifStreamSeqDecoder(@NonNull BitmapPool bitmapPool, @NonNull ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
        this.decoderCallback = new AvifSequenceDrawable.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height) {
                return bitmapPool.getDirty(width, height, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void release(Bitmap bitmap) {
                bitmapPool.put(bitmap);
            }
        };
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        if (options.get(AnimationOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        return AvifUtils.isAvifSequenceStream(source, arrayPool);
    }

    @Nullable
    @Override
    public Resource<AvifSequenceDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        // The whole stream is read before any decoding starts.
        final byte[] data = IoUtils.toByteArray(source);
        // A null result from IoUtils.toByteArray ends decode with a null resource before a decoder
        // is made.
        if (data == null) return null;
        AvifDecoder decoder = AvifUtils.createDecoderFromBytes(data);
        if (decoder == null) return null;
        // data.length, the encoded size in bytes, is given to the drawable as its byte size.
        AvifSequenceDrawable drawable = new AvifSequenceDrawable(decoder, data.length, decoderCallback);
        // PLAY_ONCE gives loop behavior 1 and loop count 1; without it loop behavior 3 is set and
        // the count is left as is.
        if (options.get(AnimationOptions.PLAY_ONCE).booleanValue()) {
            drawable.setLoopBehavior(1);
            drawable.setLoopCount(1);
        } else {
            drawable.setLoopBehavior(3);
        }
        return new AvifDrawableResource(drawable);
    }
}

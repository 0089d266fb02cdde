/*
 * Base for Fresco decoders of animated formats: decode gets an AnimatedImage from the subclass's
 * createAnimatedDecoder and turns it into a single static bitmap or a CloseableAnimatedImage,
 * using the pipeline's configured bitmap config. Frames are drawn by an AnimatedImageCompositor,
 * over a backend made by animatedFactory, onto cleared alpha bitmaps from Fresco's platform bitmap
 * factory. The ImageDecodeOptions flags decide which frames are rendered up front.
 */
package com.tencent.qcloud.image.decoder.fresco;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class FrescoAnimatedDecoder implements ImageDecoder {

    /**
     * Makes a new AnimatedDrawableBackendImpl on each call, with no bounds rect; decodeFrame and
     * decodeAllFrames both build their backend through it.
     */
    private final AnimatedDrawableBackendProvider animatedFactory;

    private final boolean enabled = true;

    public FrescoAnimatedDecoder() {
        animatedFactory = new AnimatedDrawableBackendProvider() {
            @Override
            public AnimatedDrawableBackend get(AnimatedImageResult imageInfo, Rect rect) {
                return new AnimatedDrawableBackendImpl(new com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil(), imageInfo, rect, true);
            }
        };
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        // The whole encoded input stream goes to the subclass; length and qualityInfo are not
        // used.
        return decodeImage(options, createAnimatedDecoder(encodedImage.getInputStream()), Fresco.getImagePipeline().getConfig().getBitmapConfig());
    }

    @SuppressLint("NewApi")
    private CloseableReference<Bitmap> createBitmapReference(int width, int height, Bitmap.Config config) {
        // eraseColor clears the bitmap so that compositing starts from a fully transparent canvas,
        // whatever the bitmap held before.
        CloseableReference<Bitmap> bitmapReference = Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(width, height, config);
        bitmapReference.get().eraseColor(Color.TRANSPARENT);
        // setHasAlpha is called only from API 12 up; the SuppressLint annotation covers this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            bitmapReference.get().setHasAlpha(true);
        }
        return bitmapReference;
    }

    /**
     * Renders one frame onto a new bitmap; the callback offers no cached frames, so the compositor
     * has no earlier rendered frames to reuse.
     */
    private CloseableReference<Bitmap> decodeFrame(AnimatedImage animatedDrawableDecoder, Bitmap.Config config, int frameToDecode) {
        CloseableReference<Bitmap> bitmapReference = createBitmapReference(animatedDrawableDecoder.getWidth(), animatedDrawableDecoder.getHeight(), config);
        AnimatedImageResult imageInfo = AnimatedImageResult.forAnimatedImage(animatedDrawableDecoder);
        final AnimatedDrawableBackend animatedImage = this.animatedFactory.get(imageInfo, null);
        AnimatedImageCompositor animatedImageCompositor = new AnimatedImageCompositor(animatedImage, new AnimatedImageCompositor.Callback() {
            @Override
            public void onIntermediateResult(int frameNumber, Bitmap backingBitmap) {

            }

            @Nullable
            @Override
            public CloseableReference<Bitmap> getCachedBitmap(int frameNumber) {
                return null;
            }
        });
        animatedImageCompositor.renderFrame(frameToDecode, bitmapReference.get());
        return bitmapReference;
    }

    /**
     * Renders every frame in ascending order, each onto its own bitmap, and adds it to the list
     * after rendering. When frame i is rendered the list holds frames 0 to i-1, so getCachedBitmap
     * can give the compositor any earlier frame. For a 3-frame image the caller gets 3 references
     * and owns all of them.
     */
    private List<CloseableReference<Bitmap>> decodeAllFrames(AnimatedImage animatedDrawableDecoder, Bitmap.Config config) {
        AnimatedImageResult imageInfo = AnimatedImageResult.forAnimatedImage(animatedDrawableDecoder);
        final AnimatedDrawableBackend animatedImage = this.animatedFactory.get(imageInfo, null);
        final List<CloseableReference<Bitmap>> bitmapReferences = new ArrayList<>(animatedImage.getFrameCount());
        AnimatedImageCompositor animatedImageCompositor = new AnimatedImageCompositor(animatedImage, new AnimatedImageCompositor.Callback() {
            @Override
            public CloseableReference<Bitmap> getCachedBitmap(int frameNumber) {
                // The compositor gets a clone, so its reference is separate from the list entry.
                return CloseableReference.cloneOrNull(bitmapReferences.get(frameNumber));
            }

            @Override
            public void onIntermediateResult(int frameNumber, Bitmap backingBitmap) {

            }
        });
        for (int i = 0; i < animatedImage.getFrameCount(); i++) {
            CloseableReference<Bitmap> bitmapReference = createBitmapReference(animatedImage.getWidth(), animatedImage.getHeight(), config);
            animatedImageCompositor.renderFrame(i, bitmapReference.get());
            bitmapReferences.add(bitmapReference);
        }
        return bitmapReferences;
    }

    /**
     * Picks the result from the option flags. Example: with 10 frames and both
     * useLastFrameForPreview and decodeAllFrames set, all 10 frames are rendered and the preview
     * is a clone of frame 9.
     */
    private CloseableImage decodeImage(ImageDecodeOptions options, AnimatedImage animatedDecoder, Bitmap.Config config) {
        // The preview frame defaults to 0. With options.useLastFrameForPreview it becomes the last frame.
        int frameForPreview = 0;
        CloseableStaticBitmap decodedImage;
        CloseableReference<Bitmap> previewBitmap = null;
        List<CloseableReference<Bitmap>> bitmaps = null;
        try {
            if (options.useLastFrameForPreview) {
                frameForPreview = animatedDecoder.getFrameCount() - 1;
            }
            // options.forceStaticImage returns a single static bitmap of the preview frame instead of an animated
            // image.
            if (options.forceStaticImage) {
                previewBitmap = decodeFrame(animatedDecoder, config, frameForPreview);
                decodedImage = new CloseableStaticBitmap(previewBitmap, ImmutableQualityInfo.FULL_QUALITY, 0);
                return decodedImage;
            } else {
                // options.decodeAllFrames decodes all frames and takes the preview from that list. options.decodePreviewFrame
                // decodes the preview frame alone only when none exists yet.
                if (options.decodeAllFrames) {
                    bitmaps = decodeAllFrames(animatedDecoder, config);
                    // cloneOrNull keeps the preview's reference separate from the list's, so each
                    // can be closed on its own in finally.
                    previewBitmap = CloseableReference.cloneOrNull(bitmaps.get(frameForPreview));
                }
                // With decodeAllFrames the preview already exists and this is skipped; with
                // neither flag previewBitmap stays null and the result has no preview.
                if (options.decodePreviewFrame && previewBitmap == null) {
                    previewBitmap = decodeFrame(animatedDecoder, config, frameForPreview);
                }
                // bitmaps is null unless decodeAllFrames was set, so the result carries decoded
                // frames only in that case.
                AnimatedImageResult animatedImageResult = AnimatedImageResult.newBuilder(animatedDecoder).setPreviewBitmap(previewBitmap).setFrameForPreview(frameForPreview).setDecodedFrames(bitmaps).setBitmapTransformation(options.bitmapTransformation).build();
                return new CloseableAnimatedImage(animatedImageResult);
            }
        } finally {
            // Closes this method's previewBitmap and bitmaps references on every path. In the
            // options.forceStaticImage branch previewBitmap holds the decoded frame, and the static bitmap
            // keeps its own clone of it.
            CloseableReference.closeSafely(previewBitmap);
            // Both calls accept null, which covers the branches that left either value unset.
            CloseableReference.closeSafely(bitmaps);
        }
    }

    /**
     * Subclasses turn the encoded stream into the AnimatedImage that all frame rendering reads
     * from.
     */
    protected abstract AnimatedImage createAnimatedDecoder(InputStream inputStream);
}

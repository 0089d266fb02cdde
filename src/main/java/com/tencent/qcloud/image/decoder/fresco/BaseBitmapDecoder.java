/*
 * Base for Fresco static-image decoders: decode reads the encoded image's input stream, asks the
 * subclass's decodeReference for a bitmap reference, applies the request's optional bitmap
 * transformation in place, and wraps the result in a full-quality CloseableStaticBitmap that
 * carries the rotation angle and EXIF orientation.
 */
package com.tencent.qcloud.image.decoder.fresco;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseBitmapDecoder implements ImageDecoder {
    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        // Starts as null so that the finally block closes only a reference that was actually
        // obtained.
        CloseableReference<Bitmap> bitmapRef = null;
        try {
            // An IOException fails the decode instead of continuing without a bitmap.
            try {
                InputStream is = encodedImage.getInputStream();
                bitmapRef = decodeReference(is);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Runs before wrapping, so the transformation changes the very pixels the caller
            // receives.
            postProcess(options.bitmapTransformation, bitmapRef);
            return new CloseableStaticBitmap(bitmapRef, ImmutableQualityInfo.FULL_QUALITY, encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
        } finally {
            // The CloseableStaticBitmap holds its own clone, so closing this method's reference
            // only drops this method's share and the returned image stays valid.
            if (bitmapRef != null) {
                bitmapRef.close();
            }
        }
    }

    private void postProcess(@Nullable com.facebook.imagepipeline.transformation.BitmapTransformation postprocessor, CloseableReference<Bitmap> bitmapRef) {
        if (postprocessor == null) {
            return;
        }
        final Bitmap bitmap = bitmapRef.get();
        // When postprocessor.modifiesTransparency() is true the bitmap is marked as having alpha before
        // postprocessor.transform runs on it.
        if (postprocessor.modifiesTransparency()) {
            bitmap.setHasAlpha(true);
        }
        postprocessor.transform(bitmap);
    }

    /**
     * Subclasses decode the stream into a bitmap reference; any IOException they throw is rethrown
     * by decode as a RuntimeException.
     */
    protected abstract CloseableReference<Bitmap> decodeReference(InputStream is) throws IOException;
}

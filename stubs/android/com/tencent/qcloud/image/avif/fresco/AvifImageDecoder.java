// Stand-in for the Tencent CI AVIF SDK's Fresco decoders (still and animated; the SDK is native and not served).
package com.tencent.qcloud.image.avif.fresco;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

/**
 * Decodes nothing (no native codec); AvifFormatChecker never hands it an image.
 */
public class AvifImageDecoder implements ImageDecoder {

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo,
                                 ImageDecodeOptions options) {
        return null;
    }
}

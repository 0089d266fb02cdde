// Stand-in for the Tencent CI AVIF SDK's Fresco decoder of animated AVIF (avif-fresco, native, not served here).
// Fresco only calls it for the AVIS format, which the stand-in checker never reports; it decodes nothing.
package com.tencent.qcloud.image.avif.fresco;

import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.tencent.qcloud.image.decoder.fresco.FrescoAnimatedDecoder;

import java.io.InputStream;

public class AvisAnimatedDecoder extends FrescoAnimatedDecoder {
    @Override
    protected AnimatedImage createAnimatedDecoder(InputStream inputStream) {
        return null;
    }
}

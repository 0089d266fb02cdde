// Stand-in for the Tencent CI AVIF SDK's Fresco decoder of still AVIF images (avif-fresco, native, not served here).
// Fresco only calls it for the AVIF format, which the stand-in checker never reports; it decodes nothing.
package com.tencent.qcloud.image.avif.fresco;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.tencent.qcloud.image.decoder.fresco.BaseBitmapDecoder;

import java.io.InputStream;

public class AvifStaticDecoder extends BaseBitmapDecoder {
    @Override
    protected CloseableReference<Bitmap> decodeReference(InputStream is) {
        return null;
    }
}

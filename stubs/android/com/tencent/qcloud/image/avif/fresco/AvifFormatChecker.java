// Stand-in for the Tencent CI AVIF SDK's Fresco format checker (the SDK is native and not served).
package com.tencent.qcloud.image.avif.fresco;

import com.facebook.imageformat.ImageFormat;

/**
 * Recognises no image as AVIF/AVIS: without the native codec, Fresco's own decoders handle every image.
 */
public class AvifFormatChecker implements ImageFormat.FormatChecker {

    public static final ImageFormat AVIF = new ImageFormat("AVIF", "avif");
    public static final ImageFormat AVIS = new ImageFormat("AVIS", "avis");

    @Override
    public int getHeaderSize() {
        return 12;
    }

    @Override
    public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
        return null;
    }
}

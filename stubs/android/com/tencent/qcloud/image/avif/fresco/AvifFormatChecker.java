// Stand-in for the Tencent CI AVIF SDK's Fresco format checker for AVIF (avif-fresco, not served here): it
// recognises no AVIF header, so Fresco's own checkers decide every format.
package com.tencent.qcloud.image.avif.fresco;

import com.facebook.imageformat.ImageFormat;

public class AvifFormatChecker implements ImageFormat.FormatChecker {
    public static final ImageFormat AVIF = new ImageFormat("AVIF", "avif");

    @Override
    public int getHeaderSize() {
        return 32;
    }

    @Override
    public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
        return null;
    }
}

// Stand-in for the Tencent CI AVIF SDK's Fresco format checker for AVIS (avif-fresco, not served here): it
// recognises no AVIS header, so Fresco's own checkers decide every format.
package com.tencent.qcloud.image.avif.fresco;

import com.facebook.imageformat.ImageFormat;

public class AvisFormatChecker implements ImageFormat.FormatChecker {
    public static final ImageFormat AVIS = new ImageFormat("AVIS", "avis");

    @Override
    public int getHeaderSize() {
        return 32;
    }

    @Override
    public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
        return null;
    }
}

/*
 * Lazily created singleton DecodeReporter for AVIF: Holder builds it on the first getInstance
 * call, and that call fails if BaseInitProvider has not stored a context yet.
 */
package com.tencent.qcloud.image.avif.track;

import com.tencent.qcloud.image.decoder.BaseInitProvider;
import com.tencent.qcloud.image.decoder.track.DecodeReporter;

public class AvifTrack extends DecodeReporter {

    public static AvifTrack getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final AvifTrack instance = new AvifTrack();
    }

    private AvifTrack() {
        super("AVIF", BaseInitProvider.getAppContext(), false, "1.1.4", 10104);
    }
}

/*
 * Turns the outcome of one image decode or prepare step into a map of string fields and sends it
 * to Tracker. A subclass supplies the image format and decoder version through the protected
 * constructor, which also initializes Tracker. Each public report method wraps its arguments in
 * DecodeParams, AnimationInfo and OriginalSize as its case needs. buildParams then adds timing and
 * the present fields, the method adds success, animation and error keys, and report sends the
 * result. report drops everything when the shared static switch is off or Tracker is unavailable,
 * and lets about one success in ten through, while failures pass unsampled.
 */
package com.tencent.qcloud.image.decoder.track;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public abstract class DecodeReporter {
    /**
     * Passed both to Tracker.init and to every track call, so events are filed under the key the
     * tracker was initialized with.
     */
    private static final String appKey = "YOUR_APP_KEY";
    /**
     * Static, so setEnabled switches reporting for every instance; its value at construction also
     * goes to Tracker.init, while report rereads it on each call.
     */
    private static boolean reportEnabled = true;

    /**
     * Decode results go under decodeEvent; only the two prepare methods use prepareEvent.
     */
    private static final String decodeEvent = "decode";
    private static final String prepareEvent = "prepare";

    /**
     * Written through String.valueOf as "1" and "0"; report compares the success keys with "1", so
     * these values must stay in step with that check.
     */
    private static final int TRUE = 1;
    private static final int FALSE = 0;

    /**
     * Fixed per reporter and copied into every event by buildParams.
     */
    private final String imageFormat;
    private final String sdkVersionName;
    private final int sdkVersionCode;

    /**
     * Only subclasses can construct; each construction calls Tracker.init with the shared appKey,
     * the debuggable flag and the current reportEnabled value.
     */
    protected DecodeReporter(String imageFormat, Context context, boolean debuggable,
                             String sdkVersionName,
                             int sdkVersionCode) {
        this.imageFormat = imageFormat;
        this.sdkVersionName = sdkVersionName;
        this.sdkVersionCode = sdkVersionCode;
        Tracker.init(context, appKey, debuggable, reportEnabled);
    }

    /**
     * Original image dimensions; as ints, both are always written when an instance is passed.
     */
    private static class OriginalSize {
        private final int originalWidth;
        private final int originalHeight;

        public OriginalSize(int originalWidth, int originalHeight) {
            this.originalWidth = originalWidth;
            this.originalHeight = originalHeight;
        }
    }

    /**
     * Nullable Integers: buildParams skips any that is null, so the constructor chosen decides
     * which decode_* keys appear.
     */
    private static class DecodeParams {
        private final Integer decodeWidth;
        private final Integer decodeHeight;
        /**
         * Not final because the shorter constructors leave these unset, i.e. null.
         */
        private Integer decodeX;
        private Integer decodeY;
        private Integer decodeSample;

        // 只有 size 信息
        public DecodeParams(Integer decodeWidth, Integer decodeHeight) {
            // Size-only form: x, y and sample stay null, so only decode_width and decode_height
            // are written.
            this.decodeWidth = decodeWidth;
            this.decodeHeight = decodeHeight;
        }

        public DecodeParams(Integer decodeWidth, Integer decodeHeight, Integer decodeX,
                            Integer decodeY) {
            // Position form: sample stays null, so decode_sample is omitted.
            this.decodeWidth = decodeWidth;
            this.decodeHeight = decodeHeight;
            this.decodeX = decodeX;
            this.decodeY = decodeY;
        }

        public DecodeParams(Integer decodeWidth, Integer decodeHeight, Integer decodeX,
                            Integer decodeY, Integer decodeSample) {
            // Full form: all five decode keys are written.
            this.decodeWidth = decodeWidth;
            this.decodeHeight = decodeHeight;
            this.decodeX = decodeX;
            this.decodeY = decodeY;
            this.decodeSample = decodeSample;
        }
    }

    /**
     * Passing null instead of an instance leaves out both decode_index and animation_count.
     */
    private static class AnimationInfo {
        /**
         * Index of the decoded frame.
         */
        private final Integer decodeIndex;
        /**
         * Total amount of animation frames.
         */
        private final Integer animationCount;

        public AnimationInfo(Integer decodeIndex, Integer animationCount) {
            this.decodeIndex = decodeIndex;
            this.animationCount = animationCount;
        }
    }

    /**
     * Build params.
     *
     * @param startDecodeTime System.nanoTime when beginning decode
     * @param dataSize        size of the data
     * @param decodeParams    the param about decode
     * @param animationInfo   null means non-animated decode
     * @param originalSize    null means not get original size
     * @return Params for tracker
     */
    private Map<String, String> buildParams(long startDecodeTime, long dataSize,
                                            DecodeParams decodeParams,
                                            AnimationInfo animationInfo,
                                            OriginalSize originalSize) {
        // A fresh map per event, so each report method can add its own keys without touching other
        // events.
        Map<String, String> params = new HashMap<>();
        // Elapsed time from the caller's System.nanoTime() start; nanoTime only has meaning as a
        // difference within one process run.
        long duration = System.nanoTime() - startDecodeTime;
        // Converted to whole milliseconds by truncation: e.g. 12_700_000 ns elapsed gives 12.
        long decodeDuration = TimeUnit.MILLISECONDS.convert(duration, TimeUnit.NANOSECONDS);

        // These five keys are written for every event, decode or prepare.
        params.put("decode_duration", String.valueOf(decodeDuration));
        params.put("data_size", String.valueOf(dataSize));
        params.put("image_format", imageFormat);
        params.put("decode_sdk_version_name", sdkVersionName);
        params.put("decode_sdk_version_code", String.valueOf(sdkVersionCode));

        // Only non-null fields are added, so e.g. new DecodeParams(100, 80) yields
        // decode_width=100 and decode_height=80 and no decode_x, decode_y or decode_sample.
        if (decodeParams != null) {
            if (decodeParams.decodeWidth != null) {
                params.put("decode_width", String.valueOf(decodeParams.decodeWidth));
            }
            if (decodeParams.decodeHeight != null) {
                params.put("decode_height", String.valueOf(decodeParams.decodeHeight));
            }

            if (decodeParams.decodeX != null) {
                params.put("decode_x", String.valueOf(decodeParams.decodeX));
            }
            if (decodeParams.decodeY != null) {
                params.put("decode_y", String.valueOf(decodeParams.decodeY));
            }

            if (decodeParams.decodeSample != null) {
                params.put("decode_sample", String.valueOf(decodeParams.decodeSample));
            }
        }

        // Only the animated reports pass AnimationInfo; static, size-only and prepare reports pass
        // null and carry no frame keys.
        if (animationInfo != null) {
            if (animationInfo.decodeIndex != null) {
                params.put("decode_index", String.valueOf(animationInfo.decodeIndex));
            }
            if (animationInfo.animationCount != null) {
                params.put("animation_count", String.valueOf(animationInfo.animationCount));
            }
        }

        // Both dimensions are added together; prepare reports pass null and carry no original
        // size.
        if (originalSize != null) {
            params.put("original_width", String.valueOf(originalSize.originalWidth));
            params.put("original_height", String.valueOf(originalSize.originalHeight));
        }
        return params;
    }

    private void report(String event, Map<String, String> params) {
        // Checked on every call, so setEnabled(false) silences even reporters built while
        // reporting was on.
        if (!reportEnabled) {
            return;
        }

        // Events that arrive while Tracker is unavailable are dropped here rather than held.
        if (!Tracker.isAvailable()) {
            return;
        }

        // 成功的事件只抽样上报
        if (params.containsKey("decode_success") && "1".equals(params.get("decode_success")) && new Random().nextInt(10) != 3) {
            return;
        }
        // Same one-in-ten sampling for successful prepare events; each map carries either
        // decode_success or prepare_success, never both.
        if (params.containsKey("prepare_success") && "1".equals(params.get("prepare_success")) && new Random().nextInt(10) != 3) {
            return;
        }

        // appKey is passed again together with the event name and the finished map.
        Tracker.getInstance().track(appKey, event, params);
    }

    /**
     * Affects later report calls on all instances, and Tracker.init of reporters built afterwards.
     */
    public static void setEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportAnimatedFailureWithPosition(long startDecodeTime, long dataSize,
                                                  int animationDecodeIndex,
                                                  int animationTotalCount,
                                                  int decodeWidth,
                                                  int decodeHeight,
                                                  int decodeX,
                                                  int decodeY,
                                                  int originalWidth,
                                                  int originalHeight,
                                                  String errorCode,
                                                  String errorMessage) {
        // Animated failure with position: decode_width, decode_height, decode_x and decode_y are
        // written, decode_sample is not.
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams,
                animationInfo,
                originalSize);

        // decode_success "0" skips sampling, so this event is sent whenever reporting is on and
        // Tracker is available.
        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(TRUE));
        // Error code and message are stored as given; HashMap accepts null for either.
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportAnimatedSuccessWithPosition(long startDecodeTime, long dataSize,
                                                  int animationDecodeIndex,
                                                  int animationTotalCount,
                                                  int decodeWidth,
                                                  int decodeHeight,
                                                  int decodeX,
                                                  int decodeY,
                                                  int originalWidth,
                                                  int originalHeight) {
        // Same fields as the failure-with-position report minus the error keys; as a success it is
        // sent about one time in ten.
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams,
                animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(TRUE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportFailureWithIndex(long startDecodeTime, long dataSize,
                                       int animationDecodeIndex,
                                       int animationTotalCount,
                                       int originalWidth,
                                       int originalHeight,
                                       String errorCode,
                                       String errorMessage) {
        // No DecodeParams here, so only frame index, frame count and original size are added to
        // the base keys.
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);
        Map<String, String> params = buildParams(startDecodeTime, dataSize, null, animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(TRUE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportFailureBasic(long startDecodeTime, long dataSize,
                                   int animationDecodeIndex, int animationTotalCount,
                                   int decodeWidth, int decodeHeight,
                                   int originalWidth,
                                   int originalHeight, String errorCode,
                                   String errorMessage) {
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        // Size-only DecodeParams: decode_width and decode_height without position or sample.
        DecodeParams decodeParams = new DecodeParams(decodeWidth, decodeHeight);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams,
                animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        // Marked animation "1" and carries frame index and count.
        params.put("animation", String.valueOf(TRUE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportSuccessBasic(long startDecodeTime, long dataSize,
                                   int animationDecodeIndex, int animationTotalCount,
                                   int decodeWidth, int decodeHeight, int originalWidth,
                                   int originalHeight) {
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        // Same fields as reportFailureBasic without error keys, and subject to one-in-ten success
        // sampling.
        DecodeParams decodeParams = new DecodeParams(decodeWidth, decodeHeight);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams,
                animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(TRUE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportAnimatedSuccessExtended(long startDecodeTime, long dataSize,
                                              int animationDecodeIndex,
                                              int animationTotalCount,
                                              int decodeWidth,
                                              int decodeHeight,
                                              int decodeX,
                                              int decodeY,
                                              int decodeSample,
                                              int originalWidth,
                                              int originalHeight) {
        // Full DecodeParams, so this animated success also records decode_sample.
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY, decodeSample);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams,
                animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(TRUE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportAnimatedFailureExtended(long startDecodeTime, long dataSize,
                                              int animationDecodeIndex,
                                              int animationTotalCount,
                                              int decodeWidth,
                                              int decodeHeight,
                                              final int decodeX,
                                              final int decodeY,
                                              int decodeSample, final int originalWidth,
                                              final int originalHeight, String errorCode,
                                              String errorMessage) {
        // Animated failure with all five decode fields, including decode_sample; sent whenever
        // reporting is on and Tracker is available.
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY, decodeSample);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams,
                animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(TRUE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: animated.
     */
    public void reportSuccessWithIndex(long startDecodeTime, long dataSize,
                                       int animationDecodeIndex, int animationTotalCount,
                                       int originalWidth, int originalHeight) {
        // Frame index and count plus original size only, with no decode_* keys.
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        AnimationInfo animationInfo = new AnimationInfo(animationDecodeIndex, animationTotalCount);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, null,
                animationInfo,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(TRUE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: static.
     */
    public void reportStaticFailureWithPosition(long startDecodeTime, long dataSize, int decodeWidth,
                                                int decodeHeight, int decodeX, int decodeY,
                                                int originalWidth, int originalHeight,
                                                String errorCode,
                                                String errorMessage) {
        // Static decode: animationInfo is null, so no frame keys are written and animation is "0".
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams, null,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(FALSE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: static.
     */
    public void reportStaticSuccessWithPosition(long startDecodeTime, long dataSize, int decodeWidth,
                                                int decodeHeight, int decodeX, int decodeY,
                                                int originalWidth, int originalHeight) {
        // Static success with position but no sample.
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams, null,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(FALSE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: static.
     */
    public void reportStaticSuccessExtended(long startDecodeTime, long dataSize, int decodeWidth,
                                            int decodeHeight, int decodeX, int decodeY,
                                            int decodeSample,
                                            int originalWidth, int originalHeight) {
        // Static success with all five decode fields.
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY, decodeSample);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams, null,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(FALSE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: static.
     */
    public void reportStaticSuccessBasic(long startDecodeTime, long dataSize, int decodeWidth,
                                         int decodeHeight, int originalWidth, int originalHeight) {
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        // Static success with only decode width and height.
        DecodeParams decodeParams = new DecodeParams(decodeWidth, decodeHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams, null,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(FALSE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: static.
     */
    public void reportStaticFailureExtended(long startDecodeTime, long dataSize, int decodeWidth,
                                            int decodeHeight, int decodeX, int decodeY,
                                            int decodeSample, int originalWidth, int originalHeight,
                                            String errorCode,
                                            String errorMessage) {
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        // Static failure with all five decode fields plus error keys.
        DecodeParams decodeParams =
                new DecodeParams(decodeWidth, decodeHeight, decodeX, decodeY, decodeSample);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams, null,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(FALSE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: static.
     */
    public void reportStaticFailureBasic(long startDecodeTime, long dataSize, int decodeWidth,
                                         int decodeHeight, int originalWidth, int originalHeight,
                                         String errorCode,
                                         String errorMessage) {
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);
        // Static failure with decode width and height only, plus error keys.
        DecodeParams decodeParams = new DecodeParams(decodeWidth, decodeHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, decodeParams, null,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(FALSE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: size only.
     */
    public void reportSizeOnlySuccess(long startDecodeTime, long dataSize,
                                      int originalWidth, int originalHeight) {
        // Only original size is added: no decode_* or frame keys, and animation is "0".
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, null, null,
                originalSize);

        params.put("decode_success", String.valueOf(TRUE));
        params.put("animation", String.valueOf(FALSE));
        report(decodeEvent, params);
    }

    /**
     * Report status for decode. <br/>
     * Included: size only.
     */
    public void reportSizeOnlyFailure(long startDecodeTime, long dataSize,
                                      int originalWidth, int originalHeight, String errorCode,
                                      String errorMessage) {
        // Size-only failure; sent whenever reporting is on and Tracker is available.
        OriginalSize originalSize = new OriginalSize(originalWidth, originalHeight);

        Map<String, String> params = buildParams(startDecodeTime, dataSize, null, null,
                originalSize);

        params.put("decode_success", String.valueOf(FALSE));
        params.put("animation", String.valueOf(FALSE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(decodeEvent, params);
    }

    /**
     * Report status for prepare.
     */
    public void reportPrepareSuccess(long startDecodeTime, long dataSize) {
        // Prepare events carry only the five base keys plus prepare_success and are filed under
        // prepareEvent instead of decodeEvent.
        Map<String, String> params = buildParams(startDecodeTime, dataSize, null, null, null);

        params.put("prepare_success", String.valueOf(TRUE));
        report(prepareEvent, params);
    }

    /**
     * Report status for prepare.
     */
    public void reportPrepareFailure(long startDecodingTime, long dataSize, String errorCode,
                                     String errorMessage) {
        // decode_duration here holds the time from startDecodingTime to this call; as a failure it
        // skips sampling.
        Map<String, String> params = buildParams(startDecodingTime, dataSize, null, null, null);

        params.put("prepare_success", String.valueOf(FALSE));
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        report(prepareEvent, params);
    }
}

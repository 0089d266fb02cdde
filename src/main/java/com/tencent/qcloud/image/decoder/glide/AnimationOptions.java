/*
 * Defines two Glide Boolean request options, both defaulting to false; Option.memory keys each by
 * its string name and keeps it out of the disk cache key.
 */
package com.tencent.qcloud.image.decoder.glide;

import com.bumptech.glide.load.Option;

public class AnimationOptions {
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.tencent.ci.glide.animated.DisableAnimation", Boolean.FALSE);

    public static final Option<Boolean> PLAY_ONCE =
            Option.memory("com.tencent.ci.glide.animated.LoopOnce", Boolean.FALSE);
}

/*
 * Glide resource around an AvifSequenceDrawable: its size is the memory the drawable reports, and
 * recycling stops playback and then releases the drawable.
 */
package com.tencent.qcloud.image.avif.glide.avif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.tencent.libavif.AvifSequenceDrawable;

public class AvifDrawableResource extends DrawableResource<AvifSequenceDrawable> {

    public AvifDrawableResource(AvifSequenceDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<AvifSequenceDrawable> getResourceClass() {
        return AvifSequenceDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getMemorySize();
    }

    @Override
    public void recycle() {
        // Playback is stopped before release; the drawable must not be used once this returns.
        drawable.stop();
        drawable.release();
    }
}

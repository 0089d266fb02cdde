/*
 * Gathers a picture list and preview flags through chained setters, then packs them into an Intent
 * aimed at ImagePreviewActivity under PreviewKeys constants. from() is the only way to get a
 * builder. build() can run more than once and reads the current state each time.
 */
package com.tool.common.ui.imagepreviewOld;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pictures and flags into an Intent for ImagePreviewActivity, under the PreviewKeys it reads.
 */
@Deprecated
public final class ImagePreviewBuilder {

    @NonNull
    private final Context context;

    /**
     * Owned by the builder; pictures() copies elements in, so later changes to the caller's list
     * do not reach it.
     */
    private final ArrayList<PreviewImage> pictures = new ArrayList<>();

    @Nullable
    private PreviewExtraParams extraParams;

    private boolean enableIndicator;

    private boolean enableSaveImg;

    private ImagePreviewBuilder(@NonNull Context context) {
        this.context = context;
    }

    public static ImagePreviewBuilder from(@NonNull Context context) {
        return new ImagePreviewBuilder(context);
    }

    public ImagePreviewBuilder enableIndicator(boolean enable) {
        this.enableIndicator = enable;
        return this;
    }

    public ImagePreviewBuilder enableSaveImg(boolean enable) {
        this.enableSaveImg = enable;
        return this;
    }

    public ImagePreviewBuilder pictures(@NonNull List<PreviewImage> list) {
        // Appends rather than replaces, so repeated calls accumulate pictures.
        pictures.addAll(list);
        return this;
    }

    public ImagePreviewBuilder extraParams(@Nullable PreviewExtraParams params) {
        this.extraParams = params;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Unset flags go in as false and unset extra params as null.
        intent.putExtra(PreviewKeys.KEY_PICTURE_LIST, pictures);
        intent.putExtra(PreviewKeys.KEY_EXTRA_PARAMS, extraParams);
        intent.putExtra(PreviewKeys.KEY_ENABLE_INDICATOR, enableIndicator);
        intent.putExtra(PreviewKeys.KEY_ENABLE_SAVE_IMG, enableSaveImg);
        return intent;
    }
}

/*
 * Fluent builder that gathers images and display options and packs them into an Intent for
 * PreviewImageActivity, under the PreviewKeys names the activity reads back. build only creates
 * the Intent; launching it is left to the caller, for example through PreviewImageActivity.start.
 * Nothing is validated here: an Intent with no images can still be built, and the activity closes
 * itself when it receives one.
 */
package com.tool.common.ui.imagepreview;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PreviewImageBuilder {

    @NonNull
    private Context context;

    @Nullable
    private PreviewParams extraParams;

    /**
     * 是否显示指示器
     */
    private boolean enableIndicator;

    /**
     * 是否显示下载图片
     */
    private boolean enableSaveImg;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * Collects images across addImage and addImages calls; insertion order becomes the page order.
     */
    private final ArrayList<PreviewImage> imageList = new ArrayList<>();

    public PreviewImageBuilder(@NonNull Context context) {
        this.context = context;
    }

    public static PreviewImageBuilder with(@NonNull Context context) {
        return new PreviewImageBuilder(context);
    }

    public Intent build() {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // The list goes into the Intent as a Serializable extra; a null extraParams makes the
        // activity start on page 0.
        intent.putExtra(PreviewKeys.KEY_PICTURE_LIST, imageList);
        intent.putExtra(PreviewKeys.KEY_EXTRA_PARAMS, extraParams);
        intent.putExtra(PreviewKeys.KEY_ENABLE_INDICATOR, enableIndicator);
        intent.putExtra(PreviewKeys.KEY_ENABLE_SAVE_IMG, enableSaveImg);
        intent.putExtra(PreviewKeys.KEY_EXTRA_NICK_NAME, nickName);
        return intent;
    }

    public PreviewImageBuilder setIndicatorEnabled(boolean enable) {
        this.enableIndicator = enable;
        return this;
    }

    public PreviewImageBuilder setSaveImgEnabled(boolean enable) {
        this.enableSaveImg = enable;
        return this;
    }

    public PreviewImageBuilder addImage(@NonNull PreviewImage image) {
        imageList.add(image);
        return this;
    }

    /**
     * A null list is ignored; otherwise its images are appended after those already added.
     */
    public PreviewImageBuilder addImages(@Nullable List<PreviewImage> images) {
        if (images == null) {
            return this;
        }
        imageList.addAll(images);
        return this;
    }

    public PreviewImageBuilder setExtraParams(@Nullable PreviewParams params) {
        this.extraParams = params;
        return this;
    }

    /**
     * Passed on to every page as its title argument.
     */
    public PreviewImageBuilder setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }
}

/*
 * Intent extra names shared by the preview activity and its callers for the picture list, flags,
 * start params, source and the returned index.
 */
package com.tool.common.ui.imagepreviewOld;

public class PreviewKeys {
    public static final String KEY_PICTURE_LIST = "key_picture_list";
    public static final String KEY_CURRENT_INDEX = "key_current_index";
    public static final String KEY_ENABLE_INDICATOR = "key_enable_indicator";
    public static final String KEY_ENABLE_SAVE_IMG = "key_enable_save_img";
    public static final String KEY_EXTRA_PARAMS = "key_extra_params";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_URL = "key_url";
}

/*
 * Extra names that PreviewImageBuilder writes and PreviewImageActivity reads; KEY_CURRENT_INDEX
 * instead names the result extra that PreviewImageActivity.finish returns.
 */
package com.tool.common.ui.imagepreview;

/**
 * Keys used for passing data between preview components.
 */
public class PreviewKeys {

    public static final String KEY_PICTURE_LIST = "key_picture_list";

    public static final String KEY_CURRENT_INDEX = "key_current_index";

    public static final String KEY_ENABLE_INDICATOR = "key_enable_indicator";

    public static final String KEY_ENABLE_SAVE_IMG = "key_enable_save_img";

    public static final String KEY_EXTRA_PARAMS = "key_extra_params";

    /**
     * 昵称
     */
    public static final String KEY_EXTRA_NICK_NAME = "key_extra_nick_name";

}

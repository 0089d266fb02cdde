package com.tool.common.pictureselect

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * A picker result listener that also hears which kind of content the user chose instead of
 * picking media (e.g. 100 from the article picker).
 */
interface PictureSelectCallback : OnResultCallbackListener<LocalMedia> {
    fun onTypeSelected(type: Int)
}

package com.tool.common.pictureselect.ui

import com.luck.picture.lib.basic.PictureCommonFragment

/**
 * Base of the picker's own pages: a PictureSelector page (its selectorConfig, back-key handling and exit)
 * showing the given layout.
 */
open class GPMediaCommonFragment(private val layoutId: Int) : PictureCommonFragment() {

    override fun getResourceId(): Int = layoutId
}

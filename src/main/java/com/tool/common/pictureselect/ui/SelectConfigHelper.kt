/*
 * Builds a fresh picker config for a given choose mode from an existing one, copying engines,
 * limits and result routing, then fixing the recording settings. The mode decides the select style
 * and whether the old selection carries over: the selection is kept only when its first item's
 * kind matches the mode, so a video selection is dropped in image mode and the reverse.
 */
package com.tool.common.pictureselect.ui

import androidx.core.content.ContextCompat
import com.norvozo.util_base_module.utils.AppContext
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.style.SelectMainStyle
import com.tool.common.R

class SelectConfigHelper {
    companion object {
        private fun createNumberStyle(): SelectMainStyle {
            return SelectMainStyle()
                .apply {
                    // Numbered badges mark selection order in the grid and in preview.
                    isSelectNumberStyle = true /* 使用数字序号/选择样式 */
                    selectBackground = R.drawable.gp_pic_num_selector
                    adapterSelectTextColor = ContextCompat.getColor(AppContext.getContext(),R.color.white)
                    isPreviewSelectNumberStyle = true
                }
        }

        private fun createArrowStyle(): SelectMainStyle {
            return SelectMainStyle()
                .apply {
                    // Single-choice style: only the arrow selector drawable is set.
                    selectBackground = R.drawable.gp_pic_arrow_selector
                }
        }

        fun copyConfig(
            selectorConfig: SelectorConfig?,
            chooseMode: Int
        ): SelectorConfig {
            // With a null source config, only chooseMode is set on the result.
            val ret = SelectorConfig()
            ret.chooseMode = chooseMode
            selectorConfig?.let { it ->
                ret.imageEngine = it.imageEngine
                ret.cropFileEngine = it.cropFileEngine
                ret.videoPlayerEngine = it.videoPlayerEngine
                // The compress and sandbox engines are copied only when their flag is set;
                // otherwise the new config keeps its defaults.
                if (it.isCompressEngine) {
                    ret.isCompressEngine = true
                    ret.compressFileEngine = it.compressFileEngine
                }
                if (it.isSandboxFileEngine) {
                    ret.isSandboxFileEngine = true
                    ret.uriToFileTransformEngine = it.uriToFileTransformEngine
                }
                ret.isEnablePreviewImage = it.isEnablePreviewImage
                ret.maxSelectNum = it.maxSelectNum
                // Fast sliding selection is turned off when single picks return directly.
                ret.isFastSlidingSelect = if(it.isDirectReturnSingle) false else it.isFastSlidingSelect
                ret.isEnablePreviewVideo = it.isEnablePreviewVideo
                ret.filterVideoMinSecond = it.filterVideoMinSecond
                ret.maxVideoSelectNum = it.maxVideoSelectNum
                ret.imageSpanCount = it.imageSpanCount
                ret.isMaxSelectEnabledMask = it.isMaxSelectEnabledMask
                ret.isDisplayCamera = it.isDisplayCamera
                // Results go to the copied listener instead of an activity result only when the
                // source used listener return.
                if (it.isResultListenerBack) {
                    ret.isResultListenerBack = true
                    ret.isActivityResultBack = false
                    ret.onResultCallListener = it.onResultCallListener
                }
                ret.isPreviewFullScreenMode = it.isPreviewFullScreenMode
                // The recording limit and quick capture are fixed here rather than copied from the
                // source.
                ret.recordVideoMaxSecond = 300
                ret.isQuickCapture = false
                // The first selected item alone decides whether the current selection counts as
                // video.
                val firstSelectedMedia = it.selectedResult.getOrNull(0)
                val isVideoType = PictureMimeType.isHasVideo(firstSelectedMedia?.mimeType)
                when (chooseMode) {
                    SelectMimeType.TYPE_VIDEO -> {
                        //视频模式
                        ret.selectorStyle.setSelectMainStyle(if (ret.maxVideoSelectNum > 1) createNumberStyle() else createArrowStyle())
                        if (isVideoType) {
                            ret.addAllSelectResult(it.getSelectedResult())
                        }
                        ret.isPreviewZoomEffect = false
                    }

                    SelectMimeType.TYPE_IMAGE -> {
                        // Image mode uses maxSelectNum instead; a mode other than video or image
                        // gets no style change and no carried selection.
                        ret.selectorStyle.setSelectMainStyle(if (ret.maxSelectNum > 1) createNumberStyle() else createArrowStyle())
                        if (!isVideoType) {
                            ret.addAllSelectResult(it.getSelectedResult())
                        }
                        ret.isPreviewZoomEffect = true
                    }
                }
            }
            return ret
        }
    }
}

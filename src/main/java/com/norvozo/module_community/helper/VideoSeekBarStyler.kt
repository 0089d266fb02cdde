/*
 * Swaps the video detail seek bar between a touch look and a normal look. It replaces the progress
 * drawable and the thumb together, loading both from the seek bar's own context.
 */
package com.norvozo.module_community.helper

import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicVideoDetailBinding

/**
 * 动态视频详情页的进度条样式切换器。
 * 负责切换底部进度条的 drawable 与 thumb 样式。
 */
class VideoSeekBarStyler(
    val _binding: FragmentDynamicVideoDetailBinding
) {

    /**
     * 根据是否显示触摸样式，切换进度条的 drawable & thumb 样式。
     *
     * @param isShowTouchStyle 是否显示触摸样式。
     */
    fun updateSeekBarStyle(isShowTouchStyle: Boolean) {
        // True picks the touch drawable pair and false the normal pair. Both drawables are
        // reassigned on every call, even when the style has not changed.
        if (isShowTouchStyle) {
            _binding.seekBar.progressDrawable =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_touch_bg_layer_progress_bar)
            _binding.seekBar.thumb =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_seekbar_thumb_touch)
        } else {
            _binding.seekBar.progressDrawable =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_layer_progress_bar)
            _binding.seekBar.thumb =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_seekbar_thumb_normal)
        }
    }
}

/*
 * Asks a media helper for a video's width and height and publishes the result, tagged with the
 * video's URL, as a one-shot event for observers.
 */
package com.tool.common.ui.videopreview.viewmodel

import android.app.Application
import android.content.Context
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.util.MediaBitmapUtils
import video.PreviewEvent
import video.VideoSize

class GPVideoPlayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each emitted size carries the URL it was measured for, so an observer can match it to its
     * request.
     */
    val fetchVideoWidthAndHeightLiveData = SingleLiveEvent<VideoSize>()

    // 获取视频宽高
    fun fetchVideoWidthAndHeight(context: Context, videoPlayBean: PreviewEvent) {
        MediaBitmapUtils.getMediaSizeAsync(context, videoPlayBean) {
            if (it != null) {
                fetchVideoWidthAndHeightLiveData.postValue(
                    VideoSize(
                        videoPlayBean.url,
                        it.width,
                        it.height
                    )
                )
            } else {
                // A missing size is still posted, as 0 by 0, so observers always get an answer and
                // should read a zero width as unknown.
                fetchVideoWidthAndHeightLiveData.postValue(
                    VideoSize(
                        videoPlayBean.url,
                        0,
                        0
                    )
                )
            }
        }
    }
}

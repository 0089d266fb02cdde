/*
 * Plays a video full screen, reached through the route or through start(), which puts the URL and
 * local flag into the Intent. initViews rebuilds the PreviewEvent from those extras, adds a
 * VideoView to the container, asks the ViewModel for the video's size and starts playback. When
 * the size arrives, the player height is set to keep the video's aspect ratio at the container's
 * width. The player follows the activity's pause, resume and destroy.
 */
package com.tool.common.ui.videopreview

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.databinding.CommonActivityGpVideoPlayBinding
import com.tool.common.ui.videopreview.viewmodel.GPVideoPlayViewModel
import com.tool.common.util.optional.ValueConsumer
import video.PreviewEvent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Plays one video, local or remote, fitted to the screen width once its size is known.
 */
@Route(path = "/GPVideoPlayActivity/service")
class GPVideoPlayActivity : BaseMVVMActivity<GPVideoPlayViewModel>() {

    /**
     * Inflating lazily also sets the content view the first time binding is read.
     */
    private val binding by lazy { CommonActivityGpVideoPlayBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    lateinit var videoView: VideoView
        private set

    override fun initViews() {
        binding.commonTitleView.leftIconClickAction = ValueConsumer { finish() }
        // A missing URL becomes an empty string, and a missing flag means remote.
        val event = PreviewEvent(intent.getStringExtra(KEY_URL).orEmpty(), intent.getBooleanExtra(KEY_IS_LOCAL, false))
        videoView = VideoView(this)
        binding.flContainer.addView(videoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mViewModel?.fetchVideoWidthAndHeightLiveData?.observe(this) { size ->
            val width = binding.flContainer.width
            // An unknown (0x0) size keeps the player filling the container.
            if (size.width > 0 && size.height > 0 && width > 0) {
                // Height = container width * video height / video width: a 1920x1080 video in a
                // 1080px container gets 1080*1080/1920 = 607px.
                videoView.layoutParams = videoView.layoutParams.apply { height = width * size.height / size.width }
            }
        }
        mViewModel?.fetchVideoWidthAndHeight(this, event)
        videoView.setUrl(event.url)
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    companion object {
        const val KEY_URL = "key_video_url"
        const val KEY_IS_LOCAL = "key_video_is_local"

        @JvmStatic
        fun start(context: Context, event: PreviewEvent) {
            context.startActivity(Intent(context, GPVideoPlayActivity::class.java)
                .putExtra(KEY_URL, event.url).putExtra(KEY_IS_LOCAL, event.isLocal))
        }
    }
}

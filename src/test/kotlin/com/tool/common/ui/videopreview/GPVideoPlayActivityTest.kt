/*
 * Starts GPVideoPlayActivity with a video URL and idles the main looper until its VideoView
 * reaches the playing state, giving up after 10 seconds.
 */
package com.tool.common.ui.videopreview

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class GPVideoPlayActivityTest {

    @Test
    fun playsAVideoUrl() {
        // The provider answers every data source with a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(5_000, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), GPVideoPlayActivity::class.java)
            .putExtra(GPVideoPlayActivity.KEY_URL, "http://127.0.0.1:1/clip.mp4")
        val activity = Robolectric.buildActivity(GPVideoPlayActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The play state changes through messages on the main looper, so the loop idles it until
        // playback begins or the time runs out.
        while (activity.videoView.currentPlayState != VideoView.STATE_PLAYING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(VideoView.STATE_PLAYING, activity.videoView.currentPlayState)
    }
}

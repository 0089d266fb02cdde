package entity

import com.luck.picture.lib.entity.LocalMedia
import media.MediaInfo

/**
 * What a cell of the post editor's media grid shows: a picture or video picked on this device (localMedia), or one
 * already on the server (remoteMedia, when a post or draft is edited). coverPath is the video's cover taken by camera.
 */
class DynamicAddItemBean(var localMedia: LocalMedia? = null, var remoteMedia: MediaInfo? = null) {
    var coverPath: String? = null
    var coverMedia: MediaInfo? = null

    val media: LocalMedia? get() = localMedia
    val mediaInfo: MediaInfo? get() = remoteMedia
    val isUploaded: Boolean get() = remoteMedia != null
    val isRemote: Boolean get() = isUploaded
    val url: String? get() = coverPath
    val coverInfo: MediaInfo? get() = coverMedia ?: remoteMedia?.let { MediaInfo().apply { url = it.coverUrl } }

    /** Matches the picked file's UploadMediaFile.getUniqueKey(). */
    val key: String? get() = localMedia?.availablePath ?: remoteMedia?.url

    fun isMediaItem(): Boolean = isUploaded
}

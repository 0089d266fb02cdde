package media

import com.tool.common.entity.response.ProguardKeep

/**
 * One picture or video of a dynamic: its address and size; altWidth/altHeight are the size of the video's cover.
 * type ("image"/"video"), fileId, duration, size and path describe it as a file when it is sent again (editing a post).
 */
class MediaInfo : ProguardKeep {
    var url: String? = null
    var coverUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var altWidth: Int? = null
    var altHeight: Int? = null
    var type: String? = null
    var fileId: String? = null
    var duration: Long? = null
    var size: Long? = null
    var path: String? = null
}

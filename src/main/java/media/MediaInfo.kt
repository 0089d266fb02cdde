package media

import com.tool.common.entity.response.ProguardKeep

/** One picture or video of a dynamic: its address and size; altWidth/altHeight are the size of the video's cover. */
class MediaInfo : ProguardKeep {
    var url: String? = null
    var coverUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var altWidth: Int? = null
    var altHeight: Int? = null
}

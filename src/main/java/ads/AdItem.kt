package ads

import com.tool.common.entity.response.ProguardKeep

/** One home ad (op 8012): type "image" or "svga"; url is the picture or the svga file. */
class AdItem : ProguardKeep {
    var url: String? = null
    var type: String? = null
    var title: String? = null
    var routeUrl: String? = null
    var routeParams: String? = null
}

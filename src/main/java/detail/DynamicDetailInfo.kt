package detail

import com.tool.common.entity.response.ProguardKeep
import model.DraftItem

/** A page of video dynamics (op 7023). */
class DynamicDetailInfo : ProguardKeep {
    var list: MutableList<DraftItem>? = null
    var total: Int? = null
}

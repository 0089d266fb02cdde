package community.entity

import com.tool.common.entity.response.ProguardKeep
import model.DraftItem

/** A page of the dynamics collected under a topic (op 7025). */
class TopicCollectionListData : ProguardKeep {
    var list: MutableList<DraftItem>? = null
    var total: Int? = null
}

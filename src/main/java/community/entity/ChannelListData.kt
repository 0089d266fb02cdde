package community.entity

import com.tool.common.entity.response.ProguardKeep

/** The channels one can publish into (op 7034): categories with their channels as children. */
class ChannelListData : ProguardKeep {
    var channelList: List<ChannelItem>? = null
}

class ChannelItem : ProguardKeep, java.io.Serializable {
    var id: String? = null
    var code: String? = null
    var name: String? = null
    var level: Int? = null
    var icon: String? = null
    var sort: Int? = null
    var children: List<ChannelItem>? = null
}

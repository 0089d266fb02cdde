package tab

import java.io.Serializable

/** A second-level tab: a channel (communityTag "channel") or an activity ("activity"). */
class CommunityTabBean : Serializable {
    var pendingAll = false
    var channelName: String? = null
    var channelCode: String? = null
    var communityTag: String? = null
    var firstLevelName: String? = null
    var level: Int? = null
    var defaultAdd: String? = null
    var icon: String? = null
    var sort: Int? = null
    var activityId: String? = null

    /** The same tag as [communityTag], under the name the community home reads. */
    var type: String?
        get() = communityTag
        set(value) { communityTag = value }
}

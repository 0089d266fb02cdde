package com.tool.common.entity.response

import entity.UserItem
import model.DraftItem

/** A list of dynamics (recommend, focus, drafts). */
class DynamicRecommendListResult : BaseModel() {
    var data: MutableList<DraftItem>? = null
}

/** Body of op 7035. */
class ReqDoingsDynamicParam {
    var pageNum: Int = 1
    var pageSize: Int = 10
    var activityId: String? = null
}

/** Dynamics of the activities (op 7035). */
class DynamicDoingsData : ProguardKeep {
    var list: MutableList<DraftItem>? = null
    var total: Int? = null
}

class DynamicDoingsResult : BaseModel() {
    var data: DynamicDoingsData? = null
}

/** Follows, fans or friends (ops 7049-7053). */
class FollowListResult : BaseModel() {
    var data: MutableList<UserItem>? = null
}

class TopicItem : ProguardKeep, java.io.Serializable {
    var topicId: String? = null
    var topicName: String? = null
    var viewCount: Long? = null
}

/** Topics (op 7003) and topics found by keyword (op 7042). */
class TopicListResult : BaseModel() {
    var data: MutableList<TopicItem>? = null
}

class TopicSearchResult : BaseModel() {
    var data: MutableList<TopicItem>? = null
}

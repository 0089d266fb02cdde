package com.norvozo.module_community.entity.result

import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.ProguardKeep
import community.entity.ChannelListData
import community.entity.TopicCollectionListData
import detail.DynamicDetailInfo
import entity.UserItem
import model.ArticleList
import model.DraftItem

/** A page of comments (op 7015) or replies (op 7022). */
class CommentList : ProguardKeep {
    var list: MutableList<Comment>? = null
    var total: Int? = null
}

class CommentListResult : BaseModel() {
    var data: CommentList? = null
}

/** The comment or reply just published (ops 7014 / 7020). */
class CommentResult : BaseModel() {
    var data: Comment? = null
}

class CommunityHomeDynamicListResult : BaseModel() {
    var data: CommunityHomeDynamicList? = null

    class CommunityHomeDynamicList : ProguardKeep {
        var articleList: ArticleList? = null
    }
}

class DynamicDetailResult : BaseModel() {
    var data: DraftItem? = null
}

class DynamicDraftNumResult : BaseModel() {
    var data: DynamicDraftNum? = null

    class DynamicDraftNum : ProguardKeep {
        var dynamicDraftNum: Int? = null
        var articleDraftNum: Int? = null
    }
}

class DynamicPinTopResult : BaseModel() {
    var data: PinTop? = null

    class PinTop : ProguardKeep {
        var topTime: String? = null
    }
}

class DynamicTopicCollectionListResult : BaseModel() {
    var data: TopicCollectionListData? = null
}

class VideoDynamicDetailListResult : BaseModel() {
    var data: DynamicDetailInfo? = null
}

class ChannelListResult : BaseModel() {
    var data: ChannelListData? = null
}

class SearchUserResult : BaseModel() {
    var data: SearchUserList? = null

    class SearchUserList : ProguardKeep {
        var list: MutableList<UserItem>? = null
        var total: Int? = null
    }
}

/** The topic a topic page shows (op 7024); collectStatus 1 = collected by me. */
class DynamicTopicDetailResult : BaseModel() {
    var data: TopicDetail? = null

    class TopicDetail : ProguardKeep {
        var topicId: String? = null
        var title: String? = null
        var viewCount: Long? = null
        var collectStatus: Int? = null
        var shareUrl: String? = null
    }
}

/** The dynamic just published or saved (ops 7004 / 7033 / 7069 / 7037). */
class PublishDynamicResult : BaseModel() {
    var data: DraftItem? = null
}

class SaveArticleDraftResult : BaseModel() {
    var data: DraftItem? = null
}

class OrgnizationDynamicListResult : BaseModel() {
    var data: MutableList<DraftItem>? = null
}

class DynamicTopListResult : BaseModel() {
    var data: MutableList<DraftItem>? = null
}

class DynamicTopListTabsResult : BaseModel() {
    var data: MutableList<DynamicTopListTab>? = null

    class DynamicTopListTab : ProguardKeep {
        var tabCode: String? = null
        var tabName: String? = null
    }
}

/** The signed-in user's profile line (op 7056). */
class PersonProfileUserDescResult : BaseModel() {
    var data: String? = null
}

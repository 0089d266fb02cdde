package model

import com.tool.common.entity.response.ProguardKeep

/**
 * One dynamic (post or article) as the community lists, the detail page and the drafts page get it.
 * type / dynamicType: 3 video, 4 article; status / privacySetting: 1 public, 2 private;
 * auditStatus: 0 under review, 1 passed, 2 rejected; meCollect: 1 collected; isFollowed: the signed-in user follows the author.
 */
class DraftItem : ProguardKeep {
    var trendsId: String? = null
    var dynamicId: String? = null
    var userId: String? = null
    var type: Int? = null
    var dynamicType: Int? = null
    var title: String? = null
    var content: String? = null
    var htmlContent: String? = null
    var status: Int? = null
    var privateType: Int? = null
    var privacySetting: Int? = null
    var auditStatus: Int? = null
    var meCollect: Int? = null
    var meLike: Int? = null
    var likeNum: Int? = null
    var isTop: Boolean? = null
    var isRepost: Boolean = false
    var repostTitle: String? = null
    var author: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var certifiedName: String? = null
    var isBlueV: Boolean = false
    var isFollowed: Boolean = false
    var isVip: Boolean = false
    var isGpNumber: Boolean = false
    var gpNumberAvatar: String? = null
    var gpNumberName: String? = null
    var gpNumberNickname: String? = null
    var publishTime: String? = null
    var timeText: String? = null
    var saveTime: String? = null
    var readCount: Long? = null
    var commentCount: Long? = null
    var videoCount: Int? = null
    var jobCount: Int? = null
    var address: String? = null
    var channelId: String? = null
    var channelName: String? = null
    var topics: List<Topic>? = null
    var media: Media? = null
    var cover: Media? = null
    var resourceAttachment: Media? = null
    var mediaList: List<media.MediaInfo>? = null

    class Topic : ProguardKeep {
        var id: String? = null
        var name: String? = null
    }

    class Media : ProguardKeep {
        var url: String? = null
        var coverUrl: String? = null
        var width: Int? = null
        var height: Int? = null
    }
}

package model

/** Bridge parameter of sdicHomeApp_openCommunityDetail: the post's link, its type and where it was opened from. */
class CommunityDetailParam {
    var url: String? = null
    var type: Int? = null
    var title: String? = null
    var source: String? = null
}

package bean

/** What the share dialog shares of a dynamic. */
class ShareParam {
    var title: String? = null
    var imageUrl: String? = null
    var author: String? = null
    var type: Int? = null
    var content: String? = null
    var avatar: String? = null
    var dynamicId: String? = null
}

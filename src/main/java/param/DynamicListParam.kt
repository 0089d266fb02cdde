package param

/** Body of the dynamic lists (ops 7011 / 7012 / 7025 / 7026 / 7054); position is the tab that asked. */
class DynamicListParam {
    var position: Int = 0
    var pageNum: Int = 1
    var pageSize: Int = 10
    var topicId: String? = null
    var channelCode: String? = null
    var userId: String? = null
    /** 1 comprehensive, 2 newest. */
    var sortType: Int = 2
    /** 1: the dynamics the user collected. */
    var isCollect: Int = 0
    /** The word searched (op 7054). */
    var keyword: String? = null
}

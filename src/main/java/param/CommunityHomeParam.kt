package param

/** Body of op 7067. */
class CommunityHomeParam {
    var pageNum: Int = 1
    var pageSize: Int = 10
    /** 1 comprehensive, 2 newest. */
    var sortType: Int = 2
}

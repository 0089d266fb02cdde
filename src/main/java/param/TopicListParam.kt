package param

/** Body of op 7003. */
class TopicListParam {
    var pageNum: Int = 1
    var pageSize: Int = 20
}

package param

/** Body of op 7042. */
class TopicSearchParam {
    var keyword: String? = null
}

package topicevent

/** A topic collect toggle: the state asked for and whether it came from the top bar's icon. */
class TopicCollectEvent(val topicId: String?, private val collect: Boolean, private val topCollect: Boolean) {
    fun isCollect() = collect
    fun isTopCollect() = topCollect
}

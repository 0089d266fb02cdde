package param

/** Body of op 7024. */
class DynamicTopicDetailParam {
    var topicId: String? = null
}

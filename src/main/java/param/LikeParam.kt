package param

/** Body of op 7009: type "COMMENTS", "REPLY", or the kind of a dynamic. */
class LikeParam {
    var id: String? = null
    var type: String? = null
}

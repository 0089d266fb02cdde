package param

/** Body of op 7048: type "follow" or "cancel" the user userId. */
class NetRequestParam {
    var userId: String? = null
    var type: String? = null
}

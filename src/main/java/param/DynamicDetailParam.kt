package param

/** Body of ops 7005 / 7068. */
class DynamicDetailParam {
    var trendsId: String? = null
}

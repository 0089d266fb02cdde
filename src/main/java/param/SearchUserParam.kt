package param

/** Body of op 7031. */
class SearchUserParam {
    var page: Int = 1
    var keyword: String? = null
}

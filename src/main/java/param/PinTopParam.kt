package param

/** Body of op 7036: pin (isTop, topFlag "Y") or unpin the dynamics in ids. */
class PinTopParam {
    var ids: List<String>? = null
    var isTop: Boolean = false
    var topFlag: String? = null
}

package param

/** Body of op 7075. */
class DynamicTopListParam {
    var tabCode: String? = null
}

package param

/** Body of op 7019: status 1 public, 2 private. */
class DynamicActionParam {
    var dynamicId: String? = null
    var status: Int? = null
}

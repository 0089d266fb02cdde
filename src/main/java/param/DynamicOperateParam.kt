package param

/** Body of op 7006 (delete a dynamic). */
class DynamicOperateParam {
    var dynamicId: String? = null
}

package param

/** Body of op 7032 (dynamics of the users one follows). */
class FocusDynamicParam {
    var pageNum: Int = 1
    var pageSize: Int = 10
}

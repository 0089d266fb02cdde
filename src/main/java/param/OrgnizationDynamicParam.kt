package param

/** Body of op 7040. */
class OrgnizationDynamicParam {
    var pageNum: Int = 1
    var pageSize: Int = 10
}

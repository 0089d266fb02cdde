package param

/** Body of op 7023: a page of video dynamics, starting at trendsId. */
class OptionalWrapper {
    var pageNo: Int = 1
    var pageSize: Int = 10
    var trendsId: String? = null
}

package com.tool.common.entity.param

/** Body of op 7047: whose home page, and which page of the user's dynamics. */
class HomePageParam {
    var userId: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
}

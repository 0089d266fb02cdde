package com.tool.common.entity.param

/** Request head: [op] picks the server operation; is_first rides along on the launch call. */
class CommonHead(var op: Int = 0) {
    var is_first: Int? = null

    companion object
}

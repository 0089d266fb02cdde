package com.tool.common.entity.param

/** Envelope of every request: POST /api with {"head": CommonHead, "body": param or map}. */
class ReqBaseModel {
    var head: CommonHead? = null
    var body: Any? = null
}

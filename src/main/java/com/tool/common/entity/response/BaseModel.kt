package com.tool.common.entity.response

/** Envelope of every answer; each result class adds a typed data. */
open class BaseModel : ProguardKeep {
    var code: Int = 0
    var msg: String? = null
    var isSuccess: Boolean = false
}

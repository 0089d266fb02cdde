package com.tool.common.checkin.param

/** Body of op 8010. */
class CheckInInParam {
    var emotionType: String? = null
}

/** Body of op 8008; no caller fills it yet. */
class CheckInIndexInfoParam

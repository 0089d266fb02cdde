package com.tool.common.checkin.entity

import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.ProguardKeep

/** A line of text; type "common" or "special" (highlighted). */
class TextCell : ProguardKeep {
    var text: String? = null
    var type: String? = null
}

/** Steps to points (ops 8014 / 8016). */
class StepConvertIntegral : ProguardKeep {
    var message: List<TextCell>? = null
}

class StepConvertRes : BaseModel() {
    var data: StepConvertIntegral? = null
}

/** One day of the step conversion record (op 8015). */
class StepConvertRecordCell : ProguardKeep {
    var walkingDate: String? = null
    var walkingSteps: Int? = null
    var message: List<TextCell>? = null
    var canExchange: Int? = null
}

class StepConvertRecordRes : BaseModel() {
    var data: List<StepConvertRecordCell>? = null
}

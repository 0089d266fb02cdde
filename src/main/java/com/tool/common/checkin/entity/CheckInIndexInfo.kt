/*
 * Data holders for the check-in screen's responses. Each *Result class extends BaseModel and
 * carries its payload in data, and the payload classes implement ProguardKeep. Every field is a
 * nullable var that starts as null, so readers must handle values that were never set.
 */
package com.tool.common.checkin.entity

import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.ProguardKeep

/** Check-in page (op 8008): rule link, weather, today's steps, this week's strip and the month. */
class CheckInIndexInfo : ProguardKeep {
    var checkInRuleUrl: String? = null
    var weather: String? = null
    var limit: String? = null
    var step: Step? = null
    /**
     * checkIn and calendar are mutable lists, so code that holds the response can change them in
     * place.
     */
    var checkIn: MutableList<CheckInWeekItem>? = null
    var calendar: MutableList<DayInfo>? = null

    class Step : ProguardKeep {
        var todayCompleteStep: Int? = null
    }
}

class CheckInIndexInfoResult : BaseModel() {
    var data: CheckInIndexInfo? = null
}

class CheckInWeekItem : ProguardKeep {
    /**
     * These flags are typed Int rather than Boolean, so callers compare them as numbers.
     */
    var isCheckIn: Int? = null
    var isPast: Int? = null
    var isToday: Int? = null
    var point: Int? = null
    var pointIconUrl: String? = null
    var showCheckInDate: String? = null
}

class DayInfo : ProguardKeep {
    var showDate: String? = null
    var emotionTypeName: String? = null
    var emotionIconUrl: String? = null
    var isAsh: Int? = null
    var isToday: Int? = null
    var isCheckIn: Int? = null
}

/** Points a check-in earned (op 8010). */
class CheckInSuccessResult : BaseModel() {
    var data: CheckInSuccess? = null

    class CheckInSuccess : ProguardKeep {
        var point: Int? = null
    }
}

class CheckInEmotionInfo : ProguardKeep {
    var emotionType: String? = null
    var emotionTypeName: String? = null
    var emotionIconUrl: String? = null
}

/** The emotions one can check in with (op 8009). */
class CheckInEmotionList : ArrayList<CheckInEmotionInfo>()

class CheckInEmotionListResult : BaseModel() {
    var data: CheckInEmotionList? = null
}

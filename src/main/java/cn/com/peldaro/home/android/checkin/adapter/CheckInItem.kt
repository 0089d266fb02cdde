package cn.com.peldaro.home.android.checkin.adapter

import com.tool.common.checkin.entity.CheckInIndexInfo
import com.tool.common.checkin.entity.CheckInWeekItem
import com.tool.common.checkin.entity.DayInfo

/** A row of the check-in page: type 1 weather, 2 week check-in strip, 3 calendar, 4 steps. */
class CheckInItem {
    var type: Int = 0
    var weather: String? = null
    var limit: String? = null
    var step: CheckInIndexInfo.Step? = null
    var checkIn: MutableList<CheckInWeekItem>? = null
    var calendar: MutableList<DayInfo>? = null
}

/** The check-in page: its rows and the link of the rules page. */
class CheckInResult {
    var checkInRuleUrl: String? = null
    var items: MutableList<CheckInItem>? = null
}

package cn.com.peldaro.home.android.checkin.adapter

import com.tool.common.checkin.entity.DayInfo

/** A calendar row: type 1 the weekday names, 2 a divider, any other the month's days. */
class CalendarItem(
    var type: Int? = null,
    var weeks: MutableList<String>? = null,
    var days: MutableList<DayInfo>? = null
)

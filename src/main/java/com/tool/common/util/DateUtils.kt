package com.tool.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text in the device's time zone. */
object DateUtils {

    /** Epoch milliseconds as text in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}

package com.norvozo.util_base_module.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time text in the device's time zone.
 */
object TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss" for epoch milliseconds. */
    @JvmStatic
    fun format(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}

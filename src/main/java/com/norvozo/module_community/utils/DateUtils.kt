/*
 * Helper functions gathered in the companion object turn raw values into display text and query
 * draft counts. Counts become short strings with 万 or 亿 suffixes. A draft-count request hands its
 * two numbers to a caller's callback. Date strings in "yyyy-MM-dd HH:mm:ss" form are parsed with
 * one shared formatter and then shown either as relative text or as a day only, using the
 * calendar-field comparison in isSameDay.
 */
package com.norvozo.module_community.utils

import android.annotation.SuppressLint
import androidx.annotation.NonNull
import community.api.CommunityApi
import com.norvozo.module_community.entity.result.DynamicDraftNumResult
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.optional.PairConsumer
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar

class DateUtils {

    companion object FormatHelper {

        @SuppressLint("SimpleDateFormat")
        private val timeFormat = SimpleDateFormat("HH:mm")

        @SuppressLint("SimpleDateFormat")
        private val monthDayFormat = SimpleDateFormat("MM-dd")

        @SuppressLint("SimpleDateFormat")
        private val monthDayTimeFormat = SimpleDateFormat("MM-dd HH:mm")

        @SuppressLint("SimpleDateFormat")
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        private const val VIEW_MODEL_DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"

        /**
         * Null and zero both give defaultWhenZero. Negative values pass neither threshold and
         * print as is. 99999999 still takes the 万 branch; 100000000 and above take the 亿 branch.
         */
        fun formatCount(num: Long?, defaultWhenZero: String = "0"): String {
            return if (num == null || num == 0L) {
                defaultWhenZero
            } else if (num >= 100000000L) {
                BigDecimalUtils.divideFloat(num.toFloat(), 100000000f, 1).toString() + "亿"
            } else if (num >= 10000L) {
                BigDecimalUtils.divideFloat(num.toFloat(), 10000f, 1).toString() + "万"
            } else {
                num.toString()
            }
        }

        /**
         * Errors are turned into a response by onErrorReturn, so doOnNext still runs and the
         * stream does not end in an error.
         */
        fun loadDraftNum(numAction: PairConsumer<Int, Int>?) {
            CommunityApi.getDynamicDraftNum()
                .applySchedulers()
                .onErrorReturn { throwable ->
                    throwable.toErrorResponse()
                }
                .doOnNext { res ->
                    res.notifyDraftNum(numAction)
                }.subscribe()
        }

        /**
         * The callback runs only when handleResponse reports success and numAction is set. A
         * missing body or data gives 0 for both counts.
         */
        private fun Response<DynamicDraftNumResult>.notifyDraftNum(
            numAction: PairConsumer<Int, Int>?
        ) {
            val success = handleResponse(false)
            val bean = body()?.data
            if (success && numAction != null) {
                numAction.accept(
                    bean?.dynamicDraftNum ?: 0,
                    bean?.articleDraftNum ?: 0
                )
            }
        }

        fun <T : BaseViewModel> buildViewModelKey(
            dynamicDetailUUId: String?,
            dynamicId: String?,
            @NonNull modelClass: Class<T>
        ): String {
            // Nulls are concatenated as the text "null". For example, a UUID of "a" with a null id
            // ends in ":a_null".
            return VIEW_MODEL_DEFAULT_KEY + ":" +
                    modelClass.canonicalName + ":" + dynamicDetailUUId + "_" + dynamicId

        }

        /**
         * 将时间字符串格式化为相对时间
         * 示例: "刚刚" "5分钟前" "3小时前" "昨天 15:00" "04-01" "2025-12-01"
         */
        fun formatRelativeTime(dateStr: String?): String {
            // A null input and any parse failure (caught below) both give an empty string.
            if (dateStr == null) return ""
            return try {
                val date = dateTimeFormat.parse(dateStr) ?: return ""

                val nowCal = Calendar.getInstance()
                val targetCal = Calendar.getInstance().apply { time = date }

                val isSameDay = isSameDay(targetCal, nowCal)

                if (isSameDay) {
                    // 1. 如果是今天：根据间隔返回
                    val diff = nowCal.timeInMillis - targetCal.timeInMillis
                    // diff is in milliseconds. For example, 90 s gives "1分钟前" and 3 h 5 min gives
                    // "3小时前". A target later today makes diff negative, which gives "刚刚".
                    when {
                        diff < 60 * 1000 -> "刚刚"
                        diff < 60 * 60 * 1000 -> "${diff / (60 * 1000)}分钟前"
                        else -> "${diff / (60 * 60 * 1000)}小时前"
                    }
                } else if (targetCal.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)) {
                    // 2. 如果不是同一年：展示年月日 (yyyy-MM-dd)
                    dateFormat.format(date)
                } else {
                    // 3. 如果是同一年但不是今天：
                    // 检查是否是昨天
                    val yesterdayCal = Calendar.getInstance().apply {
                        // Subtracting a day rolls the month or year back as needed. This check is
                        // reached only when the year matches, so a Dec 31 target seen on Jan 1
                        // shows the full date instead of "昨天".
                        add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (isSameDay(targetCal, yesterdayCal)) {
                        "昨天 ${timeFormat.format(date)}"
                    } else {
                        // 4. 其他同一年的情况：展示月日 (MM-dd)
                        monthDayFormat.format(date)
                    }
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 仅返回年月日 (yyyy-MM-dd)
         */
        fun formatDay(dateStr: String?): String {
            if (dateStr == null) return ""
            return try {
                val date = dateTimeFormat.parse(dateStr) ?: return ""
                dateFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * The fields are read in each calendar's own time zone. Both calendars here come from
         * Calendar.getInstance(), so they use the default zone.
         */
        private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
        }

    }
}

/*
 * Builds wheel-style picker dialogs on top of the XUI picker builders: one options picker and
 * several date or date-time pickers that differ only in selectable range, default value and result
 * handling. Each public function is an extension on a caller-supplied builder, so it changes that
 * builder in place and then calls build(). The dialog is attached to the Activity content view and
 * uses a custom layout whose cancel, title and submit views are wired when the layout callback
 * runs. Buttons reach the built dialog through a Ref.ObjectRef that is filled right after build().
 * The callback variant also keeps the hour and minute wheels in refs so it can narrow their ranges
 * on the start day and turn wheel positions back into a real time.
 */
package com.tool.common.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tool.common.util.optional.ValueConsumer
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.xuexiang.xui.widget.picker.wheelview.adapter.NumericWheelAdapter
import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.WheelTime
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * 选择器对话框工厂
 *
 * 基于 XUI 的 Picker Builder 构建选项选择器与日期选择器，
 * 统一使用自定义布局，并绑定标题、取消与确定按钮。
 */
class PickerDialogs {

    /**
     * Holds no state of its own; every picker gets fresh refs and calendars that are captured only
     * by its own listeners.
     */
    companion object {

        /**
         * 构建选项选择器
         */
        fun <T> OptionsPickerBuilder.buildOptionsPicker(
            context: android.content.Context?,
            title: String?,
            listener: OnOptionsSelectListener? = null,
            defaultSelectIndex: Int? = null
        ): OptionsPickerView<T> {
            // Every builder in this class applies the same doubled wheel line spacing before its
            // other settings.
            setLineSpacingMultiplier(2f)
            // The click listeners are created inside the layout callback, before build() has
            // returned the view. They read this ref when a button is pressed, so it only has to be
            // filled before the first click.
            val pickerRef = Ref.ObjectRef<Any?>()
            // This is null when the context is not an Activity, including a null context, and that
            // null goes straight to setDecorView.
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            // The default index falls back to 0 when it is null or negative, so -1 selects the
            // first option while 3 selects the fourth.
            val picker: OptionsPickerView<T> =
                setDecorView(dialogContainer)
                    .setSelectOptions(if (defaultSelectIndex != null && defaultSelectIndex >= 0) defaultSelectIndex else 0)
                    .setOnOptionsSelectListener(listener)
                    .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_options) { view ->
                        bindOptionsPickerView(title, pickerRef, view)
                    }.build()
            // Must run before the dialog is shown, or the cancel and submit casts find null and
            // the buttons do nothing.
            pickerRef.element = picker
            return picker
        }

        /**
         * Every bind*View helper in this class follows the same pattern: look up the three views
         * by id, set a null title to an empty string, and route both buttons through the shared
         * picker ref.
         */
        private fun bindOptionsPickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                // The clicked view is passed on but never read by the handler.
                btnCancel.setOnClickListener { onOptionsPickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onOptionsPickerSubmit(pickerRef, it) }
            }
        }

        private fun onOptionsPickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? OptionsPickerView<*>)?.dismiss()
        }

        /**
         * Unlike the date pickers, this submit makes closing depend on what returnData() reports.
         */
        private fun onOptionsPickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? OptionsPickerView<*>)?.apply {
                // The dialog is dismissed only when returnData() returns false; when it returns
                // true the dialog stays open.
                if (!returnData()) {
                    dismiss()
                }
            }
        }

        /**
         * 构建日期选择器：范围为 100 年前至 11 年后
         */
        fun TimePickerBuilder.buildDatePicker(
            context: android.content.Context?,
            title: String?,
            calendar: Calendar? = null
        ): TimePickerView {
            // Uses the same ref, decor-view and layout-callback pattern as the options picker, but
            // with the time-options layout.
            setLineSpacingMultiplier(2f)
            val pickerRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            // Calendar.set(year, month, day) keeps the current time of day. Day 0 of January rolls
            // back leniently to December 31 of the year before. So for a current year Y, the range
            // runs from January 1 of Y-100 to December 31 of Y+10.
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_time_options) { view ->
                    bindDatePickerView(title, pickerRef, view)
                }
                .setRangDate(
                    Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) - 100, 0, 1) },
                    Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) + 11, 0, 0) }
                ).build()
            pickerRef.element = picker
            // The date is applied to the built view after the ref is set, so a caller-provided
            // calendar is used directly as the initial selection.
            picker.setDate(calendar)
            return picker
        }

        private fun bindDatePickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onDatePickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onDatePickerSubmit(pickerRef, it) }
            }
        }

        private fun onDatePickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        /**
         * Date-picker submits always dismiss, whatever returnData() does.
         */
        private fun onDatePickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.apply {
                returnData()
                dismiss()
            }
        }

        /**
         * 构建日期选择器：范围为 120 年前至 30 年后
         */
        fun TimePickerBuilder.buildRangeDatePicker(
            context: android.content.Context?,
            title: String?,
            calendar: Calendar? = null
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            val pickerRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            // Same lenient-day arithmetic as above with wider bounds: for a current year Y,
            // January 1 of Y-120 through December 31 of Y+29.
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_time_options) { view ->
                    bindRangeDatePickerView(title, pickerRef, view)
                }
                .setRangDate(
                    Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) - 120, 0, 1) },
                    Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) + 30, 0, 0) }
                ).build()
            pickerRef.element = picker
            // A null calendar is passed straight to setDate; nothing here replaces it with a
            // default.
            picker.setDate(calendar)
            return picker
        }

        private fun bindRangeDatePickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onRangeDatePickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onRangeDatePickerSubmit(pickerRef, it) }
            }
        }

        private fun onRangeDatePickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        private fun onRangeDatePickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.apply {
                returnData()
                dismiss()
            }
        }

        /**
         * 构建未来日期选择器：起始日期为当前时间，最大值为 100 年后
         */
        fun TimePickerBuilder.buildFutureDatePicker(
            context: android.content.Context?,
            title: String?
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            // A single timestamp feeds both the range start and the default selection, so the two
            // match to the millisecond.
            val now = System.currentTimeMillis()
            val startDate = Calendar.getInstance().also { it.timeInMillis = now }
            // Day 0 of January means December 31 of the previous year. For a current year Y, the
            // last selectable day is December 31 of Y+99.
            val endDate = Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) + 100, 0, 0) }
            val pickerRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_time_options) { view ->
                    bindFuturePickerView(title, pickerRef, view)
                }
                .setRangDate(startDate, endDate).build()
            pickerRef.element = picker
            // This is a separate Calendar built from the same instant, so the picker does not
            // share the range-start object.
            val defaultTime = Calendar.getInstance().also { it.timeInMillis = now }
            picker.setDate(defaultTime)
            return picker
        }

        private fun bindFuturePickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onFuturePickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onFuturePickerSubmit(pickerRef, it) }
            }
        }

        private fun onFuturePickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        private fun onFuturePickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.apply {
                returnData()
                dismiss()
            }
        }

        // 替换滚轮的适配器，当前项超出新范围时移到最后一项
        private fun setWheelRange(view: WheelView, adapter: WheelAdapter<*>) {
            // Only the index is kept across the adapter swap, not the value. Index 5 in a 0..23
            // hour adapter is hour 5, but in a 15..23 adapter it becomes hour 20.
            val currentIndex = view.currentItem
            view.setAdapter(adapter)
            // This clamps to the last item when the old index would overflow. With index 20 and a
            // new 15..23 adapter of 9 items, 20 > 8, so the wheel moves to index 8, which is hour
            // 23.
            if (currentIndex > view.adapter.itemsCount - 1) {
                view.currentItem = view.adapter.itemsCount - 1
            }
        }

        /**
         * 构建日期选择器：未传入 calendar 时默认选中 2000-01-01，范围为 100 年前至当前时间
         */
        fun TimePickerBuilder.buildDateTimePicker(
            context: android.content.Context?,
            title: String?,
            calendar: Calendar? = null
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            // Calendar.set with year, month and day keeps the current time of day, so the fallback
            // default carries the clock time at which this runs.
            val defaultDate = calendar ?: Calendar.getInstance().also { it.set(2000, 0, 1) }

            val pickerRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            // The range ends at the moment of building, so later dates cannot be picked. The lower
            // bound is January 1 of the year 100 years back.
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_time_options) { view ->
                    bindTimePickerView(title, pickerRef, view)
                }
                .setRangDate(
                    Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) - 100, 0, 1) },
                    Calendar.getInstance().also { it.timeInMillis = System.currentTimeMillis() }
                ).build()
            pickerRef.element = picker
            picker.setDate(defaultDate)
            return picker
        }

        private fun bindTimePickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onTimePickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onTimePickerSubmit(pickerRef, it) }
            }
        }

        private fun onTimePickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        private fun onTimePickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.apply {
                returnData()
                dismiss()
            }
        }

        /**
         * 构建日期时间选择器：范围为当前时间起 3650 天内，
         * 选中当天时时、分滚轮从当前时刻开始，确定后把选中的时间交给 callback
         */
        fun TimePickerBuilder.buildDateTimePickerWithCallback(
            context: android.content.Context?,
            title: String?,
            callback: ValueConsumer<Date>?
        ): TimePickerView {
            // The range is measured from the moment of building. The start calendar also serves as
            // the reference for what counts as the start day and start hour in the wheel-limiting
            // and submit logic.
            setLineSpacingMultiplier(2f)
            val now = System.currentTimeMillis()
            val startDate = Calendar.getInstance().also { it.timeInMillis = now }
            // The Long suffix keeps the product out of Int range: 3650 × 24 × 3600 × 1000 =
            // 315,360,000,000 ms, which is far above Int.MAX_VALUE.
            val endDate = Calendar.getInstance().also { it.timeInMillis = now + 3650L * 24 * 3600 * 1000 }

            val pickerRef = Ref.ObjectRef<Any?>()
            val startYear = startDate.get(Calendar.YEAR)
            val startMonth = startDate.get(Calendar.MONTH)
            val startDay = startDate.get(Calendar.DAY_OF_MONTH)
            val startHour = startDate.get(Calendar.HOUR_OF_DAY)
            val startMinute = startDate.get(Calendar.MINUTE)
            // These start empty. They only point at the hour and minute WheelViews once
            // bindTimeWheelsView runs on the inflated layout; until then every cast below yields
            // null and the wheel steps are skipped.
            val hourRef = Ref.ObjectRef<Any?>()
            val minuteRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            // The same startDate instance is handed to the layout callback object, the range and
            // the change listener, so all three compare against one starting instant.
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(
                    com.tool.common.R.layout.gp_layout_picker_view_time_options,
                    ClickDispatcher(hourRef, minuteRef, title, pickerRef, startDate, callback)
                )
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener { selectedDate ->
                    onDateChanged(startDate, hourRef, minuteRef, selectedDate)
                }
                .build()
            pickerRef.element = picker

            // This selects the start day at 00:00. set with five arguments leaves seconds and
            // milliseconds from getInstance untouched.
            val defaultDate = Calendar.getInstance().also {
                it.set(startYear, startMonth, startDay, 0, 0)
            }
            // After setDate, the hour and minute wheels are reset so they begin at the current
            // hour and minute. If the start time is 14:35, hours show 14..23 and minutes show
            // 35..59.
            picker.setDate(defaultDate)
            (hourRef.element as? WheelView)?.setAdapter(NumericWheelAdapter(startHour, 23))
            (minuteRef.element as? WheelView)?.setAdapter(NumericWheelAdapter(startMinute, 59))
            return picker
        }

        /**
         * Stores the hour and minute wheels into the shared refs so the builder, the change
         * listener and the submit handler all reach the same WheelView objects. It then wires the
         * title and buttons like the other bind helpers.
         */
        internal fun bindTimeWheelsView(
            hourRef: Ref.ObjectRef<Any?>,
            minuteRef: Ref.ObjectRef<Any?>,
            title: String?,
            pickerRef: Ref.ObjectRef<Any?>,
            calendar: Calendar,
            callback: ValueConsumer<Date>?,
            view: View
        ) {
            // The view ids hour and min must exist in the time-options layout. If findViewById
            // finds nothing, the ref holds null and the wheel logic is skipped.
            hourRef.element = view.findViewById<WheelView>(com.tool.common.R.id.hour)
            minuteRef.element = view.findViewById<WheelView>(com.tool.common.R.id.min)
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onTimeWheelsCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                // Submit captures the start calendar and both wheel refs so the selected wheel
                // positions can be turned back into an actual hour and minute.
                btnSubmit.setOnClickListener {
                    onTimeWheelsSubmit(pickerRef, calendar, hourRef, minuteRef, callback, it)
                }
            }
        }

        private fun onTimeWheelsCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        /**
         * Parses the picker's wheel text with WheelTime.dateFormat and corrects the hour and
         * minute for the start day. It then passes the result to the callback and always closes
         * the dialog.
         */
        private fun onTimeWheelsSubmit(
            pickerRef: Ref.ObjectRef<Any?>, calendar: Calendar,
            hourRef: Ref.ObjectRef<Any?>, minuteRef: Ref.ObjectRef<Any?>,
            callback: ValueConsumer<Date>?,
            view: View
        ) {
            (pickerRef.element as? TimePickerView)?.apply {
                // A ParseException skips the callback but still reaches dismiss below. The
                // callback is also skipped when parse returns null.
                try {
                    val date = WheelTime.dateFormat
                        .parse(getWheelTime().time)
                    if (date != null) {
                        val calendar2 = Calendar.getInstance().also { it.time = date }
                        val finalDate = resolveSelectedDate(
                            calendar2, calendar,
                            hourRef.element as? WheelView, minuteRef.element as? WheelView
                        )
                        // A null callback means the chosen date is silently dropped.
                        callback?.accept(finalDate)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // This runs on success, on a null parse and after a ParseException alike, so
                // submit always closes the dialog.
                dismiss()
            }
        }

        // 选中起始日当天时，时、分滚轮的第一项对应起始时刻，需要加上偏移得到实际时间
        private fun resolveSelectedDate(
            calendar2: Calendar, calendar: Calendar,
            hour: WheelView?, minute: WheelView?
        ): Date {
            // Without both wheels there is no index to correct, so the parsed value is returned
            // unchanged.
            if (hour == null || minute == null) return calendar2.time
            // Only year, month and day are compared; the time of day of either calendar is
            // ignored.
            val isToday = calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && calendar2.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && calendar2.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            val startHour = calendar.get(Calendar.HOUR_OF_DAY)
            val startMinute = calendar.get(Calendar.MINUTE)

            // On any later day the wheels hold full ranges, so the parsed time needs no offset.
            if (!isToday) return calendar2.time

            val offsetHour = hour.currentItem
            val offsetMinute = minute.currentItem
            // A wheel with fewer items than its full range must be one narrowed by
            // limitTimeWheels, so its index is relative to the start time. For a start of 14:35,
            // an hour index of 2 on the 10-item 14..23 adapter gives 16, and a minute index of 5
            // on the 25-item 35..59 adapter gives 40, which is 16:40.
            val actualHour = if (hour.adapter.itemsCount < 24) offsetHour + startHour else offsetHour
            val actualMinute = if (minute.adapter.itemsCount < 60) offsetMinute + startMinute else offsetMinute

            // This overwrites only the hour and minute; seconds and milliseconds stay as parsed
            // from the wheel text.
            calendar2.set(
                calendar2.get(Calendar.YEAR),
                calendar2.get(Calendar.MONTH),
                calendar2.get(Calendar.DAY_OF_MONTH),
                actualHour, actualMinute
            )
            return calendar2.time
        }

        /**
         * Turns the picker's changed Date into a Calendar so it can be compared field by field
         * with the start instant.
         */
        private fun onDateChanged(
            calendar: Calendar,
            hourRef: Ref.ObjectRef<Any?>, minuteRef: Ref.ObjectRef<Any?>,
            date: Date
        ) {
            val calendar2 = Calendar.getInstance().also { it.time = date }
            limitTimeWheels(calendar2, calendar, hourRef.element as? WheelView, minuteRef.element as? WheelView)
        }

        // 选中起始日当天时，时、分滚轮不早于起始时刻；其他日期恢复完整范围
        private fun limitTimeWheels(
            calendar2: Calendar, calendar: Calendar,
            hour: WheelView?, minute: WheelView?
        ) {
            // This is the same start-day test as resolveSelectedDate. The two must stay in step,
            // or submit offsets indexes on wheels that were never narrowed.
            val isToday = calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && calendar2.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && calendar2.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            val startHour = calendar.get(Calendar.HOUR_OF_DAY)
            val startMinute = calendar.get(Calendar.MINUTE)

            // Both wheels get back their full 0..23 and 0..59 ranges, and setWheelRange keeps
            // their indexes where they fit.
            if (!isToday) {
                hour?.let { setWheelRange(it, NumericWheelAdapter(0, 23)) }
                minute?.let { setWheelRange(it, NumericWheelAdapter(0, 59)) }
                return
            }

            // On the start day, hours begin at the start hour. An index that no longer fits is
            // clamped to the last item, which is hour 23.
            if (hour != null) {
                setWheelRange(hour, NumericWheelAdapter(startHour, 23))
            }
            // Index 0 now means the start hour itself, so minutes begin at the start minute. With
            // a start of 14:35 and hour 14 selected, minutes show 35..59; with hour 15 they show
            // 0..59.
            if (hour != null && hour.currentItem == 0) {
                minute?.let { setWheelRange(it, NumericWheelAdapter(startMinute, 59)) }
            } else {
                minute?.let { setWheelRange(it, NumericWheelAdapter(0, 59)) }
            }
        }

        /**
         * 构建过去日期选择器：最大值 = 当前日期，最小值 = 100年前
         */
        fun TimePickerBuilder.buildPastDatePicker(
            context: android.content.Context?,
            title: String?
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            // This instant is taken before the range end below, so the default never lies after
            // the maximum.
            val now = Calendar.getInstance().also { it.timeInMillis = System.currentTimeMillis() }
            val pickerRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            // The lower bound is January 1 of the year 100 years back, and the upper bound is the
            // moment of building.
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_time_options) { view ->
                    bindPastPickerView(title, pickerRef, view)
                }
                .setRangDate(
                    Calendar.getInstance().also { it.set(Calendar.getInstance().get(Calendar.YEAR) - 100, 0, 1) },
                    Calendar.getInstance().also { it.timeInMillis = System.currentTimeMillis() }
                ).build()
            // The ref is filled first and the current instant selected second, matching the order
            // in the other date builders.
            pickerRef.element = picker
            picker.setDate(now)
            return picker
        }

        private fun bindPastPickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onPastPickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onPastPickerSubmit(pickerRef, it) }
            }
        }

        private fun onPastPickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        private fun onPastPickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.apply {
                returnData()
                dismiss()
            }
        }

        /**
         * 构建范围选择器：从当前时间起，最远90天内
         */
        fun TimePickerBuilder.buildRangePickerFromNow(
            context: android.content.Context?,
            title: String?
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            val now = System.currentTimeMillis()
            val startDate = Calendar.getInstance().also { it.timeInMillis = now }
            // The Long arithmetic avoids Int overflow: 90 × 24 × 3600 × 1000 = 7,776,000,000 ms,
            // which is above Int.MAX_VALUE.
            val endDate = Calendar.getInstance().also { it.timeInMillis = now + 90L * 24 * 3600 * 1000 }
            val pickerRef = Ref.ObjectRef<Any?>()
            val dialogContainer: ViewGroup? =
                (context as? Activity)?.findViewById(android.R.id.content)
            val picker = setDecorView(dialogContainer)
                .setLayoutRes(com.tool.common.R.layout.gp_layout_picker_view_time_options) { view ->
                    bindRangePickerView(title, pickerRef, view)
                }
                .setRangDate(startDate, endDate)
                .build()
            pickerRef.element = picker
            // The default is a fresh Calendar at the same instant as the range start, so the
            // initial selection sits exactly on the lower bound.
            val defaultDate = Calendar.getInstance().also { it.timeInMillis = now }
            picker.setDate(defaultDate)
            return picker
        }

        private fun bindRangePickerView(title: String?, pickerRef: Ref.ObjectRef<Any?>, view: View) {
            view.apply {
                val btnCancel = findViewById<TextView>(com.tool.common.R.id.btnCancel)
                val tvTitle = findViewById<TextView>(com.tool.common.R.id.tvTitle)
                val btnSubmit = findViewById<TextView>(com.tool.common.R.id.btnSubmit)
                btnCancel.setOnClickListener { onRangePickerCancel(pickerRef, it) }
                tvTitle.text = title ?: ""
                btnSubmit.setOnClickListener { onRangePickerSubmit(pickerRef, it) }
            }
        }

        private fun onRangePickerCancel(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.dismiss()
        }

        /**
         * As with the other date pickers, returnData() is followed by an unconditional dismiss.
         */
        private fun onRangePickerSubmit(pickerRef: Ref.ObjectRef<Any?>, view: View) {
            (pickerRef.element as? TimePickerView)?.apply {
                returnData()
                dismiss()
            }
        }
    }
}

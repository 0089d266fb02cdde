package com.tool.common.ui

import android.view.View
import com.tool.common.util.optional.ValueConsumer
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import com.xuexiang.xui.widget.picker.widget.listener.CustomListener

/**
 * The custom-layout callback of the date-time picker: keeps the refs themselves rather than their
 * values, so the layout binding fills and reads whatever they hold at that moment.
 */
internal class ClickDispatcher(
    private val startRef: Ref.ObjectRef<Any?>,
    private val endRef: Ref.ObjectRef<Any?>,
    private val timeFormat: String?,
    private val selectedRef: Ref.ObjectRef<Any?>,
    private val calendarTime: Calendar,
    private val onSelected: ValueConsumer<Date>?
) : CustomListener {
    override fun customLayout(v: View) {
        PickerDialogs.bindTimeWheelsView(
            startRef,
            endRef,
            timeFormat,
            selectedRef,
            calendarTime,
            onSelected,
            v
        )
    }
}

package com.tool.common.ui

import android.view.View
import com.tool.common.util.optional.ValueConsumer
import java.util.Calendar
import kotlin.jvm.internal.Ref
import picker.CustomLayoutListener

/**
 * Keeps the refs themselves rather than their values, so each click passes whatever they hold at
 * that moment to TimeWheelHelper.
 */
internal class ClickDispatcher(
    private val startRef: Ref.ObjectRef<*>,
    private val endRef: Ref.ObjectRef<*>,
    private val timeFormat: String,
    private val selectedRef: Ref.ObjectRef<*>,
    private val calendarTime: Calendar,
    private val onSelected: ValueConsumer
) : CustomLayoutListener {
    override fun onClick(v: View) {
        TimeWheelHelper.initTimeWheel(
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

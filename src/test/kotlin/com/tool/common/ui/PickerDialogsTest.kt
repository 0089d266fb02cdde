/*
 * Builds date pickers through extension functions of PickerDialogs on TimePickerBuilder, shows
 * them in a real activity, and presses submit. The chosen date reaches either the builder's
 * listener or a ValueConsumer.
 */
package com.tool.common.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tool.common.R
import com.tool.common.util.optional.ValueConsumer
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun datePickerHandsOnTheChosenDate() {
        var chosen: Date? = null
        // with(PickerDialogs) puts the builder extensions in scope.
        val picker = with(PickerDialogs) {
            TimePickerBuilder(activity) { date, _ -> chosen = date }
                .buildDatePicker(activity, "Birthday", Calendar.getInstance().apply { set(2001, 1, 3) })
        }
        picker.show()
        assertEquals("Birthday", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        val day = Calendar.getInstance().apply { time = chosen!! }
        // Calendar months start at 0, so 1 here is February, matching the date passed in.
        assertEquals(listOf(2001, 1, 3), listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)))
        // Submitting also dismisses the picker.
        assertFalse(picker.isShowing)
    }

    @Test
    fun onTheStartDayTheTimeWheelsBeginAtNow() {
        var chosen: Date? = null
        val before = Calendar.getInstance()
        val picker = with(PickerDialogs) {
            TimePickerBuilder(activity, null)
                .buildDateTimePickerWithCallback(activity, "When", ValueConsumer { chosen = it })
        }
        val after = Calendar.getInstance()
        picker.show()
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        // first item of each narrowed wheel = the hour and minute the picker was built at
        val time = Calendar.getInstance().apply { time = chosen!! }
        // The value is minutes since midnight: 14:05 gives 14 × 60 + 5 = 845.
        val hm = { c: Calendar -> c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) }
        assertTrue(hm(time) in hm(before)..hm(after))
    }
}

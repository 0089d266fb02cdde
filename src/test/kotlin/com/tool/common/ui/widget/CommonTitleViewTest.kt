/*
 * Builds a CommonTitleView from an attribute set and checks that the title, right text and each
 * visibility attribute shape the bar. It also checks that a click on the right text reaches
 * `rightTextClickAction`.
 */
package com.tool.common.ui.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tool.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonTitleViewTest {

    @Test
    fun attributesShapeTheBarAndClicksReachTheActions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Visibility attributes are given by their enum names as strings.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.titleText, "Channels")
            .addAttribute(R.attr.rightText, "Save")
            .addAttribute(R.attr.rightTextVisibility, "visible")
            .addAttribute(R.attr.leftIconVisibility, "invisible")
            .addAttribute(R.attr.bottomLineVisibility, "gone")
            .build()
        val view = CommonTitleView(activity, attrs)
        var clicked: View? = null
        view.rightTextClickAction = com.tool.common.util.optional.ValueConsumer { clicked = it }

        assertEquals("Channels", view.findViewById<TextView>(R.id.tv_title).text.toString())
        val right = view.findViewById<TextView>(R.id.tv_right_text)
        assertEquals("Save", right.text.toString())
        assertEquals(View.VISIBLE, view.getRightTextVisibility())
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.iv_left_icon).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_bottom_line).visibility)
        // No attribute is set for the right icon, yet it is gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_right_icon).visibility)
        right.performClick()
        // The consumer receives the clicked view itself.
        assertEquals(right, clicked)
    }
}

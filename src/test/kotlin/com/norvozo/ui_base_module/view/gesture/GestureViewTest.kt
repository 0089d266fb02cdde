/*
 * Feeds a GestureView a synthetic swipe and records which listener callbacks fire, in call order.
 * Every event uses x=100, so the motion is purely vertical: 500 px down over 30 ms. The test
 * expects scroll and fling reports, no horizontal scroll, and an end report with scrolled=false.
 */
package com.norvozo.ui_base_module.view.gesture

import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GestureViewTest {
    private val events = mutableListOf<String>()
    private val view = GestureView(RuntimeEnvironment.getApplication()).apply {
        setOnGestureListener(object : GestureView.GestureListener {
            override fun onSingleTap() {}
            override fun onScrolled(x: Float, y: Float) { events += "scroll" }
            override fun onFling(x: Float, y: Float) { events += "fling" }
            override fun onHorizontalScroll(x: Float, y: Float) { events += "horizontal" }
            override fun onTouchEnd(scrolled: Boolean) { events += "end scrolled=$scrolled" }
            override fun onDoubleTap() {}
        })
    }

    /**
     * MotionEvent.obtain takes downTime 0, the given event time, the action, a fixed x of 100, the
     * y and metaState 0.
     */
    private fun touch(action: Int, time: Long, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 100f, y, 0))

    @Test
    fun verticalSwipeReportsScrollAndFling() {
        touch(MotionEvent.ACTION_DOWN, 0, 100f)
        touch(MotionEvent.ACTION_MOVE, 10, 200f)
        touch(MotionEvent.ACTION_MOVE, 20, 400f)
        // The up event lands 500 px below the down point 30 ms after it, a fast vertical movement.
        touch(MotionEvent.ACTION_UP, 30, 600f)
        assertTrue(events.toString(), "scroll" in events && "fling" in events && "horizontal" !in events)
        // events keeps call order, so first picks the earliest onTouchEnd report.
        assertEquals("end scrolled=false", events.first { it.startsWith("end") })
    }
}

/*
 * Checks when fadeInOut and scaleInOut change visibility: showing makes the view visible at once,
 * while hiding leaves it visible until the animation has run and only then sets it gone.
 */
package com.tool.common.util

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewAnimatorTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own View.
     */
    private val view = View(RuntimeEnvironment.getApplication())

    /**
     * Advances the main looper's clock by 500 ms so that started animations, such as the 100 ms
     * scale, reach their end.
     */
    private fun runAnimations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun fadeShowsAtTheStartAndHidesAtTheEnd() {
        view.visibility = View.GONE
        ViewAnimator.fadeInOut(view, true)
        assertEquals(View.VISIBLE, view.visibility)
        ViewAnimator.fadeInOut(view, false)
        assertEquals(View.VISIBLE, view.visibility)
        runAnimations()
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun scaleHideLeavesTheViewGone() {
        ViewAnimator.scaleInOut(view, false, 100)
        runAnimations()
        assertEquals(View.GONE, view.visibility)
    }
}

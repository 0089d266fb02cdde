/*
 * Checks the click throttle: the first call on an object passes, a second call inside the window
 * is refused, and each object keeps its own record.
 */
package com.tool.common.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.norvozo.util_base_module.utils.AppContext

@RunWith(RobolectricTestRunner::class)
class ThrottleUtilsTest {
    @Before
    fun setUp() {
        // Gives AppContext the Robolectric application before each test, ahead of any
        // ThrottleUtils call.
        AppContext.setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun secondCallInsideTheWindowIsThrottledPerInstance() {
        val button = Any()
        val other = Any()
        assertTrue(ThrottleUtils.isAllowed(button))
        assertFalse(ThrottleUtils.isAllowed(button))
        // isThrottledDefault answers in the opposite sense to isAllowed, so it is true here
        // because button was just allowed.
        assertTrue(ThrottleUtils.isThrottledDefault(button))
        assertTrue(ThrottleUtils.isAllowed(other))
    }

    @Test
    fun callAfterTheWindowIsAllowedAgain() {
        val view = Any()
        // With a 1 ms window, the 5 ms sleep puts the second call outside it, so neither call is
        // throttled.
        assertFalse(ThrottleUtils.isThrottled(1, view))
        Thread.sleep(5)
        assertFalse(ThrottleUtils.isThrottled(1, view))
    }
}

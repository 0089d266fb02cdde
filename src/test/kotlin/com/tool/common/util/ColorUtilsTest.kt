/*
 * Checks that ColorUtils.parseColor accepts a hex colour with or without a leading '#', and falls
 * back to white for text that does not parse or for null.
 */
package com.tool.common.util

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {
    @Test
    fun hashIsOptionalAndBadValuesFallBackToWhite() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(Color.RED, ColorUtils.parseColor(context, "FF0000"))
        assertEquals(Color.BLUE, ColorUtils.parseColor(context, "#0000FF"))
        // Text that does not parse gives white instead of an exception.
        assertEquals(Color.WHITE, ColorUtils.parseColor(context, "not-a-colour"))
        assertEquals(Color.WHITE, ColorUtils.parseColor(context, null))
    }
}

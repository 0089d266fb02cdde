/*
 * Pins the fallbacks of NumberUtils parsing and the half-even rounding of formatDouble.
 */
package com.norvozo.util_base_module.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberUtilsTest {

    @Test
    fun parsingFallsBackOnAnythingButAWholeNumber() {
        assertEquals(7, NumberUtils.parseIntOrDefault("1.5", 7))
        // 3000000000 exceeds Int.MAX_VALUE (2147483647), so it falls back to the default just as a
        // decimal does, while parseLongOrZero reads it in full.
        assertEquals(7, NumberUtils.parseIntOrDefault("3000000000", 7))
        assertEquals(0, NumberUtils.parseIntOrZero(null))
        assertEquals(3000000000L, NumberUtils.parseLongOrZero("3000000000"))
        assertEquals(2.5f, NumberUtils.parseFloatOrDefault("2.5", 1f))
        // Exponent notation counts as numeric.
        assertTrue(NumberUtils.isNumeric("1e3"))
        assertFalse(NumberUtils.isNumeric("12a"))
    }

    @Test
    fun formatDoubleRoundsHalfEven() {
        assertEquals("3.14", NumberUtils.formatDouble(3.14159, 2))
        // Half-even rounding sends 2.5 at scale 0 to its even neighbour 2. At scale 2, 0.5 is
        // padded to 0.50.
        assertEquals("2", NumberUtils.formatDouble(2.5, 0))
        assertEquals("0.50", NumberUtils.formatDouble(0.5, 2))
    }
}

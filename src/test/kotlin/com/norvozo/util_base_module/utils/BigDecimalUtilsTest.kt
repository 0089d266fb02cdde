/*
 * Pins the rounding and formatting rules of BigDecimalUtils: half-up division, scaled division,
 * remainders, and number formatting with separators, decimals and percent.
 */
package com.norvozo.util_base_module.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BigDecimalUtilsTest {
    private fun bd(v: Int) = BigDecimal(v)

    @Test
    fun divisionRoundsHalfUp() {
        assertEquals("4", BigDecimalUtils.divide(bd(7), bd(2)))
        // Half-up rounds away from zero at .5, so -7 / 2 = -3.5 becomes -4.
        assertEquals("-4", BigDecimalUtils.divide(bd(-7), bd(2)))
        assertEquals("0.33", BigDecimalUtils.divideWithScale(bd(1), bd(3), 2))
        assertEquals(0.67f, BigDecimalUtils.divideFloat(2f, 3f, 2))
        // divideAndRemainder truncates toward zero: -7 = 2 × -3 + -1.
        assertEquals(listOf(bd(-3), bd(-1)), BigDecimalUtils.divideAndRemainder(bd(-7), bd(2)).toList())
    }

    @Test(expected = ArithmeticException::class)
    fun divisionByZeroThrows() {
        BigDecimalUtils.divideFloat(1f, 0f, 2)
    }

    @Test
    fun formatting() {
        assertEquals("1,234,567", BigDecimalUtils.formatThousands(1234567))
        // formatDecimal drops trailing zeros (10.00 gives 10), while formatDecimalPadded with true
        // keeps them.
        assertEquals("10", BigDecimalUtils.formatDecimal(10.0, 2))
        assertEquals("10.00", BigDecimalUtils.formatDecimalPadded(10.0, 2, true))
        assertEquals("0.5", BigDecimalUtils.formatDecimal(0.5, 2))
        assertEquals("12.34%", BigDecimalUtils.formatPercent(0.1234, 2, false))
        // formatInteger gives 2 for 2.5, not the 3 that half-up rounding would give.
        assertEquals("2", BigDecimalUtils.formatInteger(2.5))
        assertEquals(0.5f, BigDecimalUtils.subtractFloat(1.5f, 1f))
    }
}

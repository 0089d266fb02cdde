/*
 * Pins StringUtils behaviour for joining, ellipsizing and first-letter case changes.
 */
package com.norvozo.util_base_module.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    @Test
    fun joinPutsSeparatorsOnlyBetweenKeptItems() {
        // With the flag true, empty items are dropped before separators are placed, so no leading,
        // trailing or doubled comma appears.
        assertEquals("a,b", StringUtils.join(",", listOf("a", "b", ""), true))
        assertEquals("a,b", StringUtils.join(",", listOf("", "a", "b"), true))
        assertEquals("a,,b", StringUtils.join(",", listOf("a", "", "b"), false))
        // joinVarargs skips both null and empty values.
        assertEquals("a-b", StringUtils.joinVarargs("-", "a", null, "", "b"))
    }

    @Test
    fun ellipsizeCountsChineseDouble() {
        assertEquals("abc...", StringUtils.ellipsize("abcdef", 3))
        assertEquals("abc", StringUtils.ellipsize("abc", 3))
        // Chinese characters count as two each, so a limit of 4 keeps two of them and a limit of 2
        // keeps one. A string within the limit comes back without the ellipsis.
        assertEquals("你好...", StringUtils.ellipsize("你好世界", 4))
        assertEquals("你...", StringUtils.ellipsize("你好", 2))
        assertEquals("ab", StringUtils.ellipsize("ab", 5))
    }

    @Test
    fun capitalizeChangesOnlyTheFirstLetter() {
        // Armenian letters exercise case mapping beyond ASCII, and a leading digit is left as it
        // is.
        assertEquals("Աբ", StringUtils.capitalize("աբ"))
        assertEquals("աԲ", StringUtils.decapitalize("ԱԲ"))
        assertEquals("1a", StringUtils.capitalize("1a"))
    }
}

/*
 * Pins the text-joining helpers: items are trimmed before joining, the limit counts from the front
 * for joinWithLimit and from the back for joinLast, and truncation adds the separator only when
 * the text is longer than the length.
 */
package com.tool.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextJoinUtilsTest {
    private val names = listOf(" a ", "b", "c", "d")

    @Test
    fun joinsTrimmedItemsUpToTheLimit() {
        assertEquals("a、b", TextJoinUtils.joinWithLimit(names, 2, "、"))
        assertEquals("a、b、c、d", TextJoinUtils.join(names, "、"))
        assertEquals("c|d", TextJoinUtils.joinLast(names, 2, "|"))
        // A limit of 9 on four items keeps all of them.
        assertEquals("a|b|c|d", TextJoinUtils.joinLast(names, 9, "|"))
    }

    @Test
    fun emptyInputsGiveEmptyText() {
        assertEquals("", TextJoinUtils.joinWithLimit(names, 0, "、"))
        // An empty separator gives empty text, not the items run together.
        assertEquals("", TextJoinUtils.join(names, ""))
        assertEquals("", TextJoinUtils.joinLast(null, 2, "、"))
    }

    @Test
    fun truncatesOnlyPastTheLength() {
        assertEquals("abc...", TextJoinUtils.truncateWithSeparator("abcdef", 3, "..."))
        assertEquals("abc", TextJoinUtils.truncateWithSeparator("abc", 3, "..."))
        assertNull(TextJoinUtils.truncateWithSeparator(null, 3, "..."))
    }
}

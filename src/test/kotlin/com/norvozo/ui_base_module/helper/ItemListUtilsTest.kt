/*
 * Checks the lookups of ItemListUtils on a three-item list: a predicate match, the first item of a
 * given itemType, -1 for an absent type, and consumeType's callback with the position and item.
 */
package com.norvozo.ui_base_module.helper

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemListUtilsTest {
    data class Item(override val itemType: Int) : MultiItemEntity

    @Test
    fun findsTheIndexOfTheMatchedItem() {
        val target = Item(1)
        val list = listOf(Item(1), Item(2), target)
        // The identity match with === picks index 2, although Item(1) at index 0 is equal by
        // value.
        assertEquals(2, ItemListUtils.indexOfFirstMatch(list) { it === target })
        assertEquals(1, ItemListUtils.indexOfType(2, list))
        assertEquals(-1, ItemListUtils.indexOfType(3, list))
        var found: Pair<Int, Item>? = null
        ItemListUtils.consumeType(2, list) { position, item -> found = position to item }
        // Item is a data class, so the expected pair compares by value.
        assertEquals(1 to Item(2), found)
    }
}

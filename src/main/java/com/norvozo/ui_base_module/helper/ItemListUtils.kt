/*
 * Finds the index of the first list item that passes a predicate and can hand that index and item
 * to a consumer. indexOfType and consumeType build the predicate from a MultiItemEntity itemType.
 * The consume functions reuse the index lookup and do nothing when no item matches.
 */
package com.norvozo.ui_base_module.helper

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvozo.util_base_module.utils.ListUtils
import callback.PositionConsumer

class ItemListUtils {

    fun interface ItemPredicate<T> {
        fun test(t: T): Boolean
    }

    companion object ListFinder {
        fun <T : MultiItemEntity?> indexOfType(itemType: Int, modelList: List<T>): Int {
            return indexOfFirstMatch(modelList, ItemTypePredicate(itemType))
        }

        /**
         * Null items are skipped, so the predicate only ever sees non-null values. Returns -1 for
         * an empty list or when nothing matches.
         */
        fun <T> indexOfFirstMatch(modelList: List<T>, condition: ItemPredicate<T>): Int {
            if (ListUtils.size(modelList) == 0) return -1
            modelList.forEachIndexed { index, item ->
                if (item != null && condition.test(item)) {
                    return index
                }
            }

            return -1
        }

        fun <T : MultiItemEntity?> consumeType(
            itemType: Int,
            modelList: List<T>,
            consumer: PositionConsumer<Int, T>?
        ) {
            // No match means the consumer is never called; a null consumer is allowed and ignored.
            val position: Int = indexOfType(itemType, modelList)
            if (position < 0) {
                return
            }

            val found = ListUtils.getOrNull(modelList, position)
            // Unchecked cast of the found item to T.
            consumer?.accept(position, found as T)
        }

        fun <T> consumeFirstMatch(
            modelList: List<T>, condition: ItemPredicate<T>,
            consumer: PositionConsumer<Int, T>?
        ) {
            val position: Int = indexOfFirstMatch(modelList, condition)
            if (position < 0) {
                return
            }
            val found = ListUtils.getOrNull(modelList, position)
            consumer?.accept(position, found as T)
        }

        /**
         * The non-null assertion holds when this runs through indexOfFirstMatch, which filters out
         * null items first.
         */
        private class ItemTypePredicate(private val itemType: Int) :
            ItemPredicate<MultiItemEntity?> {
            override fun test(t: MultiItemEntity?): Boolean {
                return matchesType(t)
            }

            private fun matchesType(t: MultiItemEntity?): Boolean {
                return itemType == t!!.itemType
            }
        }
    }

}

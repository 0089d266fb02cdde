package com.tool.common.util

class TextJoinUtils {

    /**
     * 字符串列表拼接器（指定分隔符+指定拼接数量）
     */
    companion object TextJoiner {

        /**
         * 指定最大拼接数量 + 自定义分隔符 拼接
         * @param list 待拼接的字符串列表
         * @param maxSize 最大拼接数量（超过则取前N个，不足则全取）
         * @param separator 分隔符（如"、"、"，"、"|"等）
         * @return 拼接后的字符串（空列表/分隔符为空/数量为0返回空字符串）
         */
        fun joinWithLimit(list: List<String>?, maxSize: Int, separator: String?): String {
            // An empty separator also returns "", even when the list has items.
            if (list.isNullOrEmpty() || separator.isNullOrEmpty() || maxSize <= 0) return ""

            // For example, 5 items with maxSize 3 join items 0..2, and 2 items with maxSize 3 join
            // both.
            val actualSize = minOf(list.size, maxSize)
            var result = ""

            for (i in 0 until actualSize) {
                val element = list[i]
                // Every element is trimmed, so [" a ", "b"] with "、" gives "a、b". An element that
                // trims to empty still gets its separator.
                result += if (i == actualSize - 1) {
                    element.trim() // 最后一个元素不加分隔符，并去除首尾空格
                } else {
                    element.trim() + separator
                }
            }

            return result
        }

        /**
         * 拼接所有字符串 + 自定义分隔符 拼接（无数量限制）
         * @param list 待拼接的字符串列表
         * @param separator 分隔符（如"、"、"，"、"|"等）
         * @return 拼接后的字符串（空列表/分隔符为空返回空字符串）
         */
        fun join(list: List<String>?, separator: String?): String {
            if (list.isNullOrEmpty() || separator.isNullOrEmpty()) return ""

            var result = ""
            val size = list.size

            for (i in 0 until size) {
                val element = list[i]
                result += if (i == size - 1) {
                    element.trim() // 最后一个元素不加分隔符，并去除首尾空格
                } else {
                    element.trim() + separator
                }
            }

            return result
        }

        /**
         * 取列表**最后N个字符串** + 自定义分隔符 拼接
         * @param list 待拼接的字符串列表
         * @param maxSize 要取的元素数量（最后N个）
         * @param separator 分隔符（如"、"、"，"、"|"等）
         * @return 拼接后的字符串（空列表/分隔符为空/数量为0返回空字符串）
         */
        fun joinLast(list: List<String>?, maxSize: Int, separator: String?): String {
            // The list fits, or maxSize is 0 or less. Delegating keeps the null, empty and zero
            // rules the same as joinWithLimit.
            if (list.isNullOrEmpty() || list.size <= maxSize || maxSize <= 0) {
                return joinWithLimit(list, maxSize, separator)
            }

            // For example, 5 items with maxSize 2 give startIndex 3, so items 3 and 4 are joined
            // in their original order.
            val startIndex = list.size - maxSize
            val lastElements = list.subList(startIndex, list.size)

            return joinWithLimit(lastElements, maxSize, separator)
        }


        /**
         * 截取字符串指定长度，超过部分用分隔符替代，未超过返回原字符串
         * @param s 目标字符串（可为null）
         * @param length 截取长度
         * @param separator 替代超出部分的分隔符（如"..."、"|"、"---"）
         * @return 截取/拼接后的字符串，null返回null；未超过长度返回原字符串；超过则返回 前N位 + 分隔符
         */
        fun truncateWithSeparator(s: String?, length: Int, separator: String): String? {
            // The result can be longer than the input. For example, "abcdef" with length 3 and
            // "..." gives "abc...".
            if (s == null) return null
            // 原字符串长度不超过指定长度，直接返回原值
            if (s.length <= length) return s

            // 截取前N位 + 分隔符
            return s.substring(0, length) + separator
        }
    }
}

package com.norvozo.util_base_module.utils

/*
 * Null-safe list access for Kotlin callers; a null list reads as empty.
 */

fun <T> List<T>?.getOrNull(index: Int): T? = ListUtils.getOrNull(this, index)

val <T> List<T>?.size: Int get() = ListUtils.size(this)

fun <T> List<T>?.subList(fromIndex: Int, toIndex: Int): List<T> = this?.subList(fromIndex, toIndex) ?: emptyList()

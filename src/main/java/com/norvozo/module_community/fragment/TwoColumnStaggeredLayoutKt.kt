/*
 * Supplies a two-column vertical staggered grid layout manager, built anew on every read.
 */
package com.norvozo.module_community.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

private val staggeredGridLayoutManager: StaggeredGridLayoutManager
    get() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

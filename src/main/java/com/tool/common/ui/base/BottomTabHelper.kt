package com.tool.common.ui.base

import android.view.View
import java.lang.ref.WeakReference

/** Holds the main screen's bottom tab views for screens that point at them. */
class BottomTabHelper private constructor() {

    private var views: List<WeakReference<View>> = emptyList()

    fun setViews(vararg views: View) {
        this.views = views.map { WeakReference(it) }
    }

    companion object {
        private val instance = BottomTabHelper()

        @JvmStatic
        fun getInstance(): BottomTabHelper = instance
    }
}

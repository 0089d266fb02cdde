/*
 * Loads a TTF font from the app assets and applies it to any number of TextViews. Callers share
 * one instance through FontHelper.ins.
 */
package com.tool.common.ui

import android.graphics.Typeface
import android.widget.TextView
import com.norvozo.util_base_module.utils.AppContext

/**
 * 从 assets/fonts 加载字体并设置给 TextView
 */
class FontHelper private constructor() {
    fun setFont(font: String, vararg views: TextView?) {
        // A font name of "bold" resolves to the asset path fonts/bold.ttf, and each call creates a
        // new Typeface.
        val mTypeface =
            Typeface.createFromAsset(
                AppContext.getContext()
                    .assets,
                "fonts/${font}.ttf"
            )
        // Null entries in the vararg are skipped, so callers can pass views that may be absent.
        views.filterNotNull().forEach {
            it.typeface = mTypeface
        }
    }

    private object SingletonHolder {
        val SINGLETON = FontHelper()
    }

    companion object {
        val ins: FontHelper = SingletonHolder.SINGLETON
    }

}

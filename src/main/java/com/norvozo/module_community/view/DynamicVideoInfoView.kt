/*
 * Shows a video dynamic's author as "@name", falling back from nickname to author to an empty
 * name, above its text capped at three lines.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import model.DraftItem

/** Over a playing video: "@author" and the dynamic's text. */
class DynamicVideoInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val tvName = TextView(context)
    val tvContent = TextView(context).apply { maxLines = 3 }

    init {
        orientation = VERTICAL
        addView(tvName)
        addView(tvContent)
    }

    fun setData(item: DraftItem) {
        tvName.text = "@" + (item.nickname ?: item.author ?: "")
        // Null content leaves the line blank.
        tvContent.text = item.content
    }
}

package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tab.CommunityTabBean

/** The head of an activity's feed: the activity's name. */
class CommunityDoingsHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setData(tab: CommunityTabBean?) {
        text = tab?.channelName ?: tab?.firstLevelName
    }
}

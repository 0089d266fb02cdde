/*
 * Tab title view for the follow lists. ClassifyTab turns a list type code into the label the tab
 * shows.
 */
package cn.com.peldaro.home.android.mine.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** Tab title of the follow lists: bold when selected. */
class FollowClassifyTabView(context: Context) : ColorTransitionPagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // Set after the parent's handling, so the colour transition still runs and the weight
        // changes on top of it.
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
    }

    /** A follow-list tab: 3 friends (mutual follows), 1 follows, 2 fans. */
    class ClassifyTab(val type: Int) {
        /**
         * Computed on each read. Any code other than 3, 1 or 2 gives an empty title.
         */
        val title: String
            get() = when (type) {
                3 -> "互关"
                1 -> "关注"
                2 -> "粉丝"
                else -> ""
            }
    }
}

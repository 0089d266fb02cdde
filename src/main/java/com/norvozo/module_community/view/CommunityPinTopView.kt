/*
 * Two labels act as a sort switch: select() marks the chosen one and calls sortAction only when
 * the type actually changes.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.module_community.databinding.CommunityPinTopViewLayoutBinding

/** The sort bar over a feed: 1 comprehensive, 2 newest (the default); a change calls [sortAction]. */
class CommunityPinTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = CommunityPinTopViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var sortAction: ((Int) -> Unit)? = null
    var sortType = 2
        private set

    init {
        binding.tvComprehensive.text = "综合"
        binding.tvNewest.text = "最新"
        binding.tvComprehensive.setOnClickListener { select(1) }
        binding.tvNewest.setOnClickListener { select(2) }
        // Starts on newest; because sortType is already 2, this only sets the selected states and
        // never fires sortAction.
        select(2)
    }

    private fun select(type: Int) {
        binding.tvComprehensive.isSelected = type == 1
        binding.tvNewest.isSelected = type == 2
        // Tapping the label that is already selected does nothing beyond refreshing the states.
        if (type == sortType) return
        sortType = type
        sortAction?.invoke(type)
    }
}

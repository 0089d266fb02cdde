/*
 * Shows a title above a four-column grid of channel names and hands the tapped channel's bean to
 * clickAction. setData puts the title in the header and the list in the adapter, and the adapter's
 * convert fills each cell and wires its tap.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicLayoutItemRecommendChannelSecondLevelBinding
import com.norvozo.module_community.databinding.DynamicLayoutRecommendChannelItemViewBinding
import tab.CommunityTabBean

/** One group of recommended channels: its title and its channels; a tap adds one to my channels. */
class RecommendChannelItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding =
        DynamicLayoutRecommendChannelItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read at tap time, so it may be set before or after setData; while null, taps do nothing.
     */
    var clickAction: ((CommunityTabBean) -> Unit)? = null

    private val channelAdapter = object : BaseQuickAdapter<CommunityTabBean, BaseViewHolder>(
        R.layout.dynamic_layout_item_recommend_channel_second_level
    ) {
        override fun convert(holder: BaseViewHolder, item: CommunityTabBean) {
            // A recycled cell gets its text and listener set again here, so a tap reports the item
            // now shown and not an earlier one.
            val itemBinding = DynamicLayoutItemRecommendChannelSecondLevelBinding.bind(holder.itemView)
            itemBinding.channelText.text = item.channelName
            itemBinding.containerLayout.setOnClickListener { clickAction?.invoke(item) }
        }
    }

    init {
        orientation = VERTICAL
        // For example, 10 channels fill 3 rows of 4, 4 and 2.
        binding.recyclerList.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerList.adapter = channelAdapter
    }

    fun setData(title: String?, channels: List<CommunityTabBean>) {
        binding.titleText.text = title
        // Replaces the whole list rather than appending to it.
        channelAdapter.setList(channels)
    }
}

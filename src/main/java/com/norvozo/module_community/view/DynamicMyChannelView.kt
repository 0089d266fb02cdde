/*
 * Shows channels in a four-column grid whose adapter data is the channel list itself. Drags
 * reorder that list through GPItemDragHelper, delete icons remove entries, and addChannel appends
 * only channels not already present. Channels flagged pendingAll have no delete icon and are
 * refused as drag targets.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicLayoutItemMyChannelBinding
import com.norvozo.ui_base_module.helper.GPItemDragHelper
import tab.CommunityTabBean

/** My channels in a grid: drag to reorder, the delete icon removes one; "全站" (first) stays put. */
class DynamicMyChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val channelAdapter = object :
        BaseQuickAdapter<CommunityTabBean, BaseViewHolder>(R.layout.dynamic_layout_item_my_channel) {
        override fun convert(holder: BaseViewHolder, item: CommunityTabBean) {
            val binding = DynamicLayoutItemMyChannelBinding.bind(holder.itemView)
            binding.channelText.text = item.channelName
            binding.deleteIcon.visibility = if (item.pendingAll) View.GONE else View.VISIBLE
            binding.deleteIcon.setOnClickListener {
                // The position is read at click time, not bind time, because earlier removals
                // shift positions; NO_POSITION is ignored.
                val position = holder.bindingAdapterPosition
                if (position != NO_POSITION) removeAt(position)
            }
        }
    }

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = channelAdapter
        GPItemDragHelper<CommunityTabBean, BaseViewHolder>().bindItemDragHelper(
            GPItemDragHelper.DragDirection.HORIZONTAL_AND_VERTICAL, this, channelAdapter,
            object : GPItemDragHelper.DragCondition<MutableList<CommunityTabBean>> {
                override fun isNoDrag(t: MutableList<CommunityTabBean>, targetAdapterPosition: Int) =
                    t.getOrNull(targetAdapterPosition)?.pendingAll != false
            })
    }

    /** The channels in their shown order. */
    val channels: List<CommunityTabBean> get() = channelAdapter.data

    fun setChannels(list: List<CommunityTabBean>) = channelAdapter.setList(list)

    /**
     * Matches on channelCode only, so two beans with the same code count as one.
     */
    fun contains(tab: CommunityTabBean) = channels.any { it.channelCode == tab.channelCode }

    fun addChannel(tab: CommunityTabBean) {
        if (!contains(tab)) channelAdapter.addData(tab)
    }
}
